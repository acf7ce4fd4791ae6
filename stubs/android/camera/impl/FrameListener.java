// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener (library internal under an invented name).
package camera.impl;

public interface FrameListener {
}
