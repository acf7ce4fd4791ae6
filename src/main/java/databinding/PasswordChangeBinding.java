/*
 * Holds every view of the password change form in final fields that the constructor sets once. The
 * screen's code then reads the three password inputs, the error text and the two buttons from this
 * one object.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import layouts.ToolbarBinding;

/**
 * View binding of the admin's password change form (activity_user_password_change).
 */
public final class PasswordChangeBinding {
    public final ConstraintLayout root;
    public final Button submitButton;
    public final Button cancelButton;
    public final TextInputEditText currentPasswordInput;
    public final TextView errorText;
    public final ToolbarBinding toolbar;
    public final TextInputEditText newPasswordInput;
    public final TextInputEditText repeatPasswordInput;
    public final MaterialCardView userCard;

    /**
     * The argument order must be followed exactly: three arguments are TextInputEditText and two
     * are Button, so swapping newPasswordInput and repeatPasswordInput still compiles but wires
     * the wrong field.
     */
    public PasswordChangeBinding(ConstraintLayout root, Button submitButton, Button cancelButton,
            TextInputEditText currentPasswordInput, TextView errorText, ToolbarBinding toolbar,
            TextInputEditText newPasswordInput, TextInputEditText repeatPasswordInput, MaterialCardView userCard) {
        this.root = root;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.currentPasswordInput = currentPasswordInput;
        this.errorText = errorText;
        this.toolbar = toolbar;
        this.newPasswordInput = newPasswordInput;
        this.repeatPasswordInput = repeatPasswordInput;
        this.userCard = userCard;
    }
}
