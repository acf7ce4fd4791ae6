// Stand-in for CameraX's Recorder: makes recordings into files.
package androidx.camera.video;

import android.content.Context;

public final class Recorder {
    public static final class Builder {
        public Recorder build() {
            return new Recorder();
        }
    }

    /** The first audio failure of the recording in progress, or null. */
    public Throwable mAudioErrorCause;
    /** The audio state as a number: 5 = encoder failed, 6 = audio source failed. */
    int mAudioState;

    private Recorder() {
    }

    public void setAudioState(int audioState) {
        mAudioState = audioState;
    }

    /** Tells the recording in progress of a status change (the stand-in has no status events). */
    public void updateInProgressStatusEvent() {
    }

    public PendingRecording prepareRecording(Context context, FileOutputOptions options) {
        return new PendingRecording(context, options);
    }
}
