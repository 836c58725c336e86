// Stand-in for AndEngine's CircleOutlineParticleEmitter (particles spawn on a circle's rim): holds the
// circle's centre; no particles exist, so the radius is not kept.
package org.andengine.entity.particle.emitter;

public class CircleOutlineParticleEmitter extends BaseParticleEmitter {
    public CircleOutlineParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
        super(pCenterX, pCenterY);
    }
}
