// Stand-in for a CameraX deferred task.
package app.ui;

public interface PendingRunnable extends Runnable {
}
