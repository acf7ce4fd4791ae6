// Stand-in for ProfileInstaller's install callback (library internal under an invented name).
package app.install;

public interface InstallListener {
    void onInstall(InstallSession session);
}
