// Stand-in for the chart library's easing function type: a time curve for chart animations.
package animation;

import android.animation.TimeInterpolator;

public interface Easing extends TimeInterpolator {
}
