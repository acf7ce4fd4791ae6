package app.biometric;

import android.content.Intent;

import ir.gartario.app.Activity.Login;
import ir.gartario.app.Activity.MainActivity;

/**
 * Logs the user out from the main screen when d() is invoked.
 */
public final class LogoutListener implements Z2.n_2, z3.g {
    public final MainActivity activity;

    public LogoutListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void d() {
        MainActivity mainActivity = this.activity;
        // Clear the stored session and return to a fresh login screen
        mainActivity.sharedPreferences.edit().clear().apply();
        Intent intent = new Intent(mainActivity, Login.class);
        // NEW_TASK with CLEAR_TASK removes every existing activity, so Back from the login screen
        // cannot return to the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainActivity.startActivity(intent);
        mainActivity.finish();
    }
}
