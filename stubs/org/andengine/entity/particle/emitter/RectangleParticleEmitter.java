// Stand-in for AndEngine's RectangleParticleEmitter (particles spawn anywhere inside a rectangle
// centred on the emitter's centre): holds the centre and the rectangle's size.
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter extends BaseParticleEmitter {
    private final float mWidth;
    private final float mHeight;

    public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
        super(pCenterX, pCenterY);
        mWidth = pWidth;
        mHeight = pHeight;
    }
}
