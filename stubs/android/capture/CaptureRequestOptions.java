// Stand-in for CallbackToFutureAdapter.Completer under the name CameraX's capture code uses; one thing with e0.i_2.
package capture;

public class CaptureRequestOptions extends e0.i_2 {
    public Throwable failure;

    public boolean set(Object result) {
        return b(result);
    }

    public synchronized boolean setException(Throwable t) {
        if (done) {
            return false;
        }
        failure = t;
        done = true;
        return true;
    }
}
