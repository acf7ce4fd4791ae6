// Stand-in for emoji2's EmojiEditTextHelper.
package text;

import android.widget.EditText;

public class ViewHolder {
    public final EditText editText;

    /**
     * Only stores the EditText; emoji2's helper also attaches a text watcher.
     */
    public ViewHolder(EditText editText) {
        this.editText = editText;
    }
}
