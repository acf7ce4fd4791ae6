// Stand-in for CameraX's encoder error callback (library internal under an invented name).
package media;

public interface EncoderErrorSink {
    void reportError(int code, String message, Throwable t);
}
