// Stand-in for AndEngine's ColorParticleInitializer: holds the particles' start colour.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class ColorParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    private final float mRed;
    private final float mGreen;
    private final float mBlue;

    public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }
}
