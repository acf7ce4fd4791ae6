// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer (obfuscated name).
package e0;

public class i_2 {
    public Object value;
    public boolean done;

    /** Sets the result once; later calls are refused. */
    public synchronized boolean b(Object result) {
        if (done) {
            return false;
        }
        value = result;
        done = true;
        return true;
    }
}
