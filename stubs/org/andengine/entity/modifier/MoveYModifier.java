// Stand-in for AndEngine's MoveYModifier: moves an entity along y.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends EntityValueSpanModifier {
    public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
        this(pDuration, pFromY, pToY, null);
    }

    public MoveYModifier(final float pDuration, final float pFromY, final float pToY, final IEaseFunction pEaseFunction) {
        super(pDuration, pFromY, pToY, 0, 0, null, pEaseFunction);
    }

    @Override
    protected void onSetValues(final IEntity pEntity, final float pY, final float pUnused) {
        pEntity.setY(pY);
    }
}
