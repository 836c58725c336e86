// Stand-in for AndEngine's RotationModifier: turns an entity from one angle to another (degrees).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends EntityValueSpanModifier {
    public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
        super(pDuration, pFromRotation, pToRotation, 0, 0, null, null);
    }

    @Override
    protected void onSetValues(final IEntity pEntity, final float pRotation, final float pUnused) {
        pEntity.setRotation(pRotation);
    }
}
