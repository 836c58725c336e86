// Stand-in for AndEngine's PointParticleEmitter (every particle spawns at the centre): holds the
// centre.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter extends BaseParticleEmitter {
    public PointParticleEmitter(final float pCenterX, final float pCenterY) {
        super(pCenterX, pCenterY);
    }
}
