/*
 * Shows a password-change form with current, new and repeated password inputs, an error text, a
 * user card, submit and cancel buttons and a toolbar. onCreate looks up all eight views in a fixed
 * order, throwing with the name of the first one missing. It then builds the binding, sets the
 * toolbar title and attaches an ActionClickListener to three controls.
 */
package ir.gartario.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.biometric.ActionClickListener;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import databinding.PasswordChangeBinding;

import ir.gartario.app.R;

import layouts.ToolbarBinding;

public class UserPasswordChangeActivity extends AppCompatActivity {
    public PasswordChangeBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_user_password_change, null, false);
        // id is set before each lookup so the exception names the view that returned null. The
        // order is submitButton, cancelButton, currentPasswordInput, errorText, toolbar,
        // newPasswordInput, repeatPasswordInput, userCard.
        int id = R.id.submitButton;
        Button submitButton = (Button) ViewBindings.findChildViewById(view, R.id.submitButton);
        if (submitButton != null) {
            id = R.id.cancelButton;
            Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.cancelButton);
            if (cancelButton != null) {
                id = R.id.currentPasswordInput;
                TextInputEditText currentPasswordInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.currentPasswordInput);
                if (currentPasswordInput != null) {
                    id = R.id.errorText;
                    TextView errorText = (TextView) ViewBindings.findChildViewById(view, R.id.errorText);
                    if (errorText != null) {
                        id = R.id.toolbar;
                        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbarView != null) {
                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                            id = R.id.newPasswordInput;
                            TextInputEditText newPasswordInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.newPasswordInput);
                            if (newPasswordInput != null) {
                                id = R.id.repeatPasswordInput;
                                TextInputEditText repeatPasswordInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.repeatPasswordInput);
                                if (repeatPasswordInput != null) {
                                    id = R.id.userCard;
                                    MaterialCardView userCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.userCard);
                                    if (userCard != null) {
                                        // Reached only when all eight views exist. The root must
                                        // be a ConstraintLayout or this cast throws.
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        binding = new PasswordChangeBinding(layout, submitButton, cancelButton, currentPasswordInput, errorText, toolbarBinding,
                                                newPasswordInput, repeatPasswordInput, userCard);
                                        setContentView(layout);
                                        ((TextView) binding.toolbar.secondaryView).setText("تغییر رمز کاربران");
                                        ((ImageView) binding.toolbar.primaryView).setOnClickListener(new ActionClickListener(this, 0));
                                        binding.cancelButton.setOnClickListener(new ActionClickListener(this, 1));
                                        binding.submitButton.setOnClickListener(new ActionClickListener(this, 2));
                                        // Returning here skips the missing-view exception below.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If repeatPasswordInput is absent, for example, id still holds its resource, so the
        // message ends with that view's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

}
