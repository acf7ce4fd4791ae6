/*
 * Calls the font task and posts the outcome to handler as a CallbackMessage carrying callback,
 * code 17 and the result; any Exception from the task becomes a null result.
 */
package app.font;

import app.message.CallbackMessage;

import app.callback.FontResultCallback;

import android.os.Handler;

public final class CallableResultRunnable implements Runnable {
    public FontTask callable;
    public FontResultCallback callback;
    public Handler handler;

    @Override
    public final void run() {
        Object result;
        try {
            result = this.callable.call();
        }
        catch(Exception unused_ex) {
            result = null;
        }
        CallbackMessage message = new CallbackMessage(this.callback, 17, result);
        this.handler.post(message);
    }
}
