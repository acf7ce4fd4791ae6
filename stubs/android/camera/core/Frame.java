// Stand-in for CameraX's ImageProxy (library internal under an invented name).
package camera.core;

public interface Frame {
}
