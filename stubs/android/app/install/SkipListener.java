// Stand-in for ProfileInstaller's skip callback (library internal under an invented name).
package app.install;

public interface SkipListener {
    void onSkip(InstallSession session);
}
