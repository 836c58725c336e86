// Stand-in for AndEngine's LoopEntityModifier: repeats a modifier a number of times, or for ever
// with a count of -1.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class LoopEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
    public static final int LOOP_CONTINUOUS = -1;

    private final IEntityModifier mModifier;
    private final int mLoopCount;
    private final ILoopEntityModifierListener mLoopListener;
    private int mLoop;

    public LoopEntityModifier(final IEntityModifierListener pEntityModifierListener, final int pLoopCount,
            final ILoopEntityModifierListener pLoopEntityModifierListener, final IEntityModifier pEntityModifier) {
        super(pEntityModifierListener);
        mLoopCount = pLoopCount;
        mLoopListener = pLoopEntityModifierListener;
        mModifier = pEntityModifier;
    }

    @Override
    public float getDuration() {
        return mLoopCount == LOOP_CONTINUOUS ? Float.POSITIVE_INFINITY : mModifier.getDuration() * mLoopCount;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
        if (mFinished) {
            return 0;
        }
        if (mLoop == 0 && mSecondsElapsed == 0) {
            onModifierStarted(pEntity);
        }
        float left = pSecondsElapsed;
        while (!mFinished && left > 0) {
            final float used = mModifier.onUpdate(left, pEntity);
            left -= used;
            if (mModifier.isFinished()) {
                mLoop++;
                if (mLoopListener != null) {
                    mLoopListener.onLoopFinished(this, mLoop, mLoopCount);
                }
                if (mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount) {
                    mFinished = true;
                    onModifierFinished(pEntity);
                } else {
                    mModifier.reset();
                }
            } else if (used == 0) {
                break;
            }
        }
        mSecondsElapsed += pSecondsElapsed - left;
        return pSecondsElapsed - left;
    }

    @Override
    public void reset() {
        mFinished = false;
        mLoop = 0;
        mSecondsElapsed = 0;
        mModifier.reset();
    }

    /**
     * Only loop ends are reported here; AndEngine's loop listener also has an onLoopStarted
     * callback that is called as each loop begins, which this interface lacks.
     */
    public interface ILoopEntityModifierListener {
        void onLoopFinished(LoopEntityModifier pLoopEntityModifier, int pLoop, int pLoopCount);
    }
}
