// Stand-in for AndEngine's IParticleInitializer: a setting given to each new particle; the
// stand-in only holds it, as no particles exist.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public interface IParticleInitializer<T extends IEntity> {
}
