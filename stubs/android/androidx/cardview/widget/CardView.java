// Stand-in for androidx.cardview's CardView: a FrameLayout with the card's padding flags.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private boolean useCompatPadding;
    private boolean preventCornerOverlap = true;

    public CardView(Context context) {
        super(context);
    }

    /**
     * Layout attributes are ignored, so both padding flags keep their defaults, unlike CardView,
     * which reads them from attrs.
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }
}
