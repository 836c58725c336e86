// Stand-in for AndEngine's CircleParticleEmitter (particles spawn anywhere inside a disc): holds the
// disc's centre; no particles exist, so the radius is not kept.
package org.andengine.entity.particle.emitter;

public class CircleParticleEmitter extends BaseParticleEmitter {
    public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
        super(pCenterX, pCenterY);
    }
}
