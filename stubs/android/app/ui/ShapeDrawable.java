// Stand-in for Material's MaterialShapeDrawable: fills its bounds with the state's fill colour.
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ShapeDrawable extends Drawable {
    public final ShapeConstantState state;
    public boolean mutated;
    public boolean sizeFixed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeDrawable(ShapeConstantState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setStyle(state.paintStyle);
        paint.setColor(state.fillColor != null ? state.fillColor.getColorForState(getState(), 0) : 0);
        paint.setAlpha(state.alpha);
        // Only a rounded rectangle in the fill colour is drawn; MaterialShapeDrawable draws its
        // shape model's path with separate fill, stroke and shadow.
        canvas.drawRoundRect(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom,
                state.cornerRadius, state.cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
