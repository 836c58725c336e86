// Stand-in for AndEngine's BaseModifier: the listeners and the finished flag.
package org.andengine.util.modifier;

import java.util.ArrayList;

public abstract class BaseModifier<T> implements IModifier<T> {
    protected boolean mFinished;
    private boolean mAutoUnregisterWhenFinished = true;
    private final ArrayList<IModifierListener<T>> mModifierListeners = new ArrayList<IModifierListener<T>>();

    public BaseModifier() {
        this(null);
    }

    public BaseModifier(final IModifierListener<T> pModifierListener) {
        if (pModifierListener != null) {
            mModifierListeners.add(pModifierListener);
        }
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public boolean isAutoUnregisterWhenFinished() {
        return mAutoUnregisterWhenFinished;
    }

    @Override
    public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished) {
        mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
    }

    @Override
    public void addModifierListener(final IModifierListener<T> pModifierListener) {
        if (pModifierListener != null) {
            mModifierListeners.add(pModifierListener);
        }
    }

    @Override
    public boolean removeModifierListener(final IModifierListener<T> pModifierListener) {
        return mModifierListeners.remove(pModifierListener);
    }

    protected void onModifierStarted(final T pItem) {
        for (final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(mModifierListeners)) {
            listener.onModifierStarted(this, pItem);
        }
    }

    protected void onModifierFinished(final T pItem) {
        for (final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(mModifierListeners)) {
            listener.onModifierFinished(this, pItem);
        }
    }
}
