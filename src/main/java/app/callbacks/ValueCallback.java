package app.callbacks;

/**
 * The action that the confirm dialog (DialogHelper.j) runs when the user answers yes.
 */
public interface ValueCallback {
    void cancelRequest();
}
