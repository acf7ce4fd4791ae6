// A listener of recording events; kind 7 is the face recording screen's.
package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.camera.video.VideoRecordEvent;
import androidx.core.util.Consumer;

import com.google.android.material.button.MaterialButton;

import ir.gartario.app.Activity.FaceRecordActivity;

import util.TimeoutRunnable;

/**
 * Receives CameraX recording events. kind chooses how target is read and what is done, and every
 * kind but 7 ignores the events.
 */
public final class RecordingEventListener implements Consumer<VideoRecordEvent> {
    public final int kind;
    /**
     * For kind 7 this must be a FaceRecordActivity; any other type throws ClassCastException at
     * the cast.
     */
    public final Object target;

    public RecordingEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(VideoRecordEvent event) {
        switch (this.kind) {
            case 7:
                FaceRecordActivity activity = (FaceRecordActivity) this.target;
                MaterialButton recordButton = (MaterialButton) activity.binding.recordButton;
                // Only Start and Finalize are handled; other events, such as the periodic status
                // updates, pass through unhandled.
                if (event instanceof VideoRecordEvent.Start) {
                    // isProcessing marks a running recording: the next tap stops it.
                    activity.isProcessing = true;
                    recordButton.setText("توقف ضبط");
                    // Enabled again so the same button can stop the recording.
                    recordButton.setEnabled(true);
                    ((View) activity.binding.timerLayout).setVisibility(View.VISIBLE);
                    // A fresh runnable for each start, first run one second later on the
                    // activity's main handler.
                    activity.timeoutRunnable = new TimeoutRunnable(activity);
                    activity.mainHandler.postDelayed(activity.timeoutRunnable, 1000L);
                } else if (event instanceof VideoRecordEvent.Finalize) {
                    VideoRecordEvent.Finalize finalize = (VideoRecordEvent.Finalize) event;
                    // Success needs both a clean finalize and a file; the caller gets the file's
                    // absolute path in the "video_path" extra.
                    if (!finalize.hasError() && activity.outputFile != null) {
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("video_path", activity.outputFile.getAbsolutePath()));
                        activity.finish();
                        return;
                    }
                    Toast.makeText(activity, "خطا در ضبط ویدیو. لطفاً دوباره تلاش کنید.", Toast.LENGTH_SHORT).show();
                    // A failed finalize counts as one more attempt and returns the screen to its
                    // ready state.
                    activity.attemptCount++;
                    activity.isProcessing = false;
                    recordButton.setText("شروع ضبط");
                    recordButton.setEnabled(true);
                    ((View) activity.binding.timerLayout).setVisibility(View.GONE);
                    // The failed file is deleted and the field cleared, so the next attempt does
                    // not find a stale file.
                    if (activity.outputFile != null) {
                        activity.outputFile.delete();
                        activity.outputFile = null;
                    }
                }
                return;
            default:
                return;
        }
    }
}
