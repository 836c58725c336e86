// Stand-in for AndEngine's AlphaParticleModifier: holds an alpha change over a span of particle
// life (seconds).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class AlphaParticleModifier<T extends IEntity> implements IParticleModifier<T> {
    private final float mFromTime;
    private final float mToTime;
    private final float mFromAlpha;
    private final float mToAlpha;

    public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
        mFromTime = pFromTime;
        mToTime = pToTime;
        mFromAlpha = pFromAlpha;
        mToAlpha = pToAlpha;
    }
}
