// Stand-in for AndEngine's VelocityParticleInitializer: no particles exist, so the start velocity
// ranges, which may be changed at run time, are not kept.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY,
            final float pMaxVelocityY) {
    }

    public void setVelocityX(final float pMinVelocityX, final float pMaxVelocityX) {
    }

    public void setVelocityY(final float pMinVelocityY, final float pMaxVelocityY) {
    }
}
