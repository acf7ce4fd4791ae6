// Stand-in for androidx.concurrent's CallbackToFutureAdapter: the completer a callback sets and the resolver that attaches it.
package androidx.concurrent.futures;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    /** Hands the completer to the callback code; the returned object labels the future. */
    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    /**
     * The result only stays in these fields; unlike androidx's Completer, no future is completed
     * and no listener is told.
     */
    public static final class Completer<T> {
        public Object value;
        public Throwable failure;
        public boolean done;

        /** Sets the result once; later calls are refused. */
        public synchronized boolean set(T result) {
            if (done) {
                return false;
            }
            value = result;
            done = true;
            return true;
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
}
