/*
 * Turns a Camera2CameraControl into a resolver for a callback-based future. When the adapter calls
 * attachCompleter, a CaptureOptionsRunnable holding the completer is queued on the control's
 * executor and a label for the operation is returned at once. The work and the completer's
 * handling then happen on that executor thread, not the caller's.
 */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import app.core.TaskExecutor;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import androidx.camera.camera2.interop.Camera2CameraControl;

/**
 * kind 0 posts an add of the capture options and any other value posts a clear. Both run on the
 * control's executor, and the returned string labels the operation.
 */
public final class CaptureOptionsAction implements Resolver {

    /**
     * Fixed at construction; only 0 is special, and every other value takes the default branch.
     */
    public final int kind;
    public final Camera2CameraControl target;

    public CaptureOptionsAction(Camera2CameraControl control, int kind) {
        this.kind = kind;
        this.target = control;
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        switch (kind) {
            case 0: {
                Camera2CameraControl control = target;
                // Throws NullPointerException when target is null, before anything is queued.
                control.getClass();
                CaptureOptionsRunnable runnable = new CaptureOptionsRunnable(control, completer, 0);
                ((TaskExecutor) control.mExecutor)
                        .execute(runnable);
                return "addCaptureRequestOptions";
            }
            default: {
                Camera2CameraControl control = target;
                control.getClass();
                // Any non-zero kind is forwarded to the runnable as 1.
                CaptureOptionsRunnable runnable = new CaptureOptionsRunnable(control, completer, 1);
                ((TaskExecutor) control.mExecutor)
                        .execute(runnable);
                return "clearCaptureRequestOptions";
            }
        }
    }
}
