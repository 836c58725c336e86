// Stand-in for AndEngine's FixedStepPhysicsWorld: steps the Box2D world in fixed steps of
// 1/stepsPerSecond out of the accumulated elapsed time (at most a few per update, the backlog is
// dropped), then moves the connected entities onto their bodies.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
    private static final int STEPS_PER_UPDATE_MAXIMUM = 5;

    private final float mTimeStep;
    private float mSecondsElapsedAccumulator;

    public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep,
            final int pVelocityIterations, final int pPositionIterations) {
        super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
        mTimeStep = 1f / pStepsPerSecond;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        mSecondsElapsedAccumulator += pSecondsElapsed;
        int steps = 0;
        while (mSecondsElapsedAccumulator >= mTimeStep && steps < STEPS_PER_UPDATE_MAXIMUM) {
            mWorld.step(mTimeStep, mVelocityIterations, mPositionIterations);
            mSecondsElapsedAccumulator -= mTimeStep;
            steps++;
        }
        mSecondsElapsedAccumulator %= mTimeStep;
        mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
    }

    @Override
    public void reset() {
        super.reset();
        mSecondsElapsedAccumulator = 0;
    }
}
