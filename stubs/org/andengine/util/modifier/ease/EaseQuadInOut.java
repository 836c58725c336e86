// Stand-in for AndEngine's EaseQuadInOut: quadratic speed-up, then the mirrored slow-down.
package org.andengine.util.modifier.ease;

public class EaseQuadInOut implements IEaseFunction {
    private static final EaseQuadInOut INSTANCE = new EaseQuadInOut();

    public static EaseQuadInOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        if (pSecondsElapsed >= pDuration) {
            return 1; // also a zero duration
        }
        if (pSecondsElapsed <= 0) {
            return 0;
        }
        final double p = pSecondsElapsed / pDuration;
        return (float) (p < 0.5 ? 2 * p * p : 1 - 2 * (1 - p) * (1 - p));
    }
}
