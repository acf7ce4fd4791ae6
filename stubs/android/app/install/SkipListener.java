// Stand-in for ProfileInstaller's skip callback.
package app.install;

public interface SkipListener {
    void onSkip(InstallSession session);
}
