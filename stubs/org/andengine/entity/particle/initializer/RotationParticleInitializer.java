// Stand-in for AndEngine's RotationParticleInitializer: holds the start rotation range in degrees.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class RotationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    private final float mMinRotation;
    private final float mMaxRotation;

    public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
        mMinRotation = pMinRotation;
        mMaxRotation = pMaxRotation;
    }
}
