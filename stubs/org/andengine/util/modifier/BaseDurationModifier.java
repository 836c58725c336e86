// Stand-in for AndEngine's BaseDurationModifier: runs for a fixed duration, calling
// onManagedUpdate with the time step and onManagedInitialize when it starts.
package org.andengine.util.modifier;

public abstract class BaseDurationModifier<T> extends BaseModifier<T> {
    protected final float mDuration;
    private boolean mStarted;

    public BaseDurationModifier(final float pDuration, final IModifierListener<T> pModifierListener) {
        super(pModifierListener);
        mDuration = pDuration;
    }

    @Override
    public float getDuration() {
        return mDuration;
    }

    @Override
    public final float onUpdate(final float pSecondsElapsed, final T pItem) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            onManagedInitialize(pItem);
            onModifierStarted(pItem);
        }
        final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
        mSecondsElapsed += used;
        onManagedUpdate(used, pItem);
        if (mSecondsElapsed >= mDuration) {
            mSecondsElapsed = mDuration;
            mFinished = true;
            onModifierFinished(pItem);
        }
        return used;
    }

    @Override
    public void reset() {
        mFinished = false;
        mStarted = false;
        mSecondsElapsed = 0;
    }

    protected abstract void onManagedInitialize(T pItem);

    protected abstract void onManagedUpdate(float pSecondsElapsed, T pItem);
}
