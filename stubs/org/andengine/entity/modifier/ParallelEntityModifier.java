// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together; it ends when the
// longest one ends.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class ParallelEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
    private final IEntityModifier[] mModifiers;

    /**
     * Any array is kept here unchecked, and an empty one finishes on its first update; AndEngine's
     * constructor throws IllegalArgumentException for an empty list.
     */
    public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
        mModifiers = pEntityModifiers;
    }

    @Override
    public float getDuration() {
        float duration = 0;
        for (final IEntityModifier modifier : mModifiers) {
            duration = Math.max(duration, modifier.getDuration());
        }
        return duration;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
        if (mFinished) {
            return 0;
        }
        if (mSecondsElapsed == 0) {
            onModifierStarted(pEntity);
        }
        float used = 0;
        boolean allFinished = true;
        for (final IEntityModifier modifier : mModifiers) {
            used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pEntity));
            allFinished &= modifier.isFinished();
        }
        mSecondsElapsed += used;
        if (allFinished) {
            mFinished = true;
            onModifierFinished(pEntity);
        }
        return used;
    }

    @Override
    public void reset() {
        mFinished = false;
        mSecondsElapsed = 0;
        for (final IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
