// Stand-in for ProfileInstaller's install step (library internal under an invented name).
package app.install;

public interface InstallSession {
    void commit();
}
