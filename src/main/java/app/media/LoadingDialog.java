/*
 * Serves either as a lazily built modal loading dialog or as the login request's reply handler,
 * depending on the constructor used. onResponse and onFailure rely on login, which only the login
 * constructor sets. The dialog is created on the first show or setMessage and reused after
 * dismiss. The login reply first closes the login screen's own loading dialog, then either shows
 * an error or stores the session and moves on, finishing the login screen.
 */
package app.media;

import android.app.ProgressDialog;
import android.content.Context;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import ir.gartario.app.DialogHelper;

import ir.gartario.app.Activity.BiometricAuthActivity;
import ir.gartario.app.Activity.Login;
import ir.gartario.app.Activity.MainActivity;
import ir.gartario.app.Activity.OtpVerifyActivity;
import ir.gartario.app.lib.ServerData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two roles chosen by kind. Kind 20 is a screen's modal loading dialog with a message
 * (show, setMessage, dismiss). Kind 24 is the reply handler of the login request.
 */
public final class LoadingDialog implements Callback<ServerData.login> {
    public final int kind;

    /** Kind 20: the screen that shows the dialog. */
    public final Context context;
    private ProgressDialog dialog;

    /** Kind 24: the login screen and the credentials that were sent. */
    public final Login login;
    public final String username;
    public final String password;

    public LoadingDialog(Context context, int kind) {
        this.kind = kind;
        this.context = context;
        this.login = null;
        this.username = null;
        this.password = null;
    }

    public LoadingDialog(Login login, String username, String password, int kind) {
        this.kind = kind;
        // The login screen is also the context, so the dialog methods work on a kind 24 instance
        // too.
        this.context = login;
        this.login = login;
        this.username = username;
        this.password = password;
    }

    /** Made on first show, so screens may create this before their window exists. */
    private ProgressDialog dialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            // Indeterminate: a spinner with no percentage.
            dialog.setIndeterminate(true);
        }
        return dialog;
    }

    public void show() {
        dialog().show();
    }

    public void setMessage(String message) {
        dialog().setMessage(message);
    }

    public void dismiss() {
        // Does nothing before the first show or when already closed. The dialog is kept, so the
        // next show reuses it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Kind 24: the login reply. A "success" saves the session in "account" (token, the username
     * and password typed, mobile and verify) and goes on to the OTP screen while the code is not
     * verified, to the identity check while the biometric status is not verified, else to Main.
     * Any other result shows the server's message.
     */
    @Override
    public void onResponse(Call<ServerData.login> call, Response<ServerData.login> response) {
        // Dismissed first, so every outcome below closes the login screen's dialog.
        login.progressDialog.dismiss();
        ServerData.login body = response.body();
        // An HTTP error or a missing body gives the fixed connection message, since there is no
        // server text to show.
        if (!response.isSuccessful() || body == null) {
            DialogHelper.showMessage(login, "خطا", "خطا در برقراری ارتباط با سرور", null, null);
            return;
        }
        // The constant comes first, so a null result counts as a failure instead of throwing.
        if (!"success".equals(body.getResult())) {
            DialogHelper.showMessage(login, "خطا", body.getMessage(), null, null);
            return;
        }
        SharedPreferences.Editor editor = login.preferences.edit();
        editor.putString("token", body.getToken());
        editor.putString("username", username);
        editor.putString("password", password);
        editor.putString("mobile", body.getMobile());
        editor.putInt("verify", body.getVerify());
        // commit writes synchronously, so the session is stored before the next screen starts and
        // reads it.
        editor.commit();
        ServerData.BiometricStatusInLogin biometric = body.getBiometricStatus();
        Intent intent;
        // The checks run in order. Verify 0 goes to OTP even if the biometric check is also
        // pending. Any other verify value with an unverified status goes to BiometricAuthActivity.
        // A missing or verified status goes to Main.
        if (body.getVerify() == 0) {
            intent = new Intent(login, OtpVerifyActivity.class);
        } else if (biometric != null && !biometric.isVerified()) {
            intent = new Intent(login, BiometricAuthActivity.class);
            intent.putExtra("status", biometric.getStatus());
            // Extras are added only when present, so the receiver finds verification_id and
            // admin_note absent rather than null.
            if (biometric.getVerificationId() != null) {
                intent.putExtra("verification_id", biometric.getVerificationId().intValue());
            }
            if (biometric.getAdminNote() != null) {
                intent.putExtra("admin_note", biometric.getAdminNote());
            }
        } else {
            intent = new Intent(login, MainActivity.class);
        }
        login.startActivity(intent);
        login.finish();
    }

    @Override
    public void onFailure(Call<ServerData.login> call, Throwable t) {
        login.progressDialog.dismiss();
        // String.valueOf turns a null message into the text "null", since Log.e does not accept a
        // null message.
        Log.e("err-res-login", String.valueOf(t.getMessage()));
        DialogHelper.showMessage(login, "خطا", "خطا در برقراری ارتباط با سرور", null, null);
    }
}
