// Stand-in for CameraX's device quirks registry.
package quirks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class QuirkTable {
    /** The quirks that apply to this device, by type; none are known here. */
    public static final Map<Class<?>, Object> quirks = new LinkedHashMap<>();

    private QuirkTable() {
    }
}
