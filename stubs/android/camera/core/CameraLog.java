// Stand-in for CameraX's Logger (library internal under an invented name).
package camera.core;

import android.util.Log;

public final class CameraLog {
    private CameraLog() {
    }

    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
