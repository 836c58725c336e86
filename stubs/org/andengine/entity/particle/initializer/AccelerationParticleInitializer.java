// Stand-in for AndEngine's AccelerationParticleInitializer: no particles exist, so the acceleration
// is not kept.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class AccelerationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
    }
}
