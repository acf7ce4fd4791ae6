// Stand-in for CameraX's PendingRecording: a recording set up and not yet started.
package androidx.camera.video;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class PendingRecording {
    private final Context context;
    private final FileOutputOptions options;

    PendingRecording(Context context, FileOutputOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Asks for sound too (the stand-in records none); throws SecurityException without the RECORD_AUDIO permission. */
    public PendingRecording withAudioEnabled() {
        if (context.checkSelfPermission("android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Attempted to enable audio for recording but application does not have RECORD_AUDIO permission granted.");
        }
        return this;
    }

    /** Starts the recording; listener hears its events on executor. */
    public Recording start(Executor executor, Consumer<VideoRecordEvent> listener) {
        // Each call makes a new Recording; CameraX's Recorder throws IllegalStateException while
        // another recording is active.
        return new Recording(options.getFile(), executor, listener);
    }
}
