package app.biometric;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Moves focus back to the previous field when backspace is pressed in an empty field.
 */
public final class BackspaceKeyListener implements View.OnKeyListener {
    public final EditText firstField;
    public final EditText previousField;

    public BackspaceKeyListener(EditText editText, EditText editText2) {
        this.firstField = editText;
        this.previousField = editText2;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only key-down (action 0) of backspace (key code 67) in an empty field is handled.
        // Anything else returns false so the field handles the key normally.
        if (keyEvent.getAction() != 0 || i != 67 || !this.firstField.getText().toString().isEmpty()) {
            return false;
        }
        EditText editText = this.previousField;
        if (editText != null) {
            editText.requestFocus();
        }
        // The key is consumed even when there is no previous field.
        return true;
    }
}
