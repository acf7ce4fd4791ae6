// Stand-in for androidx.cardview's CardViewDelegate: the card and its background.
package app.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewHolder {
    public Drawable background;
    public View cardView;
    public final android.graphics.Rect contentPadding = new android.graphics.Rect();

    /** Sets the card's shadow padding around its content padding. */
    public void setPadding(int left, int top, int right, int bottom) {
        cardView.setPadding(left + contentPadding.left, top + contentPadding.top,
                right + contentPadding.right, bottom + contentPadding.bottom);
    }
}
