// Stand-in for Material's AnimationUtils.lerp (library internal under an invented name).
package app.anim;

public final class InterpolationUtil {
    private InterpolationUtil() {
    }

    public static int interpolate(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
