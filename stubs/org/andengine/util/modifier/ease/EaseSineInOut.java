// Stand-in for AndEngine's EaseSineInOut: speed-up and slow-down along half a cosine wave.
package org.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction {
    private static final EaseSineInOut INSTANCE = new EaseSineInOut();

    public static EaseSineInOut getInstance() {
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
        return (float) (0.5 * (1 - Math.cos(Math.PI * p)));
    }
}
