// Stand-in for androidx.core's font request reply callback (library internal under an invented name).
package app.callback;

public interface FontResultCallback {
    void onResult(Object result);
}
