// Stand-in for AndEngine's RotationParticleInitializer: no particles exist, so the start rotation
// range is not kept.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class RotationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
    }
}
