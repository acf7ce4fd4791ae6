// Stand-in for CameraX's UseCase: a job bound to a camera (preview, video capture).
package androidx.camera.core;

public abstract class UseCase {
}
