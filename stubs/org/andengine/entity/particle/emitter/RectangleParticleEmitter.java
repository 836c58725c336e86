// Stand-in for AndEngine's RectangleParticleEmitter: particles spawn anywhere inside a rectangle
// centred on the emitter's centre.
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter extends BaseParticleEmitter {
    private final float mWidth;
    private final float mHeight;

    public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
        super(pCenterX, pCenterY);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public void getPositionOffset(final float[] pOffset) {
        pOffset[0] = mCenterX + (float) ((Math.random() - 0.5) * mWidth);
        pOffset[1] = mCenterY + (float) ((Math.random() - 0.5) * mHeight);
    }
}
