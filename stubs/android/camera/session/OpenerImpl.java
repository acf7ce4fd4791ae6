// Stand-in for CameraX's SynchronizedCaptureSession opener.
package camera.session;

public interface OpenerImpl {
    void stop();
}
