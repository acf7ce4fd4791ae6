// Stand-in for CameraX's FutureChain (library internal under an invented name).
package futures;

import capture.CaptureRequestOptions;

public class FutureChain {
    public CaptureRequestOptions completer;
}
