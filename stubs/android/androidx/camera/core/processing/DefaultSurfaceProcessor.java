// Stand-in for CameraX's DefaultSurfaceProcessor: mOutputSurfaces maps outputs to surfaces, mGlRenderer is its renderer.
package androidx.camera.core.processing;

import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultSurfaceProcessor {
    public final Map mOutputSurfaces = new LinkedHashMap();
    public OpenGlRenderer mGlRenderer;
}
