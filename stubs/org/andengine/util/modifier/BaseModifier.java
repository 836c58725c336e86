// Stand-in for AndEngine's BaseModifier: the listener and the finished flag.
package org.andengine.util.modifier;

public abstract class BaseModifier<T> implements IModifier<T> {
    protected boolean mFinished;
    private final IModifierListener<T> mModifierListener;

    public BaseModifier() {
        this(null);
    }

    public BaseModifier(final IModifierListener<T> pModifierListener) {
        mModifierListener = pModifierListener;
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
