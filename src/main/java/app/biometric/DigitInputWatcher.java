/*
 * Keeps each field in a chain of single-character inputs to one character. A field that holds
 * exactly one character passes focus to the next field, and longer content is cut back to the last
 * character typed.
 */
package app.biometric;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public final class DigitInputWatcher implements TextWatcher {
    public final EditText currentField;
    public final EditText nextField;

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        View view = nextField;
        // Focus moves on only when exactly one character is present. With a null nextField, focus
        // stays put.
        if (view != null && text.length() == 1) {
            view.requestFocus();
        }
        // Keep only the last typed character in this field
        if (text.length() > 1) {
            // If this watcher is attached to currentField, the setText below runs it again with
            // length 1, which then moves focus on. For example, typing 7 into a field holding 3
            // gives "37", which is reset to "7" with the cursor after it.
            String lastChar = String.valueOf(text.charAt(text.length() - 1));
            EditText editText = currentField;
            editText.setText(lastChar);
            editText.setSelection(1);
        }
    }

    public DigitInputWatcher(EditText currentField, EditText nextField) {
        this.currentField = currentField;
        this.nextField = nextField;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
