/*
 * Serves the password change screen's buttons with one listener class whose kind picks the action.
 * It reads the form through the activity's binding at the moment of the click, so it sees whatever
 * is typed then.
 */
package app.biometric;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ir.gartario.app.Activity.UserPasswordChangeActivity;

import databinding.PasswordChangeBinding;

/**
 * Click handler of the password change form. Kinds 0 (toolbar back) and 1 (cancel) close the
 * screen; kind 2 checks the form: every field filled and the new password typed the same twice.
 * A problem is shown in errorText; a valid form is confirmed and the screen closes.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final UserPasswordChangeActivity activity;
    public final int kind;

    public ActionClickListener(UserPasswordChangeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        UserPasswordChangeActivity activity = this.activity;
        switch (this.kind) {
            case 0:
            case 1:
                activity.finish();
                return;
            // Any kind other than 0 and 1 lands here, not only 2, and runs the form check.
            default:
                PasswordChangeBinding binding = activity.binding;
                String current = textOf(binding.currentPasswordInput);
                String newPassword = textOf(binding.newPasswordInput);
                String repeat = textOf(binding.repeatPasswordInput);
                // Empty fields are checked before the match, so a form with every field empty
                // reports the fill-in message. The text is not trimmed, so a field holding only
                // spaces counts as filled.
                if (current.isEmpty() || newPassword.isEmpty() || repeat.isEmpty()) {
                    showError(binding, "لطفاً همه فیلدها را پر کنید.");
                    return;
                }
                // equals compares exactly, so "abc" and "abc " count as different.
                if (!newPassword.equals(repeat)) {
                    showError(binding, "رمز عبور جدید و تکرار آن یکسان نیستند.");
                    return;
                }
                // An error left from an earlier try is hidden before the success toast.
                binding.errorText.setVisibility(View.GONE);
                Toast.makeText(activity, "رمز عبور با موفقیت تغییر کرد.", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
        }
    }

    /**
     * A null text is read as "", so it fails the empty check.
     */
    private static String textOf(EditText input) {
        return input.getText() != null ? input.getText().toString() : "";
    }

    private static void showError(PasswordChangeBinding binding, String message) {
        binding.errorText.setText(message);
        binding.errorText.setVisibility(View.VISIBLE);
    }
}
