// Stand-in for CameraX's OpenGL renderer of the surface processor (obfuscated name).
package J;

import android.view.Surface;

public interface k_2 {
    void d(boolean released);

    void c();

    void q(Surface surface, boolean unregister);
}
