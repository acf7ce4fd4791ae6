// Stand-in for the chart library's ChartAnimator: holds the X and Y phases (0..1) a chart scales its drawing by.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * The library's animator also has animateX and animateY; here a caller must drive the phases.
 */
public class ChartAnimator {
    /** Redraws the owning chart on each animation frame. */
    public final ValueAnimator.AnimatorUpdateListener updateListener;
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    public ChartAnimator(View chart) {
        this.updateListener = animation -> chart.invalidate();
    }

    public float getPhaseX() {
        return phaseX;
    }

    /** Public, as ObjectAnimator finds the "phaseX" property through this setter by name. */
    public void setPhaseX(float phase) {
        phaseX = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseY() {
        return phaseY;
    }

    /** Public, as ObjectAnimator finds the "phaseY" property through this setter by name. */
    public void setPhaseY(float phase) {
        phaseY = Math.max(0f, Math.min(1f, phase));
    }
}
