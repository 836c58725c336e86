// Stand-in for AndEngine's CircleParticleEmitter (particles spawn anywhere inside a disc): holds the
// disc's centre and radius.
package org.andengine.entity.particle.emitter;

public class CircleParticleEmitter extends BaseParticleEmitter {
    private final float mRadius;

    public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
        super(pCenterX, pCenterY);
        mRadius = pRadius;
    }
}
