/*
 * Replaces the default back action with a confirm dialog. handleOnBackPressed turns the screen
 * kind into a dispatcher code and passes a CallbackDispatcher, built with this callback, to
 * DialogHelper.showConfirm as the yes action.
 */
package fragments;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import app.media.CallbackDispatcher;

import ir.gartario.app.DialogHelper;

/**
 * Back on a main screen asks whether to leave the app; on yes, CallbackDispatcher closes the
 * activity with the ones below it. Kind 1 is AdminDashboardActivity, 2 Login and 3 MainActivity.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackPressCallback(Activity activity, int kind) {
        // Passing true enables the callback at once, so back is caught from the first press.
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        // CallbackDispatcher's kind picks the activity class: 24 the dashboard, 26 Login, any
        // other MainActivity.
        int dispatchKind = kind == 1 ? 24 : kind == 2 ? 26 : 27;
        DialogHelper.showConfirm(activity, "خروج", "آیا می‌خواهید از برنامه خارج شوید؟",
                new CallbackDispatcher(dispatchKind, this));
    }
}
