// Stand-in for AndEngine's ScaleParticleModifier: holds a scale change over a span of particle
// life (seconds).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class ScaleParticleModifier<T extends IEntity> implements IParticleModifier<T> {
    private final float mFromTime;
    private final float mToTime;
    private final float mFromScale;
    private final float mToScale;

    public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
        mFromTime = pFromTime;
        mToTime = pToTime;
        mFromScale = pFromScale;
        mToScale = pToScale;
    }
}
