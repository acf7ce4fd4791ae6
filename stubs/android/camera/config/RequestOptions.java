// Stand-in for CameraX's Camera2ImplConfig.Builder: capture-request options by key.
package camera.config;

import android.hardware.camera2.CaptureRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestOptions {
    public final Map<CaptureRequest.Key<?>, Object> options = new LinkedHashMap<>();

    public void set(CaptureRequest.Key<?> key, Object value) {
        options.put(key, value);
    }
}
