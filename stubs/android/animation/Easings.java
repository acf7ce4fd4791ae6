// Stand-in for the chart library's easing constants.
package animation;

public final class Easings {
    /** Linear time curve, the library's default. */
    public static final Easing DEFAULT = input -> input;

    private Easings() {
    }
}
