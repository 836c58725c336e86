// Stand-in for AndEngine's AlphaParticleModifier: no particles exist, so the alpha change over a span
// of particle life is not kept.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class AlphaParticleModifier<T extends IEntity> implements IParticleModifier<T> {
    public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
    }
}
