// Stand-in for AndEngine's ColorParticleModifier: holds a colour change over a span of particle
// life (seconds).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class ColorParticleModifier<T extends IEntity> implements IParticleModifier<T> {
    private final float mFromTime;
    private final float mToTime;
    private final float mFromRed;
    private final float mToRed;
    private final float mFromGreen;
    private final float mToGreen;
    private final float mFromBlue;
    private final float mToBlue;

    public ColorParticleModifier(final float pFromTime, final float pToTime, final float pFromRed, final float pToRed,
            final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
        mFromTime = pFromTime;
        mToTime = pToTime;
        mFromRed = pFromRed;
        mToRed = pToRed;
        mFromGreen = pFromGreen;
        mToGreen = pToGreen;
        mFromBlue = pFromBlue;
        mToBlue = pToBlue;
    }
}
