// Stand-in for CameraX's CameraCharacteristicsCompat.
package camera.compat;

import android.hardware.camera2.CameraCharacteristics;

public class CharacteristicsWrapper {
    public final CameraCharacteristics characteristics;

    public CharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Reads the platform object on every call, unlike CameraX's class, which caches most values.
     */
    public Object get(CameraCharacteristics.Key<?> key) {
        return characteristics.get(key);
    }
}
