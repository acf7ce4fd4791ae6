// Stand-in for CameraX's SafeCloseImageReaderProxy: a FrameReader that also takes wrapped listeners.
package imaging;

import camera.impl.FrameReader;

import java.util.concurrent.Executor;

public interface ForwardingReader extends FrameReader {
    void addListener(Object listener, Executor executor);
}
