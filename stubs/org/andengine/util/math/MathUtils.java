// Stand-in for AndEngine's MathUtils: the angle helpers the game calls.
package org.andengine.util.math;

public final class MathUtils {
    private MathUtils() {
    }

    public static float atan2(final float pY, final float pX) {
        return (float) Math.atan2(pY, pX);
    }

    public static float radToDeg(final float pRad) {
        return (float) Math.toDegrees(pRad);
    }
}
