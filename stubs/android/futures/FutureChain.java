// Stand-in for CameraX's FutureChain (library internal under an invented name).
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class FutureChain {
    public CallbackToFutureAdapter.Completer completer;
}
