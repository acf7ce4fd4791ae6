// Stand-in for androidx.appcompat's Toolbar: the platform's Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    /** Library internals of the menu row, menu providers and collapse button (AppCompat). */
    public ActionMenuView mMenuView;
    public androidx.core.view.MenuHostHelper mMenuHostHelper = new androidx.core.view.MenuHostHelper();
    public app.callback.ToolbarHolder y0;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
