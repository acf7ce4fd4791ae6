// Stand-in for CameraX's SynchronizedCaptureSession opener (library internal under an invented name).
package camera.session;

public interface OpenerImpl {
    void stop();
}
