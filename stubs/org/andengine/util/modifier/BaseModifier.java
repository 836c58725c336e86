// Stand-in for AndEngine's BaseModifier: the listener, the finished flag and the time run so far.
package org.andengine.util.modifier;

public abstract class BaseModifier<T> implements IModifier<T> {
    protected boolean mFinished;
    protected float mSecondsElapsed;
    /**
     * One listener fixed at construction, where AndEngine's BaseModifier keeps a list that
     * addModifierListener can grow.
     */
    private final IModifierListener<T> mModifierListener;

    public BaseModifier() {
        this(null);
    }

    public BaseModifier(final IModifierListener<T> pModifierListener) {
        mModifierListener = pModifierListener;
    }

    @Override
    public float getSecondsElapsed() {
        return mSecondsElapsed;
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    protected void onModifierStarted(final T pItem) {
        if (mModifierListener != null) {
            mModifierListener.onModifierStarted(this, pItem);
        }
    }

    protected void onModifierFinished(final T pItem) {
        if (mModifierListener != null) {
            mModifierListener.onModifierFinished(this, pItem);
        }
    }
}
