// Stand-in for CameraX's Preview: shows the camera picture on a surface provider (a plain stand-in with no camera picture).
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Stand-in for Preview.SurfaceProvider: where the preview is shown. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    /**
     * Only stored; CameraX would then request a surface once bound.
     */
    public void setSurfaceProvider(SurfaceProvider provider) {
        this.surfaceProvider = provider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
