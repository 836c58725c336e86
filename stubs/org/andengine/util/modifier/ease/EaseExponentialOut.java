// Stand-in for AndEngine's EaseExponentialOut: fast start, slowing exponentially to the end.
package org.andengine.util.modifier.ease;

public class EaseExponentialOut implements IEaseFunction {
    private static final EaseExponentialOut INSTANCE = new EaseExponentialOut();

    public static EaseExponentialOut getInstance() {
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
        return (float) (1 - Math.pow(2, -10 * p));
    }
}
