// Stand-in for CameraX's DynamicRangesCompat API 33 implementation.
package camera.ranges;

import android.hardware.camera2.params.DynamicRangeProfiles;

public class ProfileBackedRanges {
    public final DynamicRangeProfiles profiles;

    public ProfileBackedRanges(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
