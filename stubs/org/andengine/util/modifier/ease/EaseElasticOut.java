// Stand-in for AndEngine's EaseElasticOut: fast start, then a decaying wobble around the end.
package org.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
    private static final EaseElasticOut INSTANCE = new EaseElasticOut();

    public static EaseElasticOut getInstance() {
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
        final double period = 0.3;
        return (float) (Math.pow(2, -10 * p) * Math.sin((p - period / 4) * 2 * Math.PI / period) + 1);
    }
}
