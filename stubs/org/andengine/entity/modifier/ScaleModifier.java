// Stand-in for AndEngine's ScaleModifier: scales an entity, both axes together or each apart.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends EntityValueSpanModifier {
    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale,
            final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
        super(pDuration, pFromScale, pToScale, pFromScale, pToScale, pEntityModifierListener, pEaseFunction);
    }

    public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX, final float pFromScaleY,
            final float pToScaleY, final IEaseFunction pEaseFunction) {
        super(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, null, pEaseFunction);
    }

    @Override
    protected void onSetValues(final IEntity pEntity, final float pScaleX, final float pScaleY) {
        pEntity.setScale(pScaleX, pScaleY);
    }
}
