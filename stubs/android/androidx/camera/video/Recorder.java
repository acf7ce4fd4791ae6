// Stand-in for CameraX's Recorder: makes recordings into files.
package androidx.camera.video;

import android.content.Context;

public final class Recorder {
    public static final class Builder {
        public Recorder build() {
            return new Recorder();
        }
    }

    private Recorder() {
    }

    public PendingRecording prepareRecording(Context context, FileOutputOptions options) {
        return new PendingRecording(context, options);
    }
}
