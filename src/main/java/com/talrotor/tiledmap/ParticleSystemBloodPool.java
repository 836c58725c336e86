package com.talrotor.tiledmap;

import com.fendaro.activity.GameActivity;
import com.talrotor.base.BaseScene;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Lớp POOL
 *
 */
public class ParticleSystemBloodPool extends GenericPool<SpriteParticleSystem> {

    /**
     * Chứa những textures
     */
    private ITextureRegion mTextureRegion;

    /**
     * The emitter of the particle system allocated last: each system gets its own, so centring it
     * for one item leaves the spawn point of the other active ones where it is.
     */
    private IParticleEmitter mParticleEmitter;

    /**
     * Activity mã nguồn trò chơi
     */
    protected final GameActivity mParent;

    /**
     * The scene
     */
    private BaseScene mScene;

    /**
     * Only the texture region is checked for null; a null scene fails on the first allocation.
     */
    public ParticleSystemBloodPool(ITextureRegion pTextureRegion, GameActivity pParent, GameScene gamescene) {
        if (pTextureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
        mTextureRegion = pTextureRegion;

        mParent = pParent;

        mScene = gamescene;
    }

    @Override
    public synchronized SpriteParticleSystem obtainPoolItem() {
        SpriteParticleSystem particleSystem = super.obtainPoolItem();
        // Đặt lại thuộc tính của bullet
        particleSystem.reset();
        return particleSystem;
    }

    @Override
    public synchronized void recyclePoolItem(final SpriteParticleSystem pItem) {
        // Spawning is stopped first so no new particles appear while the system is being parked.
        pItem.setParticlesSpawnEnabled(false);
        pItem.clearUpdateHandlers();
        pItem.setVisible(false);
        // Moves the system off-screen as well as hiding it.
        pItem.setPosition(-200, -200);
        pItem.setIgnoreUpdate(true);
        super.recyclePoolItem(pItem);
    }

    @Override
    protected SpriteParticleSystem onAllocatePoolItem() {
        // Circle outline of radius 0.5 at the origin; obtainSprite moves its centre before
        // spawning.
        mParticleEmitter = new CircleOutlineParticleEmitter(0, 0, 0.5f);

        // Spawn rate between 25 and 40 particles, capped at 100 alive at once.
        SpriteParticleSystem particleSystem = new SpriteParticleSystem(mParticleEmitter,
                25, 40, 100,
                mTextureRegion,
                ResourcesManager.getInstance().vbom);

        // Attached to the scene's last child, unlike shells, which go on the first child.
        mScene.getLastChild().attachChild(particleSystem);

        return particleSystem;
    }

    public SpriteParticleSystem obtainSprite(float pX, float pY) {

        SpriteParticleSystem bs = obtainPoolItem();

        bs.setIgnoreUpdate(false);
        bs.setVisible(true);

        // The cast needs the system's emitter to be a BaseParticleEmitter; the
        // CircleOutlineParticleEmitter built here is one.
        BaseParticleEmitter particleEmitter = (BaseParticleEmitter) bs.getParticleEmitter();
        particleEmitter.setCenter(pX, pY);

        // Spawning is turned on last, after the centre is set, so no particles spawn at the old
        // position.
        bs.setParticlesSpawnEnabled(true);

        return bs;
    }

}
