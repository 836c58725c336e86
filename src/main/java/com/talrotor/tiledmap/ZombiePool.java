/*
 * A pool of Zombie sprites that are reused instead of rebuilt. New zombies get their own copy of
 * the texture region and are attached once to the scene's first child. Recycling freezes, hides
 * and parks them. obtainSprite wakes one up at a given position in the moving state.
 */
package com.talrotor.tiledmap;

import com.fendaro.activity.GameActivity;
import com.talrotor.base.BaseScene;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class ZombiePool extends GenericPool<Zombie> {

    private ITiledTextureRegion mTextureRegion;

    protected final GameActivity mParent;
    private BaseScene mScene;

    public ZombiePool(final ITiledTextureRegion pTextureRegion, final GameActivity pParent, GameScene pScene) {
        // Every allocation deep-copies this region, so a null value is rejected up front.
        if (pTextureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }

        this.mTextureRegion = pTextureRegion;
        this.mParent = pParent;
        this.mScene = pScene;
    }

    @Override
    public synchronized Zombie obtainPoolItem() {
        Zombie sprite = super.obtainPoolItem();
        // Resets entity state left over from the previous use before callers set a position and
        // state.
        sprite.reset();
        return sprite;
    }

    @Override
    public synchronized void recyclePoolItem(final Zombie zombie) {
        zombie.clearEntityModifiers();
        zombie.setVisible(false);
        zombie.setPosition(0, -700);
        zombie.setIgnoreUpdate(true);
        // This only clears the dead flag; hiding and parking are done by the lines above.
        zombie.setDead(false);

        super.recyclePoolItem(zombie);
    }

    @Override
    protected Zombie onAllocatePoolItem() {
        // Each zombie gets its own copy of the region rather than sharing the pool's region.
        final Zombie mSprite = new Zombie(0, -580, this.mTextureRegion.deepCopy(), ResourcesManager.getInstance().vbom);

        mSprite.setCullingEnabled(true);
        // The sprite stays attached through recycling, so only this first allocation adds it to
        // the scene.
        mScene.getFirstChild().attachChild(mSprite);

        return mSprite;
    }

    public Zombie obtainSprite(final float pX, final float pY) {
        final Zombie zombie = this.obtainPoolItem();
        zombie.setIgnoreUpdate(false);
        zombie.setVisible(true);
        zombie.setPosition(pX, pY);
        // If a recycled zombie was still eating, setMoving(true) restores the walk animation
        // before setEating(false) clears the flag.
        zombie.setMoving(true);
        zombie.setEating(false);

        return zombie;
    }

}
