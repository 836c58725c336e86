// Stand-in for AndEngine's IParticleModifier: a change applied to particles over their life; the
// stand-in only holds it, as no particles exist.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public interface IParticleModifier<T extends IEntity> {
}
