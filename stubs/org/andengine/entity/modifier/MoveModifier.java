// Stand-in for AndEngine's MoveModifier: moves an entity from one point to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityValueSpanModifier {
    public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY,
            final IEaseFunction pEaseFunction) {
        this(pDuration, pFromX, pFromY, pToX, pToY, null, pEaseFunction);
    }

    public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY,
            final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
        super(pDuration, pFromX, pToX, pFromY, pToY, pEntityModifierListener, pEaseFunction);
    }

    @Override
    protected void onSetValues(final IEntity pEntity, final float pX, final float pY) {
        pEntity.setPosition(pX, pY);
    }
}
