// Stand-in for androidx.cardview's shadow inset arithmetic.
package app.card;

public final class ShadowPadding {
    private static final double COS_45 = Math.cos(Math.toRadians(45));
    private static final float SHADOW_MULTIPLIER = 1.5f;

    private ShadowPadding() {
    }

    public static float verticalInset(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return (float) (maxShadowSize * SHADOW_MULTIPLIER + (addPaddingForCorners ? (1 - COS_45) * cornerRadius : 0));
    }

    public static float horizontalInset(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return (float) (maxShadowSize + (addPaddingForCorners ? (1 - COS_45) * cornerRadius : 0));
    }
}
