// Stand-in for AndEngine's IParticleInitializer: a setting given to each new particle; no
// particles exist, so the system does not keep it.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public interface IParticleInitializer<T extends IEntity> {
}
