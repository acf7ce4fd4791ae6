/*
 * One-second timer tick for the recording screen, posted on its main handler. It updates the timer
 * text and posts itself again until MAX_SECONDS is reached, then hands over to the processing
 * state.
 */
package util;

import android.widget.TextView;

import ir.gartario.app.Activity.FaceRecordActivity;

import java.util.Locale;

/**
 * Ticks the recording timer once a second while a face recording runs and stops the recording
 * when the longest allowed length is reached.
 */
public final class TimeoutRunnable implements Runnable {
    public static final int MAX_SECONDS = 30;

    public final FaceRecordActivity activity;
    /**
     * Starts at 0 and is never reset here, so a reused instance continues counting from where it
     * stopped.
     */
    public int seconds;

    public TimeoutRunnable(FaceRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        FaceRecordActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Incremented before it is shown, so the first tick reads 00:01. At 30 the text reads
        // 00:30 and showProcessingState runs instead of a new post.
        seconds++;
        ((TextView) activity.binding.timerText).setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        if (seconds >= MAX_SECONDS) {
            activity.showProcessingState();
            return;
        }
        activity.mainHandler.postDelayed(this, 1000L);
    }
}
