// Stand-in for AndEngine's AccelerationParticleInitializer: holds the particles' acceleration.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class AccelerationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    private final float mAccelerationX;
    private final float mAccelerationY;

    public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
        mAccelerationX = pAccelerationX;
        mAccelerationY = pAccelerationY;
    }
}
