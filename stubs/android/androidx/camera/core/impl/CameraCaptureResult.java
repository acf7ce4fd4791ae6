// Stand-in for CameraX's CameraCaptureResult: the result of a capture, here its timestamp.
package androidx.camera.core.impl;

public interface CameraCaptureResult {
    long getTimestamp();
}
