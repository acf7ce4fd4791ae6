/*
 * MainNavigationListener implements it to log the user out on a yes.
 */
package app.callbacks;

/**
 * The action that the confirm dialog (DialogHelper.showConfirm) runs when the user answers yes.
 */
public interface ConfirmCallback {
    void onConfirm();
}
