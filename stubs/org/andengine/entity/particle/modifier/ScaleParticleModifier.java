// Stand-in for AndEngine's ScaleParticleModifier: no particles exist, so the scale change over a span
// of particle life is not kept.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class ScaleParticleModifier<T extends IEntity> implements IParticleModifier<T> {
    public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
    }
}
