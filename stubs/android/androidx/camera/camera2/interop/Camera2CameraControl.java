// Stand-in for CameraX's Camera2CameraControl, the camera2 capture-request options control.
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public abstract class Camera2CameraControl {
    /** The control's executor. */
    public Object mExecutor;

    public abstract void updateSession(CallbackToFutureAdapter.Completer completer);
}
