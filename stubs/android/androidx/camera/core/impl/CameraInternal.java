// Stand-in for CameraX's CameraInternal: a camera as CameraX drives it.
package androidx.camera.core.impl;

public interface CameraInternal {
    CameraInfoInternal getCameraInfoInternal();
}
