// Stand-in for CallbackToFutureAdapter.Resolver as CameraX's capture code uses it (library internal under an invented name).
package capture;

public interface CaptureAction {
    Object setFuture(CaptureRequestOptions completer);
}
