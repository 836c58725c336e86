// Stand-in for AndEngine's EaseStrongOut: quintic slow-down, 1 - (1 - t)^5.
package org.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction {
    private static final EaseStrongOut INSTANCE = new EaseStrongOut();

    public static EaseStrongOut getInstance() {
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
        return (float) (1 - Math.pow(1 - p, 5));
    }
}
