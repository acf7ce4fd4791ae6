/*
 * Dims its whole area with semi-transparent black. When highlightRect is set, it cuts a rounded
 * hole through the dim so the content below shows at full brightness.
 */
package ir.gartario.app.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SpotlightView extends View {
    public final Paint dimPaint;
    public final Paint clearPaint;
    /**
     * Read only in onDraw. After changing it the caller must call invalidate(), because assigning
     * the field does not trigger a redraw.
     */
    public RectF highlightRect;
    public final float cornerRadius = 20f;

    public SpotlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null); // Required for XFERMODE
        dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimPaint.setColor(Color.parseColor("#CC000000")); // Semi-transparent black (80% opacity)
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw full-screen dim
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        // Clear area around highlight if set
        if (highlightRect != null) {
            // Drawn after the dim rectangle so that CLEAR erases those dimmed pixels; drawing it
            // first would leave the dim covering the hole.
            canvas.drawRoundRect(highlightRect, cornerRadius, cornerRadius, clearPaint);
        }
    }
}
