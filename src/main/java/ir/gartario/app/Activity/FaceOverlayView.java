/*
 * Draws a face-framing mask: a dark, almost opaque layer over the whole view with a transparent
 * oval cut out of it. The oval is outlined by a wide translucent glow and a thin solid border, and
 * eight short white lines form corner brackets around it. onSizeChanged computes the oval's bounds
 * from the view size and onDraw reads them, so the oval is empty until the view is first sized.
 */
package ir.gartario.app.Activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

public class FaceOverlayView extends View {
   public final Paint overlayPaint;
   public final Paint borderPaint;
   public final Paint glowPaint;
   public final Paint cornerPaint;
   /**
    * CLEAR erases the pixels under whatever shape is drawn, making that area fully transparent so
    * content beneath shows through.
    */
   public final Paint clearPaint;
   public final RectF faceRect;

   public FaceOverlayView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.faceRect = new RectF();

      this.overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.overlayPaint.setColor(Color.parseColor("#EE0A0E14"));
      this.overlayPaint.setStyle(Paint.Style.FILL);

      this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.glowPaint.setColor(Color.parseColor("#3300F5D4"));
      this.glowPaint.setStyle(Paint.Style.STROKE);
      this.glowPaint.setStrokeWidth(24.0F);

      this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.borderPaint.setColor(Color.parseColor("#00F5D4"));
      this.borderPaint.setStyle(Paint.Style.STROKE);
      this.borderPaint.setStrokeWidth(6.0F);

      this.cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.cornerPaint.setColor(Color.parseColor("#FFFFFF"));
      this.cornerPaint.setStyle(Paint.Style.STROKE);
      this.cornerPaint.setStrokeWidth(8.0F);
      this.cornerPaint.setStrokeCap(Paint.Cap.ROUND);

      this.clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      // A hardware layer gives the view its own buffer, so CLEAR erases only this view's dark
      // layer instead of punching through to the window.
      this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
   }

   @Override
   public final void onDraw(@NonNull Canvas canvas) {
      super.onDraw(canvas);

      float w = (float)this.getWidth();
      float h = (float)this.getHeight();
      canvas.drawRect(0.0F, 0.0F, w, h, this.overlayPaint);

      // Order matters: the hole is cleared first and the strokes drawn afterwards, so the 24 px
      // glow and the 6 px border on top of it stay visible around the hole.
      canvas.drawOval(this.faceRect, this.clearPaint);
      canvas.drawOval(this.faceRect, this.glowPaint);
      canvas.drawOval(this.faceRect, this.borderPaint);

      // Corner brackets just outside the oval's bounding box.
      float offset = 10.0F;
      float len = 40.0F;
      RectF rect = this.faceRect;
      // Each corner pairs a 40 px vertical arm with a 50 px horizontal arm, both starting 10 px
      // outside the oval's side. For example, with left at 100, the vertical arm sits at x 90 and
      // the top arm runs from x 90 to 140.
      canvas.drawLine(rect.left - offset, rect.top + len, rect.left - offset, rect.top, this.cornerPaint);
      canvas.drawLine(rect.left - offset, rect.top, rect.left + len, rect.top, this.cornerPaint);
      canvas.drawLine(rect.right + offset - len, rect.top, rect.right + offset, rect.top, this.cornerPaint);
      canvas.drawLine(rect.right + offset, rect.top, rect.right + offset, rect.top + len, this.cornerPaint);
      canvas.drawLine(rect.left - offset, rect.bottom - len, rect.left - offset, rect.bottom, this.cornerPaint);
      canvas.drawLine(rect.left - offset, rect.bottom, rect.left + len, rect.bottom, this.cornerPaint);
      canvas.drawLine(rect.right + offset - len, rect.bottom, rect.right + offset, rect.bottom, this.cornerPaint);
      canvas.drawLine(rect.right + offset, rect.bottom - len, rect.right + offset, rect.bottom, this.cornerPaint);
   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);

      // The oval is 70% of the width and 46% of the height, centered and raised 30 px. For
      // example, a 1000x2000 view gives bounds (150, 510, 850, 1430).
      float rectWidth = (float)w * 0.70F;
      float rectHeight = (float)h * 0.46F;
      float left = ((float)w - rectWidth) / (float)2;
      float top = (((float)h - rectHeight) / (float)2) - (float)30;
      this.faceRect.set(left, top, left + rectWidth, top + rectHeight);
   }
}
