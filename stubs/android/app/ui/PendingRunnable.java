// Stand-in for a CameraX deferred task (library internal under an invented name).
package app.ui;

public interface PendingRunnable extends Runnable {
}
