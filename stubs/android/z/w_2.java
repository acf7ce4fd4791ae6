// Stand-in for CameraX's CameraInternal (obfuscated name): g = getCameraInfoInternal.
package z;

public interface w_2 {
    CameraInfo g();

    /** CameraInfoInternal: h = getCameraId. */
    interface CameraInfo {
        String h();
    }
}
