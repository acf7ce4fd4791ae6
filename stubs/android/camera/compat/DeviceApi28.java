// Stand-in for CameraX's CameraDeviceCompatApi28Impl.
package camera.compat;

import android.hardware.camera2.CameraDevice;

public class DeviceApi28 extends DeviceBase {
    public DeviceApi28(CameraDevice device, Object implParams) {
        super(device, implParams);
    }
}
