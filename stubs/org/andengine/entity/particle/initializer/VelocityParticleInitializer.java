// Stand-in for AndEngine's VelocityParticleInitializer: holds the start velocity ranges, which
// may be changed at run time.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    private float mMinVelocityX;
    private float mMaxVelocityX;
    private float mMinVelocityY;
    private float mMaxVelocityY;

    public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY,
            final float pMaxVelocityY) {
        setVelocityX(pMinVelocityX, pMaxVelocityX);
        setVelocityY(pMinVelocityY, pMaxVelocityY);
    }

    public void setVelocityX(final float pMinVelocityX, final float pMaxVelocityX) {
        mMinVelocityX = pMinVelocityX;
        mMaxVelocityX = pMaxVelocityX;
    }

    public void setVelocityY(final float pMinVelocityY, final float pMaxVelocityY) {
        mMinVelocityY = pMinVelocityY;
        mMaxVelocityY = pMaxVelocityY;
    }
}
