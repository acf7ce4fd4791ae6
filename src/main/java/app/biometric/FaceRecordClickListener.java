/*
 * Handles the face recording screen's buttons by mode. Mode 0 starts a video recording into a new
 * temporary MP4 in the cache directory, and any other mode closes the activity. A start is refused
 * while the activity is processing or before its video capture is set. The record button is
 * disabled before the attempt and re-enabled here only if starting throws. Recording events go to
 * a RecordingEventListener built with this activity.
 */
package app.biometric;

import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;

import app.camera.RecordingEventListener;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import ir.gartario.app.Activity.FaceRecordActivity;

import java.io.File;

public final class FaceRecordClickListener implements View.OnClickListener {
    public final int mode;
    public final FaceRecordActivity activity;

    public FaceRecordClickListener(FaceRecordActivity faceRecordActivity, int mode) {
        this.mode = mode;
        this.activity = faceRecordActivity;
    }

    @Override
    public final void onClick(View view) {
        FaceRecordActivity faceRecordActivity = this.activity;
        switch (this.mode) {
            case 0:
                // While an earlier clip is being processed, a click only shows the processing
                // state and no recording begins.
                if (faceRecordActivity.isProcessing) {
                    faceRecordActivity.showProcessingState();
                    return;
                }
                VideoCapture<Recorder> videoCapture = faceRecordActivity.videoCapture;
                // The video capture may not be set yet, and without it there is nothing to
                // record from.
                if (videoCapture == null) {
                    Toast.makeText(faceRecordActivity, "دوربین هنوز آماده نیست.", 0).show();
                    return;
                }
                ((MaterialButton) faceRecordActivity.binding.recordButton).setEnabled(false);
                try {
                    // Each attempt creates a new uniquely named file and stores it in the
                    // activity's outputFile, replacing any earlier reference.
                    File file = File.createTempFile("biometric_face_", ".mp4", faceRecordActivity.getCacheDir());
                    faceRecordActivity.outputFile = file;
                    FileOutputOptions outputOptions = new FileOutputOptions.Builder(file).build();
                    Recorder recorder = videoCapture.getOutput();
                    PendingRecording pendingRecording = recorder.prepareRecording(faceRecordActivity, outputOptions);
                    // Audio is only enabled when the permission is granted and the recorder supports it
                    if (util.PermissionChecks.checkSelfPermission(faceRecordActivity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_DENIED) {
                        throw new SecurityException("Attempted to enable audio for recording but application does not have RECORD_AUDIO permission granted.");
                    }
                    pendingRecording.withAudioEnabled();
                    // Events are delivered on the main executor, and the returned Recording is
                    // kept in the activity's recording field.
                    faceRecordActivity.recording = pendingRecording.start(util.PermissionChecks.getMainExecutor(faceRecordActivity), new RecordingEventListener(7, faceRecordActivity));
                    return;
                } catch (Exception e) {
                    // Any failure between file creation and start is logged, re-enables the button
                    // and shows a toast. outputFile still refers to the file if it was created.
                    Log.e("FaceRecordActivity", "Error starting recording", e);
                    ((MaterialButton) faceRecordActivity.binding.recordButton).setEnabled(true);
                    Toast.makeText(faceRecordActivity, "امکان شروع ضبط ویدیو وجود ندارد.", 0).show();
                    return;
                }
            default:
                faceRecordActivity.finish();
                return;
        }
    }
}
