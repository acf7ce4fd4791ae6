// Stand-in for CameraX's SurfaceRequest: getResolution = requested resolution, provideSurface = provide the surface.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public abstract class SurfaceRequest {
    public abstract Size getResolution();

    public abstract void provideSurface(Surface surface, Executor executor, androidx.core.util.Consumer resultListener);
}
