// Stand-in for AndEngine's BlendFunctionParticleInitializer: nothing is drawn, so the GL blend
// factors are not kept.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class BlendFunctionParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    public BlendFunctionParticleInitializer(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
    }
}
