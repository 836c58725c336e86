// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrentIndex;

    /**
     * Any array is kept here unchecked; AndEngine's constructor throws IllegalArgumentException
     * for an empty list, where this one waits until the first update to index into it.
     */
    public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
        mModifiers = pEntityModifiers;
    }

    @Override
    public float getDuration() {
        float duration = 0;
        for (final IEntityModifier modifier : mModifiers) {
            duration += modifier.getDuration();
        }
        return duration;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
        if (mFinished) {
            return 0;
        }
        if (mCurrentIndex == 0 && mSecondsElapsed == 0) {
            onModifierStarted(pEntity);
        }
        float left = pSecondsElapsed;
        while (!mFinished && (left > 0 || mModifiers[mCurrentIndex].getDuration() == 0)) {
            left -= mModifiers[mCurrentIndex].onUpdate(left, pEntity);
            if (mModifiers[mCurrentIndex].isFinished()) {
                mCurrentIndex++;
                if (mCurrentIndex == mModifiers.length) {
                    mFinished = true;
                    onModifierFinished(pEntity);
                }
            }
        }
        mSecondsElapsed += pSecondsElapsed - left;
        return pSecondsElapsed - left;
    }

    @Override
    public void reset() {
        mFinished = false;
        mCurrentIndex = 0;
        mSecondsElapsed = 0;
        for (final IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
