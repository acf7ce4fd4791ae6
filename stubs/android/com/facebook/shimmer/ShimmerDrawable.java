// Stand-in for Facebook Shimmer's ShimmerDrawable: a light band that sweeps across its bounds while its valueAnimator runs.
package com.facebook.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public final class ShimmerDrawable extends Drawable {
    /** Runs the sweep from 0 to 1, over and over. */
    public final ValueAnimator valueAnimator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();

    public ShimmerDrawable() {
        valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        // These are fixed here, where Shimmer builds them from the Shimmer passed to setShimmer.
        valueAnimator.setDuration(1000L);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> invalidateSelf());
    }

    public boolean isShimmerStarted() {
        return valueAnimator.isStarted();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int width = Math.max(bounds.width(), 1);
        paint.setShader(new LinearGradient(0, 0, width / 2f, 0,
                new int[] {Color.TRANSPARENT, 0x4DFFFFFF, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (!valueAnimator.isStarted() || paint.getShader() == null || bounds.isEmpty()) {
            return;
        }
        float progress = (Float) valueAnimator.getAnimatedValue();
        float dx = -bounds.width() / 2f + progress * bounds.width() * 1.5f;
        matrix.setTranslate(bounds.left + dx, bounds.top);
        paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Shimmer's own setAlpha and setColorFilter do nothing; here they change the band's paint.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
