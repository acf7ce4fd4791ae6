// Stand-in for the chart library's Easing: the time curves of chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Of the library's curves, only Linear exists here.
 */
public final class Easing {
    /** A time curve for chart animations. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Linear time curve, the library's default. */
    public static final EasingFunction Linear = input -> input;

    private Easing() {
    }
}
