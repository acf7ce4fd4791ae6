// Stand-in for CameraX's Camera: the camera the use cases are bound to.
package androidx.camera.core;

public interface Camera {
}
