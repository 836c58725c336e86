// Stand-in for AndEngine's AnimatedSprite: a sprite over a tiled region that shows one tile and
// can step through tiles, each for its duration in milliseconds, once, a number of extra times,
// or for ever, telling a listener as it goes.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This stub extends Sprite, unlike AndEngine, where AnimatedSprite extends TiledSprite and gets
 * its tile index and tile count from there.
 */
public class AnimatedSprite extends Sprite {
    public static final int LOOP_CONTINUOUS = -1;

    private int mCurrentTileIndex;
    private boolean mAnimationRunning;
    private long[] mFrameDurations;
    private int[] mFrames;
    private int mFrameIndex;
    private long mFrameElapsed;
    private float mMillisecondsCarry;
    private int mLoopCount;
    private int mRemainingLoopCount;
    private IAnimationListener mAnimationListener;

    public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public ITiledTextureRegion getTiledTextureRegion() {
        return (ITiledTextureRegion) mTextureRegion;
    }

    public int getTileCount() {
        return getTiledTextureRegion().getTileCount();
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    public void setCurrentTileIndex(final int pCurrentTileIndex) {
        if (pCurrentTileIndex < 0 || pCurrentTileIndex >= getTileCount()) {
            throw new IndexOutOfBoundsException("Tile " + pCurrentTileIndex + " of " + getTileCount());
        }
        mCurrentTileIndex = pCurrentTileIndex;
    }

    public void animate(final long pFrameDurationEach, final boolean pLoop) {
        final long[] durations = new long[getTileCount()];
        java.util.Arrays.fill(durations, pFrameDurationEach);
        animate(durations, pLoop);
    }

    public void animate(final long[] pFrameDurations, final boolean pLoop) {
        animate(pFrameDurations, 0, pFrameDurations.length - 1, pLoop);
    }

    public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
        animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 0, null);
    }

    public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount,
            final IAnimationListener pAnimationListener) {
        final int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = pFirstTileIndex + i;
        }
        animate(pFrameDurations, frames, pLoopCount, pAnimationListener);
    }

    public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop, final IAnimationListener pAnimationListener) {
        animate(pFrameDurations, pFrames, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
    }

    public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount, final IAnimationListener pAnimationListener) {
        if (pFrameDurations.length != pFrames.length) {
            throw new IllegalArgumentException("pFrameDurations must have the same length as pFrames.");
        }
        mFrameDurations = pFrameDurations;
        mFrames = pFrames;
        mLoopCount = pLoopCount;
        mRemainingLoopCount = pLoopCount;
        mAnimationListener = pAnimationListener;
        mFrameIndex = 0;
        mFrameElapsed = 0;
        mMillisecondsCarry = 0;
        mAnimationRunning = true;
        setCurrentTileIndex(mFrames[0]);
        if (mAnimationListener != null) {
            mAnimationListener.onAnimationStarted(this, mLoopCount);
        }
    }

    public void stopAnimation(final int pTileIndex) {
        mAnimationRunning = false;
        setCurrentTileIndex(pTileIndex);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (mAnimationRunning) {
            mMillisecondsCarry += pSecondsElapsed * 1000;
            final long milliseconds = (long) mMillisecondsCarry;
            mMillisecondsCarry -= milliseconds;
            mFrameElapsed += milliseconds;
            stepAnimation();
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    private void stepAnimation() {
        final IAnimationListener listener = mAnimationListener;
        while (mAnimationRunning && mFrameElapsed >= mFrameDurations[mFrameIndex]) {
            mFrameElapsed -= mFrameDurations[mFrameIndex];
            final int oldFrameIndex = mFrameIndex;
            if (mFrameIndex + 1 < mFrames.length) {
                mFrameIndex++;
            } else if (mRemainingLoopCount == LOOP_CONTINUOUS || mRemainingLoopCount > 0) {
                if (mRemainingLoopCount > 0) {
                    mRemainingLoopCount--;
                }
                mFrameIndex = 0;
                if (listener != null) {
                    listener.onAnimationLoopFinished(this, mRemainingLoopCount, mLoopCount);
                }
            } else {
                mAnimationRunning = false;
                if (listener != null) {
                    listener.onAnimationFinished(this);
                }
                return;
            }
            setCurrentTileIndex(mFrames[mFrameIndex]);
            if (listener != null) {
                listener.onAnimationFrameChanged(this, oldFrameIndex, mFrameIndex);
            }
        }
    }

    public interface IAnimationListener {
        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }
}
