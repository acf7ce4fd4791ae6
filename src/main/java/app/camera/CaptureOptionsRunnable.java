package app.camera;

import e0.i_2;

import i0.e_2;

public final class CaptureOptionsRunnable implements Runnable {

    public final int kind;
    public final e_2 target;
    public final i_2 callback;

    public CaptureOptionsRunnable(e_2 captureSession, i_2 callbackDispatcher, int i) {
        this.kind = i;
        this.target = captureSession;
        this.callback = callbackDispatcher;
    }

    @Override
    public final void run() {

        // Every kind makes the same call on target with the stored callback.
        switch (this.kind) {
            case 0: {
                this.target.i(this.callback);
                return;
            }
            default:
                this.target.i(this.callback);
        }
    }
}
