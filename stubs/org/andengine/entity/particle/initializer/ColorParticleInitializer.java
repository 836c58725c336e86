// Stand-in for AndEngine's ColorParticleInitializer: no particles exist, so the start colour is not kept.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class ColorParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
    }
}
