// Stand-in for CameraX's camera2 ZoomImpl.
package camera.session;

import android.hardware.camera2.TotalCaptureResult;

import camera.config.RequestOptions;

public interface ZoomSupport {
    float getLower2();

    float getUpper2();

    void applyZoomRatio(RequestOptions options);

    void onCaptureCompleted(TotalCaptureResult result);
}
