// Stand-in for CameraX's CaptureSession.
package camera.session;

public abstract class SessionController {
    public final Object lock = new Object();
    public Opener opener;
    public int state;

    public abstract void closeSession();

    /** Holds the session opener. */
    public static class Opener {
        public Object target;
    }
}
