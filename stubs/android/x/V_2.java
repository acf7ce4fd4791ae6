// Stand-in for CameraX's SurfaceRequest (obfuscated name): b = requested resolution, b(..) = provide the surface.
package x;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public abstract class V_2 {
    public Size b;

    public abstract void b(Surface surface, Executor executor, androidx.core.util.Consumer resultListener);
}
