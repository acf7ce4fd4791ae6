// Stand-in for androidx.core's font RequestExecutor reply message.
package app.message;

import app.callback.FontResultCallback;

public final class CallbackMessage implements Runnable {
    public final FontResultCallback callback;
    public final int kind;
    public final Object result;

    public CallbackMessage(FontResultCallback callback, int kind, Object result) {
        this.callback = callback;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onResult(result);
    }
}
