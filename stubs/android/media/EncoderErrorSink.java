// Stand-in for CameraX's encoder error callback.
package media;

public interface EncoderErrorSink {
    void reportError(int code, String message, Throwable t);
}
