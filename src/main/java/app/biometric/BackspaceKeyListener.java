package app.biometric;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Moves focus back to the previous field when backspace is pressed in an empty field.
 */
public final class BackspaceKeyListener implements View.OnKeyListener {
    public final EditText field;
    public final EditText previousField;

    public BackspaceKeyListener(EditText field, EditText previousField) {
        this.field = field;
        this.previousField = previousField;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only key-down of backspace in an empty field is handled.
        // Anything else returns false so the field handles the key normally.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL || !this.field.getText().toString().isEmpty()) {
            return false;
        }
        EditText previous = this.previousField;
        if (previous != null) {
            previous.requestFocus();
        }
        // The key is consumed even when there is no previous field.
        return true;
    }
}
