// Stand-in for CameraX's ImageProxy.
package camera.core;

public interface Frame {
}
