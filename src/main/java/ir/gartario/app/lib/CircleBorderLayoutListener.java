/*
 * One-shot layout listener that resizes an AnimatedCircleBorderView's circle to fit its target
 * view once that view has been laid out.
 */
package ir.gartario.app.lib;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;

public final class CircleBorderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AnimatedCircleBorderView borderView;
    public final View targetView;

    public CircleBorderLayoutListener(AnimatedCircleBorderView borderView, View targetView) {
        this.borderView = borderView;
        this.targetView = targetView;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself before any early return, so it runs only once; if the size
        // is still zero, the circle keeps its old radius.
        targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        AnimatedCircleBorderView borderView = this.borderView;
        // Reads the border view's current targetView rather than this listener's field, so a later
        // setTargetView choice wins.
        View targetView = borderView.targetView;
        if (targetView == null) return;

        int width = targetView.getWidth();
        int height = borderView.targetView.getHeight();
        if (width <= 0 || height <= 0) return;

        // The circle fits the shorter side: a 200 x 120 target gives a radius of 60 and a path
        // length near 377.
        float radius = Math.min(width, height) / 2f;
        borderView.radius = radius;

        // Rebuild the circular path based on the actual target size
        borderView.circlePath = new Path();
        RectF oval = new RectF(-radius, -radius, radius, radius);
        borderView.circlePath.addArc(oval, 0f, 360f);

        // Recalculate path length and refresh
        borderView.pathLength = new PathMeasure(borderView.circlePath, /* forceClosed = */ true).getLength();
        borderView.invalidate();
    }
}
