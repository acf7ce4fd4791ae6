// Stand-in for CameraX's FutureChain.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class FutureChain {
    public CallbackToFutureAdapter.Completer completer;
}
