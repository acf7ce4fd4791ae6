/*
 * Runs on the camera control's executor and hands the stored completer to the control's
 * updateSession; both kinds make the same call.
 */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import androidx.camera.camera2.interop.Camera2CameraControl;

public final class CaptureOptionsRunnable implements Runnable {

    public final int kind;
    public final Camera2CameraControl target;
    /**
     * Completer from the future adapter; this class passes it on and never completes it itself.
     */
    public final Completer callback;

    public CaptureOptionsRunnable(Camera2CameraControl control, Completer completer, int kind) {
        this.kind = kind;
        this.target = control;
        this.callback = completer;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0: {
                this.target.updateSession(this.callback);
                return;
            }
            default:
                this.target.updateSession(this.callback);
        }
    }
}
