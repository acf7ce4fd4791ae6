// Stand-in for CameraX's VideoRecordEvent: what a recording reports (Start when it begins, Finalize when its file is done).
package androidx.camera.video;

/**
 * Unlike CameraX's event, no recording stats or output options are carried; only Start and
 * Finalize exist.
 */
public abstract class VideoRecordEvent {
    VideoRecordEvent() {
    }

    public static final class Start extends VideoRecordEvent {
        Start() {
        }
    }

    public static final class Finalize extends VideoRecordEvent {
        public static final int ERROR_NONE = 0;
        public static final int ERROR_UNKNOWN = 1;

        private final OutputResults outputResults;
        private final int error;
        private final Throwable cause;

        Finalize(OutputResults outputResults, int error, Throwable cause) {
            this.outputResults = outputResults;
            this.error = error;
            this.cause = cause;
        }

        public OutputResults getOutputResults() {
            return outputResults;
        }

        public boolean hasError() {
            return error != ERROR_NONE;
        }

        public int getError() {
            return error;
        }

        public Throwable getCause() {
            return cause;
        }
    }
}
