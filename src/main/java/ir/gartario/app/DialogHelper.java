/*
 * Wraps AlertDialog.Builder for two kinds of dialog. showMessage gives a one-button notice that
 * can also move to another screen, and showConfirm runs a ConfirmCallback only on yes. Both are
 * static and show the dialog at once on the given context.
 */
package ir.gartario.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import app.callbacks.ConfirmCallback;

/**
 * The app's message and confirm dialogs.
 */
public final class DialogHelper {
    public static final String ACTION_REDIRECT = "redirect";

    /**
     * Private, so the class is used only through its static methods.
     */
    private DialogHelper() {
    }

    /**
     * Shows the title and message with one OK button. With the action "redirect" and a next screen,
     * OK opens that screen and closes the current one; the dialog then cannot be dismissed
     * otherwise, so the redirect is not skipped.
     */
    public static void showMessage(Context context, String title, String message, String action, Class<?> next) {
        // Both conditions must hold: "redirect" with a null next, or any other action, gives a
        // plain notice that back can close.
        boolean redirect = ACTION_REDIRECT.equals(action) && next != null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(!redirect)
                .setPositiveButton("باشه", (dialog, which) -> {
                    dialog.dismiss();
                    if (redirect) {
                        context.startActivity(new Intent(context, next));
                        // The current screen closes only when the context is an Activity;
                        // otherwise the next screen still opens and nothing is finished.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                });
        builder.show();
    }

    /**
     * The confirm dialog: yes runs the callback, no just closes.
     */
    public static void showConfirm(Context context, String title, String message, ConfirmCallback onYes) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("بله", (dialog, which) -> {
                    dialog.dismiss();
                    // The dialog is dismissed before the callback runs, so a callback that closes
                    // the activity does not leave the dialog showing.
                    onYes.onConfirm();
                })
                .setNegativeButton("خیر", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
