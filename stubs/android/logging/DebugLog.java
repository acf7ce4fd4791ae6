// Stand-in for Lottie's Logger.
package logging;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void trace() {
    }

    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
