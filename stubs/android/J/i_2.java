// Stand-in for CameraX's DefaultSurfaceProcessor (obfuscated name): h_2 maps outputs to surfaces, a is its renderer.
package J;

import java.util.LinkedHashMap;
import java.util.Map;

public class i_2 {
    public final Map h_2 = new LinkedHashMap();
    public k_2 a;
}
