// Stand-in for androidx.cardview's RoundRectDrawable: a rounded rectangle in the card's colour.
package app.card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundedDrawable extends Drawable {
    public float elevation;
    public float cornerRadius;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shape = new RectF();

    /** Recomputes the drawn rectangle from the given bounds, or the current ones when null. */
    public void updatePath(Rect bounds) {
        // The full bounds are drawn; cardview insets them by the shadow padding when compat
        // padding is on, and neither flag is read here.
        shape.set(bounds != null ? bounds : getBounds());
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        updatePath(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(shape, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
