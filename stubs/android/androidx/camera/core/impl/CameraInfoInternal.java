// Stand-in for CameraX's CameraInfoInternal: a camera's information, here its id.
package androidx.camera.core.impl;

public interface CameraInfoInternal {
    String getCameraId();
}
