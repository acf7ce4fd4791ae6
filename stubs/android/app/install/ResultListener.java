// Stand-in for ProfileInstaller's DiagnosticsCallback as the installer reports to it (library internal under an invented name).
package app.install;

import java.io.Serializable;

public interface ResultListener {
    void onResultReceived(int resultCode, Serializable data);

    void onDiagnosticCompressed();
}
