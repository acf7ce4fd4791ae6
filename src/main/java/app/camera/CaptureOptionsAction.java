package app.camera;

import app.concurrent.CaptureAction;
import app.core.TaskExecutor;

import e0.i_2;

import i0.e_2;

/**
 * kind 0 posts an add of the capture options and any other value posts a clear. Both run on the
 * session's executor, and the returned string labels the operation.
 */
public final class CaptureOptionsAction implements CaptureAction {

    public final int kind;
    public final e_2 target;

    public CaptureOptionsAction(e_2 captureSession, int kind) {
        this.kind = kind;
        this.target = captureSession;
    }

    @Override
    public final Object apply(i_2 captureRequestOptions) {
        switch (kind) {
            case 0: {
                e_2 captureSession = target;
                captureSession.getClass();
                CaptureOptionsRunnable runnable = new CaptureOptionsRunnable(captureSession, captureRequestOptions, 0);
                ((TaskExecutor) captureSession.d)
                        .execute(runnable);
                // The returned string names the operation that was scheduled.
                return "addCaptureRequestOptions";
            }
            default: {
                e_2 captureSession = target;
                captureSession.getClass();
                CaptureOptionsRunnable runnable = new CaptureOptionsRunnable(captureSession, captureRequestOptions, 1);
                ((TaskExecutor) captureSession.d)
                        .execute(runnable);
                return "clearCaptureRequestOptions";
            }
        }
    }
}
