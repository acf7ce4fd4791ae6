// Stand-in for ProfileInstaller's install callback.
package app.install;

public interface InstallListener {
    void onInstall(InstallSession session);
}
