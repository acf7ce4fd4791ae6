// Stand-in for CameraX's OpenGlRenderer, the renderer of the surface processor.
package androidx.camera.core.processing;

import android.view.Surface;

public interface OpenGlRenderer {
    void checkInitializedOrThrow(boolean shouldInitialized);

    void checkGlThreadOrThrow();

    void removeOutputSurfaceInternal(Surface surface, boolean unregister);
}
