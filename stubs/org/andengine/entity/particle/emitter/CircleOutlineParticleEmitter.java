// Stand-in for AndEngine's CircleOutlineParticleEmitter: particles spawn on a circle's rim.
package org.andengine.entity.particle.emitter;

public class CircleOutlineParticleEmitter extends BaseParticleEmitter {
    private final float mRadius;

    public CircleOutlineParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
        super(pCenterX, pCenterY);
        mRadius = pRadius;
    }

    @Override
    public void getPositionOffset(final float[] pOffset) {
        final double angle = Math.random() * 2 * Math.PI;
        pOffset[0] = mCenterX + (float) (Math.cos(angle) * mRadius);
        pOffset[1] = mCenterY + (float) (Math.sin(angle) * mRadius);
    }
}
