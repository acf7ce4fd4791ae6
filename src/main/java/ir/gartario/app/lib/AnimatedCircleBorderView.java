/*
 * Draws a dashed circle outline centered in the view, with a stroke color blended from borderColor
 * and borderColorEnd. The constructor builds a circlePath of radius 150 and measures its length.
 * setTargetView can later resize the circle to fit another view through
 * CircleBorderLayoutListener. The setters store values that onDraw reads, then request a redraw.
 */
package ir.gartario.app.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AnimatedCircleBorderView extends View {
    public final Paint borderPaint;
    public Path circlePath;
    public int borderColor;
    public int borderColorEnd;
    public float borderWidth;
    public float radius;
    public float dashLength;
    public float dashSpace;
    public View targetView;
    public float pathLength;

    public AnimatedCircleBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderColor = 0xFFFF0000;
        borderColorEnd = 0xFFFF00FF;
        borderWidth = 10f;
        radius = 150f;
        dashLength = 30f;
        dashSpace = 20f;
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        circlePath = new Path();
        // The oval is centered on the origin, so onDraw must translate to the view's center before
        // drawing it.
        RectF oval = new RectF(-radius, -radius, radius, radius);
        circlePath.addArc(oval, 0f, 360f);
        // This is the circumference of the closed path, about 2π·150 ≈ 942 for the default radius.
        // onDraw uses it in the divisor for progress.
        pathLength = new PathMeasure(circlePath, true).getLength();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setBorderColorEnd(int color) {
        borderColorEnd = color;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        // The width is also pushed into the paint because onDraw never sets the stroke width. The
        // other setters only store values that onDraw reads on each draw.
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setDashLength(float length) {
        dashLength = length;
        invalidate();
    }

    public void setDashSpace(float space) {
        dashSpace = space;
        invalidate();
    }

    public void setAnimationDuration(long duration) {
        // No-op
    }

    /**
     * Each call with a non-null view adds a new one-shot listener; passing null only clears
     * targetView.
     */
    public void setTargetView(View view) {
        targetView = view;
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new CircleBorderLayoutListener(this, view));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore bracket the translate and rotate so they do not carry over into later
        // drawing on the same canvas.
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        float rotation = 0f;
        canvas.rotate(rotation);
        // With rotation at 0, progress is 0 and inverse is 1, so each channel equals
        // borderColor's. With the defaults that gives red 255, green 0, blue 0. Color.rgb returns
        // an opaque color, so any alpha in either field is dropped.
        float progress = rotation / (pathLength + dashLength + dashSpace);
        // Blend the start and end colors by progress
        float inverse = 1f - progress;
        int red = (int) (Color.red(borderColorEnd) * progress + Color.red(borderColor) * inverse);
        int green = (int) (Color.green(borderColorEnd) * progress + Color.green(borderColor) * inverse);
        int blue = (int) (Color.blue(borderColorEnd) * progress + Color.blue(borderColor) * inverse);
        borderPaint.setColor(Color.rgb(red, green, blue));
        DashPathEffect dashEffect = new DashPathEffect(new float[]{dashLength, dashSpace}, 0);
        Path dash = new Path();
        PathDashPathEffect dashPathEffect = new PathDashPathEffect(
                dash, dashLength + dashSpace, 0f, PathDashPathEffect.Style.ROTATE
        );
        // ComposePathEffect applies dashPathEffect to the path first and then applies dashEffect
        // to that result.
        borderPaint.setPathEffect(new ComposePathEffect(dashEffect, dashPathEffect));
        canvas.drawPath(circlePath, borderPaint);
        canvas.restore();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        invalidate();
    }

}
