// Stand-in for ProfileInstaller's ProfileInstaller.DiagnosticsCallback: told of the installer's result
// codes and of a compressed diagnostic profile.
package profiles;

import java.io.Serializable;

public interface DiagnosticsCallback {
    void onResultReceived(int code, Serializable data);

    void onDiagnosticCompressed();
}
