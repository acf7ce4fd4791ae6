// Stand-in for AppCompat's AppCompatEditText (obfuscated name), the view that receives IME content.
package app.callback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class w_2 extends EditText {
    public w_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
