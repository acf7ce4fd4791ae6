// Stand-in for Facebook Shimmer's ShimmerFrameLayout: a FrameLayout that draws a sweeping light band (com.facebook.shimmer.ShimmerDrawable) over its children while started.
package com.facebook.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerDrawable;

public class ShimmerFrameLayout extends FrameLayout {
    /** The drawable that paints the shimmer over the children. */
    public final ShimmerDrawable mShimmerDrawable = new ShimmerDrawable();
    private boolean stoppedBecauseHidden;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        // The shimmer attributes in attrs are not read, and nothing starts the sweep on attach;
        // Shimmer's layout reads them and, by default, starts on its own.
        super(context, attrs);
        setWillNotDraw(false);
        mShimmerDrawable.setCallback(this);
    }

    public void startShimmer() {
        if (!mShimmerDrawable.valueAnimator.isStarted() && mShimmerDrawable.getCallback() != null) {
            mShimmerDrawable.valueAnimator.start();
        }
    }

    public void stopShimmer() {
        stoppedBecauseHidden = false;
        mShimmerDrawable.valueAnimator.cancel();
    }

    public boolean isShimmerStarted() {
        return mShimmerDrawable.isShimmerStarted();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mShimmerDrawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mShimmerDrawable.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mShimmerDrawable || super.verifyDrawable(who);
    }

    /** Hidden, it stops; shown again, it goes on if it was running when hidden. */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mShimmerDrawable == null) {
            // Called from View's constructor, before the drawable exists.
            return;
        }
        if (visibility != VISIBLE) {
            if (mShimmerDrawable.valueAnimator.isStarted()) {
                mShimmerDrawable.valueAnimator.cancel();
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
        mShimmerDrawable.valueAnimator.cancel();
    }
}
