// Stand-in for AndEngine's CircleParticleEmitter: particles spawn anywhere inside a disc.
package org.andengine.entity.particle.emitter;

public class CircleParticleEmitter extends BaseParticleEmitter {
    private final float mRadius;

    public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
        super(pCenterX, pCenterY);
        mRadius = pRadius;
    }

    @Override
    public void getPositionOffset(final float[] pOffset) {
        final double angle = Math.random() * 2 * Math.PI;
        final double distance = mRadius * Math.sqrt(Math.random()); // sqrt spreads points evenly over the area
        pOffset[0] = mCenterX + (float) (Math.cos(angle) * distance);
        pOffset[1] = mCenterY + (float) (Math.sin(angle) * distance);
    }
}
