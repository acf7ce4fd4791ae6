// Stand-in for CameraX's ImageInfo: the metadata of an image, here its timestamp.
package androidx.camera.core;

public interface ImageInfo {
    long getTimestamp();
}
