// Stand-in for AndEngine's entity value span modifiers: the base of the move, rotation and scale
// modifiers below.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseValueSpanModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityValueSpanModifier extends BaseValueSpanModifier<IEntity> implements IEntityModifier {
    public EntityValueSpanModifier(final float pDuration, final float pFromA, final float pToA, final float pFromB, final float pToB,
            final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
        super(pDuration, pFromA, pToA, pFromB, pToB, pEntityModifierListener, pEaseFunction);
    }
}
