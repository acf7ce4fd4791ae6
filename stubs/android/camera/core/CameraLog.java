// Stand-in for CameraX's Logger.
package camera.core;

import android.util.Log;

public final class CameraLog {
    private CameraLog() {
    }

    public static void warn(String tag, String message, Throwable t) {
        // CameraX's Logger first checks its minimum log level; this always logs.
        Log.w(tag, message, t);
    }
}
