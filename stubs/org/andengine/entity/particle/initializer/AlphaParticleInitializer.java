// Stand-in for AndEngine's AlphaParticleInitializer: no particles exist, so the start alpha is not kept.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class AlphaParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    public AlphaParticleInitializer(final float pAlpha) {
    }
}
