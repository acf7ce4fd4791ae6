// Stand-in for Guava's FutureCallback (library internal under an invented name).
package futures;

public interface CompletionCallback {
    void onResult(Object result);

    void onError(Throwable error);
}
