/*
 * Handles the login screen's clicks by mode. Mode 0 checks connectivity and both fields and then
 * sends the login request. Mode 1 opens the password recovery screen, and any other mode hides the
 * keyboard. The request goes through ApiClient's service, and its reply is handled by a
 * LoadingDialog callback given the activity, both entered values and 24.
 */
package app.biometric;

import util.NetworkUtils;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.media.LoadingDialog;
import ir.gartario.app.Activity.Forget_password;
import ir.gartario.app.Activity.Login;
import ir.gartario.app.Activity.NoInternet;
import ir.gartario.app.lib.ApiClient;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final Login activity;

    public LoginClickListener(Login login, int mode) {
        this.mode = mode;
        this.activity = login;
    }

    @Override
    public final void onClick(View view) {
        Login login = this.activity;
        switch (this.mode) {
            case 0:
                InputMethodManager inputMethodManager = (InputMethodManager) login.getSystemService("input_method");
                // The input method service is checked for null before use in both keyboard
                // branches.
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(login.loginButton.getWindowToken(), 0);
                }
                String username = login.usernameInput.getText().toString();
                String password = login.passwordInput.getText().toString();
                if (NetworkUtils.isNetworkAvailable(login)) {
                    // Both fields must contain something other than spaces, but the values are
                    // sent untrimmed, so " bob " keeps its spaces.
                    if (!username.trim().isEmpty() && !password.trim().isEmpty()) {
                        // The progress dialog is shown only once the input passes, so the error
                        // path has nothing to dismiss.
                        login.progressDialog.show();
                        login.progressDialog.setMessage("لطفا منتظر بمانید ...");
                        ApiClient.getApiService().login(username, password).enqueue(new LoadingDialog(login, username, password, 24));
                    } else {
                        ir.gartario.app.DialogHelper.showMessage(login, "خطا", "اطلاعات لازم برای ورود را وارد نمایید.", null, null);
                    }
                } else {
                    // Without a network, the fields are never checked: the no-internet screen
                    // starts and this one finishes.
                    login.startActivity(new Intent(login, NoInternet.class));
                    login.finish();
                }
                break;
            case 1:
                // The login screen is not finished, so it stays beneath the recovery screen.
                login.startActivity(new Intent(login, Forget_password.class));
                break;
            default:
                View currentFocus = login.getCurrentFocus();
                if (currentFocus != null) {
                    InputMethodManager inputMethodManager2 = (InputMethodManager) login.getSystemService("input_method");
                    if (inputMethodManager2 != null) {
                        inputMethodManager2.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
                break;
        }
    }
}
