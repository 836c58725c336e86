// Stand-in for AndEngine's IParticleEmitter: the shape new particles spawn in; the stand-in only
// holds it, as no particles exist.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
