// Stand-in for ProfileInstaller's DiagnosticsCallback (library internal under an invented name).
package profiles;

import java.io.Serializable;

public interface CloseListener {
    void onInstallResult(int code, Serializable data);

    void onDiagnosticCompressed();
}
