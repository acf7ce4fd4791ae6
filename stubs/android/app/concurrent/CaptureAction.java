// Stand-in for CameraX's CallbackToFutureAdapter.Resolver (library internal under an invented name).
package app.concurrent;

public interface CaptureAction {
    Object apply(e0.i_2 completer);
}
