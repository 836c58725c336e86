package com.fendaro.activity;

import java.util.Random;

import org.andengine.engine.camera.Camera;

/**
 * Camera that can shake: while a shake lasts, every update jolts the centre by up to the intensity
 * in each direction; when it is over the centre goes back to where it was.
 */
public class ShakeCamera extends Camera
{
    private final Random mRandom = new Random();
    private boolean mShaking = false;
    private float mDuration;
    private float mIntensity;
    private float mElapsed;
    private float mCenterX;
    private float mCenterY;

    public ShakeCamera(float pX, float pY, float pWidth, float pHeight)
    {
        super(pX, pY, pWidth, pHeight);
    }

    /**
     * A shake started during another one keeps the centre saved by the first.
     */
    public void shake(float pDuration, float pIntensity)
    {
        // Only the first of overlapping shakes reads the centre, so a jolted centre is never saved
        // as the resting one.
        if (!mShaking)
        {
            mCenterX = getCenterX();
            mCenterY = getCenterY();
        }
        mShaking = true;
        mDuration = pDuration;
        mIntensity = pIntensity;
        // A new shake restarts the timer and replaces duration and intensity.
        mElapsed = 0;
    }

    @Override
    public void onUpdate(float pSecondsElapsed)
    {
        super.onUpdate(pSecondsElapsed);
        if (mShaking)
        {
            mElapsed += pSecondsElapsed;
            if (mElapsed < mDuration)
            {
                // Each jolt is drawn afresh around the saved centre, so offsets never add up;
                // nextFloat * 2 - 1 lies in [-1, 1).
                setCenter(mCenterX + (mRandom.nextFloat() * 2 - 1) * mIntensity, mCenterY + (mRandom.nextFloat() * 2 - 1) * mIntensity);
            }
            else
            {
                // A duration of 0 or less ends the shake on the next update.
                mShaking = false;
                setCenter(mCenterX, mCenterY);
            }
        }
    }
}
