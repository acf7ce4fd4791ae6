// Stand-in for ProfileInstaller's ProfileInstaller: only its DiagnosticsCallback.
package androidx.profileinstaller;

import java.io.Serializable;

public class ProfileInstaller {
    private ProfileInstaller() {
    }

    /** Told of the installer's result codes and of a compressed diagnostic profile. */
    public interface DiagnosticsCallback {
        void onResultReceived(int code, Serializable data);

        void onDiagnosticCompressed();
    }
}
