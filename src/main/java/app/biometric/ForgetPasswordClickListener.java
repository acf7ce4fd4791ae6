/*
 * Handles the password recovery screen's clicks by mode. Mode 0 closes the screen, mode 1 submits
 * the entered username, and any other mode hides the keyboard from the focused view. Submitting
 * hides the keyboard, disables the submit button and checks connectivity. It then either sends the
 * recovery request, with a DispatchCallback handling the reply, or sends the user to the
 * no-internet screen.
 */
package app.biometric;

import util.NetworkUtils;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.callback.DispatchCallback;
import ir.gartario.app.Activity.Forget_password;
import ir.gartario.app.Activity.NoInternet;
import ir.gartario.app.lib.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ForgetPasswordClickListener implements View.OnClickListener {
    public final int mode;
    public final Forget_password activity;

    public ForgetPasswordClickListener(Forget_password forgetPassword, int mode) {
        this.mode = mode;
        this.activity = forgetPassword;
    }

    @Override
    public final void onClick(View view) {
        Forget_password forgetPassword = this.activity;
        switch (this.mode) {
            case 0:
                forgetPassword.finish();
                break;
            case 1:
                ((InputMethodManager) forgetPassword.getSystemService("input_method")).hideSoftInputFromWindow(forgetPassword.submitButton.getWindowToken(), 0);
                String input = forgetPassword.usernameInput.getText().toString();
                // The button is disabled before any check. Within this method, only the
                // empty-input path turns it back on.
                forgetPassword.submitButton.setEnabled(false);
                if (NetworkUtils.isNetworkAvailable(forgetPassword)) {
                    forgetPassword.progressDialog.show();
                    forgetPassword.progressDialog.setMessage("لطفا منتظر بمانید ...");
                    // The progress dialog is shown before this check, so input made only of spaces
                    // shows it briefly and then dismisses it before the error dialog appears.
                    if (input.trim().isEmpty()) {
                        forgetPassword.progressDialog.dismiss();
                        forgetPassword.submitButton.setEnabled(true);
                        ir.gartario.app.DialogHelper.showMessage(forgetPassword, "خطا", "اطلاعات لازم برای ورود را وارد نمایید.", null, null);
                    } else {
                        // The username is sent untrimmed, and the reply goes to a DispatchCallback
                        // built with 20 and this activity.
                        new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://api.example/api/")).addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class).forgetPassword(input).enqueue(new DispatchCallback(20, forgetPassword));
                    }
                } else {
                    // Without a network, this screen finishes before the no-internet screen
                    // starts, so it is no longer in the back stack.
                    forgetPassword.finish();
                    forgetPassword.startActivity(new Intent(forgetPassword, NoInternet.class));
                }
                break;
            default:
                // With nothing focused there is no window token to pass, so this branch does
                // nothing.
                View currentFocus = forgetPassword.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) forgetPassword.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                break;
        }
    }
}
