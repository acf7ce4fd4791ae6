/*
 * Reposts itself on the activity's handler every 150 ms, adding 10 to percent on each run. The bar
 * therefore shows 10 through 100 over ten runs, about 1.35 s from first to last, before the final
 * step runs once.
 */
package app.tasks;

import ir.gartario.app.Activity.BiometricAuthActivity;

/**
 * The test account's upload: nothing is sent. The progress bar steps up to 100 % on the
 * activity's handler, then the upload's final step runs, which for the test account shows the
 * loading dialog and posts the end of the check.
 */
public final class TestUploadRunnable implements Runnable {
    public final BiometricAuthActivity activity;
    public int percent;

    public TestUploadRunnable(BiometricAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BiometricAuthActivity activity = this.activity;
        // Stops without reposting once the activity is closing or its views are gone.
        if (activity.isFinishing() || activity.isDestroyed() || activity.binding == null) {
            return;
        }
        percent = Math.min(percent + 10, 100);
        activity.binding.uploadProgressBar.setProgress(percent);
        activity.binding.uploadProgressText.setText("در حال ارسال... " + percent + "\u066a");
        if (percent < 100) {
            activity.handler.postDelayed(this, 150L);
            return;
        }
        // Same chunk count as a real upload; index == total is the final step.
        int totalChunks = (int) Math.max(1L, (long) Math.ceil(activity.currentVideoFile.length() / 1048576.0d));
        activity.uploadChunk(activity.currentVideoFile, activity.verificationId, totalChunks, totalChunks);
    }
}
