// Stand-in for CameraX's CaptureSession.State names; states are unboxed to ordinal + 1.
package camera.session;

public final class SessionStates {
    private static final String[] NAMES = {
            "UNINITIALIZED", "INITIALIZED", "GET_SURFACE", "OPENING", "OPENED", "CLOSED", "RELEASING", "RELEASED"};

    private SessionStates() {
    }

    public static int ordinalOf(int state) {
        return state - 1;
    }

    public static String nameOf(int state) {
        int ordinal = ordinalOf(state);
        return ordinal >= 0 && ordinal < NAMES.length ? NAMES[ordinal] : "null";
    }
}
