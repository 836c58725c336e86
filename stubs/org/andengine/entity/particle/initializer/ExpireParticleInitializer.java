// Stand-in for AndEngine's ExpireParticleInitializer: holds the particles' lifetime range in
// seconds.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class ExpireParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    private final float mMinLifeTime;
    private final float mMaxLifeTime;

    public ExpireParticleInitializer(final float pLifeTime) {
        this(pLifeTime, pLifeTime);
    }

    public ExpireParticleInitializer(final float pMinLifeTime, final float pMaxLifeTime) {
        mMinLifeTime = pMinLifeTime;
        mMaxLifeTime = pMaxLifeTime;
    }
}
