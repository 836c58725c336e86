// Stand-in for AndEngine's RectangleParticleEmitter (particles spawn anywhere inside a rectangle
// centred on the emitter's centre): holds the centre; no particles exist, so the size is not kept.
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter extends BaseParticleEmitter {
    public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
        super(pCenterX, pCenterY);
    }
}
