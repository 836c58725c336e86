// Stand-in for AndEngine's ColorParticleModifier: no particles exist, so the colour change over a span
// of particle life is not kept.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class ColorParticleModifier<T extends IEntity> implements IParticleModifier<T> {
    public ColorParticleModifier(final float pFromTime, final float pToTime, final float pFromRed, final float pToRed,
            final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
    }
}
