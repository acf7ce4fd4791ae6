// Stand-in for androidx.core's font request reply callback.
package app.callback;

public interface FontResultCallback {
    void onResult(Object result);
}
