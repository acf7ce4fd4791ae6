// Stand-in for CameraX's CameraDeviceCompatBaseImpl.
package camera.compat;

import android.hardware.camera2.CameraDevice;

public class DeviceBase {
    public final CameraDevice device;
    public final Object implParams;

    public DeviceBase(CameraDevice device, Object implParams) {
        this.device = device;
        this.implParams = implParams;
    }
}
