// Stand-in for AndEngine's single/double value span modifiers: moves up to two values from their
// start to their end over the duration, shaped by an ease function.
package org.andengine.util.modifier;

import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class BaseValueSpanModifier<T> extends BaseDurationModifier<T> {
    private final float mFromA;
    private final float mToA;
    private final float mFromB;
    private final float mToB;
    private final IEaseFunction mEaseFunction;

    public BaseValueSpanModifier(final float pDuration, final float pFromA, final float pToA, final float pFromB, final float pToB,
            final IModifierListener<T> pModifierListener, final IEaseFunction pEaseFunction) {
        super(pDuration, pModifierListener);
        mFromA = pFromA;
        mToA = pToA;
        mFromB = pFromB;
        mToB = pToB;
        mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
    }

    @Override
    protected void onManagedInitialize(final T pItem) {
        onSetValues(pItem, mFromA, mFromB);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed, final T pItem) {
        final float percentage = mEaseFunction.getPercentage(getSecondsElapsed(), mDuration);
        onSetValues(pItem, mFromA + (mToA - mFromA) * percentage, mFromB + (mToB - mFromB) * percentage);
    }

    protected abstract void onSetValues(T pItem, float pValueA, float pValueB);
}
