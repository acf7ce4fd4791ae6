/*
 * Completes the camera setup for the face recording screen once the provider future is run. Kind 5
 * builds a preview wired to the screen's preview view and a video capture with a default recorder.
 * It then clears earlier bindings and binds both to the activity's lifecycle on the front camera.
 * The capture is stored on the activity only after binding succeeds; any failure logs, shows a
 * short toast and leaves the field unset. Other kinds do nothing.
 */
package tasks;

import android.util.Log;
import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;
import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;

import ir.gartario.app.Activity.FaceRecordActivity;

/**
 * Runs when the camera provider is ready. Kind 5 binds the face recording screen's camera: the
 * front camera's preview into the screen's preview view and a video capture whose recorder the
 * record button then uses.
 */
public final class FutureListener implements Runnable {
    public final FaceRecordActivity activity;
    public final int kind;
    public final ListenableFuture<ProcessCameraProvider> future;

    public FutureListener(FaceRecordActivity activity, int kind, ListenableFuture<ProcessCameraProvider> future) {
        this.activity = activity;
        this.kind = kind;
        this.future = future;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                FaceRecordActivity activity = this.activity;
                try {
                    // get throws if the provider failed to load, and the catch below handles that
                    // the same way as a binding error.
                    ProcessCameraProvider provider = future.get();
                    Preview preview = new Preview.Builder().build();
                    preview.setSurfaceProvider(((PreviewView) activity.binding.previewView).getSurfaceProvider());
                    VideoCapture<Recorder> videoCapture = VideoCapture.withOutput(new Recorder.Builder().build());
                    // Removes use cases bound by any earlier run, so binding again replaces them
                    // instead of adding to them.
                    provider.unbindAll();
                    provider.bindToLifecycle(activity, CameraSelector.DEFAULT_FRONT_CAMERA, preview, videoCapture);
                    // Assigned last, so a bind that throws never leaves the activity holding a
                    // capture that is not attached to the camera.
                    activity.videoCapture = videoCapture;
                } catch (Exception e) {
                    // The controller stays unset, so the record button reports that the camera is
                    // not ready.
                    Log.e("FaceRecordActivity", "Error starting camera", e);
                    Toast.makeText(activity, "خطا در راه\u200cاندازی دوربین.", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                return;
        }
    }
}
