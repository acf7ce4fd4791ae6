// Stand-in for Facebook Shimmer's ShimmerFrameLayout: a FrameLayout that draws a sweeping light band (shimmer.ShimmerAnimator) over its children while started.
package com.facebook.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import shimmer.ShimmerAnimator;

public class ShimmerFrameLayout extends FrameLayout {
    /** The shimmer drawable (mShimmerDrawable). */
    public final ShimmerAnimator L = new ShimmerAnimator();
    private boolean stoppedBecauseHidden;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        L.setCallback(this);
    }

    public void startShimmer() {
        if (!L.valueAnimator.isStarted() && L.getCallback() != null) {
            L.valueAnimator.start();
        }
    }

    public void stopShimmer() {
        stoppedBecauseHidden = false;
        L.valueAnimator.cancel();
    }

    public boolean isShimmerStarted() {
        return L.isShimmerStarted();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        L.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        L.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == L || super.verifyDrawable(who);
    }

    /** Hidden, it stops; shown again, it goes on if it was running when hidden. */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (L == null) {
            // Called from View's constructor, before the drawable exists.
            return;
        }
        if (visibility != VISIBLE) {
            if (L.valueAnimator.isStarted()) {
                L.valueAnimator.cancel();
                stoppedBecauseHidden = true;
            }
        } else if (stoppedBecauseHidden) {
            stoppedBecauseHidden = false;
            startShimmer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        L.valueAnimator.cancel();
    }
}
