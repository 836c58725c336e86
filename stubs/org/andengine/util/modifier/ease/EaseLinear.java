// Stand-in for AndEngine's EaseLinear.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {
    private static final EaseLinear INSTANCE = new EaseLinear();

    public static EaseLinear getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        // A duration of zero or less gives 1 here, where AndEngine's EaseLinear only divides.
        return pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
    }
}
