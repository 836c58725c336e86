// Stand-in for AndEngine's ExpireParticleInitializer: no particles exist, so the lifetime range
// (seconds) is not kept.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class ExpireParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    public ExpireParticleInitializer(final float pLifeTime) {
        this(pLifeTime, pLifeTime);
    }

    public ExpireParticleInitializer(final float pMinLifeTime, final float pMaxLifeTime) {
    }
}
