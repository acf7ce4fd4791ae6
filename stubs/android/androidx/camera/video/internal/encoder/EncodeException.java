// Stand-in for CameraX's EncodeException, an encoder's failure.
package androidx.camera.video.internal.encoder;

public class EncodeException extends Exception {
    public EncodeException(String message) {
        super(message);
    }
}
