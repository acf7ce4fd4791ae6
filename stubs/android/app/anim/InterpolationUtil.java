// Stand-in for Material's AnimationUtils.lerp.
package app.anim;

public final class InterpolationUtil {
    private InterpolationUtil() {
    }

    public static int interpolate(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
