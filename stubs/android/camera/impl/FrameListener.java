// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener.
package camera.impl;

public interface FrameListener {
}
