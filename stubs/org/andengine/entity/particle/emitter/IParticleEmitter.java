// Stand-in for AndEngine's IParticleEmitter: the shape new particles spawn in.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
    /** Writes a random spawn point (x into [0], y into [1]) within the emitter's shape. */
    void getPositionOffset(float[] pOffset);
}
