// Stand-in for AndEngine's BaseParticleEmitter: an emitter shape placed by its centre.
package org.andengine.entity.particle.emitter;

public abstract class BaseParticleEmitter implements IParticleEmitter {
    protected float mCenterX;
    protected float mCenterY;

    public BaseParticleEmitter(final float pCenterX, final float pCenterY) {
        mCenterX = pCenterX;
        mCenterY = pCenterY;
    }

    public float getCenterX() { return mCenterX; }
    public float getCenterY() { return mCenterY; }
    public void setCenterX(final float pCenterX) { mCenterX = pCenterX; }
    public void setCenterY(final float pCenterY) { mCenterY = pCenterY; }

    public void setCenter(final float pCenterX, final float pCenterY) {
        mCenterX = pCenterX;
        mCenterY = pCenterY;
    }
}
