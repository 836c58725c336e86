// Stand-in for AndEngine's ParticleSystem: nothing is simulated or drawn; it only holds its
// emitter and the spawn switch.
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;

public class ParticleSystem<T extends IEntity> extends Entity {
    private final IParticleEmitter mParticleEmitter;
    private boolean mParticlesSpawnEnabled = true;

    /**
     * The rates, the maximum and any added initializers and modifiers are all dropped, so, unlike
     * AndEngine, no particle is ever spawned.
     */
    public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
            final int pParticlesMaximum) {
        mParticleEmitter = pParticleEmitter;
    }

    public IParticleEmitter getParticleEmitter() { return mParticleEmitter; }
    public boolean isParticlesSpawnEnabled() { return mParticlesSpawnEnabled; }
    public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) { mParticlesSpawnEnabled = pParticlesSpawnEnabled; }

    public void addParticleInitializer(final IParticleInitializer<T> pParticleInitializer) {
    }

    public void addParticleModifier(final IParticleModifier<T> pParticleModifier) {
    }
}
