// Stand-in for CameraX's camera2 ZoomImpl (library internal under an invented name).
package camera.session;

import android.hardware.camera2.TotalCaptureResult;

import camera.config.RequestOptions;

public interface ZoomSupport {
    float getLower2();

    float getUpper2();

    void applyZoomRatio(RequestOptions options);

    void onCaptureCompleted(TotalCaptureResult result);
}
