/*
 * Pools FlySprite instances built from one texture region. Each sprite is created once and
 * attached to the scene's first child. Recycling hides it, freezes it, parks it at y -700 and
 * calls resetDead. obtainSprite resets it, brings it back at the given position and calls
 * renewBounce.
 */
package com.talrotor.tiledmap;

import com.fendaro.activity.GameActivity;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class BulletPool extends GenericPool<FlySprite> {
	private ITextureRegion mTextureRegion;
	protected final GameActivity mParent;
	private GameScene mScene;

	public BulletPool(final ITextureRegion pTextureRegion, final GameActivity pParent,final GameScene pScene) {
		// The region is required up front because every allocated sprite is built from it.
		if (pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		} else {
			this.mTextureRegion = pTextureRegion;
			this.mParent = pParent;
			this.mScene=pScene;
		}
	}

	public synchronized FlySprite obtainPoolItem() {
		FlySprite bullet = super.obtainPoolItem();
		bullet.reset();
		return bullet;
	}

	public synchronized void recyclePoolItem(FlySprite bullet) {
		bullet.clearEntityModifiers();
		bullet.setVisible(false);
		bullet.setPosition(0, -700);
		bullet.setIgnoreUpdate(true);
		bullet.resetDead();
		super.recyclePoolItem(bullet);
	}

	protected FlySprite onAllocatePoolItem() {
		FlySprite bullet = new FlySprite(0, -580, this.mTextureRegion,ResourcesManager.getInstance().vbom,mScene);
		bullet.setCullingEnabled(true);
		// The scene needs a first child before the first allocation, because each new sprite is
		// attached there.
		this.mScene.getFirstChild().attachChild(bullet);
		return bullet;
	}

	public FlySprite obtainSprite(float pX, float pY) {
		FlySprite bs = this.obtainPoolItem();
		bs.setIgnoreUpdate(false);
		bs.setVisible(true);
		bs.setPosition(pX, pY);
		// renewBounce is called after the position is set, so the sprite is already in place when
		// it runs.
		bs.renewBounce();
		return bs;
	}
}
