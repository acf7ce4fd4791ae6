// Stand-in for Guava's FutureCallback as CameraX uses it (library internal under an invented name).
package app.callback;

public interface ValueCallback {
    void runTask(Object result);

    void onSessionFailed(Throwable t);
}
