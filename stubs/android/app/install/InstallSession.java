// Stand-in for ProfileInstaller's install step.
package app.install;

public interface InstallSession {
    void commit();
}
