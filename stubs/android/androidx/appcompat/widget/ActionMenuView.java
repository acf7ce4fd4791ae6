// Stand-in for AppCompat's ActionMenuView: the toolbar's menu row, holding its presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.callback.OverflowPresenter;

public class ActionMenuView extends LinearLayout {
    public OverflowPresenter mPresenter;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
