// Stand-in for CameraX's SDR-only DynamicRangesCompat.
package camera.ranges;

import app.callback.DispatchCallback;

public final class DefaultRanges {
    public static final DispatchCallback DEFAULT = new DispatchCallback(14, new DefaultRanges());
}
