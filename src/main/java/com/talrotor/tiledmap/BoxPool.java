/*
 * Pools BoxSprite instances built from one tiled texture region. Each sprite is created once,
 * attached to the scene's first child, and never detached. Recycling only hides it, freezes its
 * updates, moves it to y -700 and clears its flags and tint. obtainSprite resets a sprite and
 * turns it back on at the requested position with its hit flag cleared.
 */
package com.talrotor.tiledmap;

import com.fendaro.activity.GameActivity;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class BoxPool extends GenericPool<BoxSprite> {
	private ITiledTextureRegion mTextureRegion;
	protected final GameActivity mParent;
	private GameScene mScene;

	public BoxPool(final ITiledTextureRegion pTextureRegion, final GameActivity pParent,final GameScene pScene) {
		// The region is checked once here because every sprite this pool allocates is built from
		// it.
		if (pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		} else {
			this.mTextureRegion = pTextureRegion;
			this.mParent = pParent;
			this.mScene=pScene;
		}
	}

	public synchronized BoxSprite obtainPoolItem() {
		BoxSprite box = super.obtainPoolItem();
		// reset runs on every obtain, fresh or recycled, so obtainSprite then only sets the values
		// that differ per use.
		box.reset();
		return box;
	}

	public synchronized void recyclePoolItem(BoxSprite box) {
		box.clearEntityModifiers();
		box.setVisible(false);
		// Parked at (0, -700), below the view, while it waits in the pool.
		box.setPosition(0, -700);
		box.setIgnoreUpdate(true);
		box.autochangedir=false;
		box.isBonusbird=false;
		box.setColor(1,1,1);
		super.recyclePoolItem(box);
	}

	protected BoxSprite onAllocatePoolItem() {
		BoxSprite box = new BoxSprite(0, -580, this.mTextureRegion,ResourcesManager.getInstance().vbom,mScene);
		box.setCullingEnabled(true);
		// The scene must already have a first child when the pool first allocates, since each new
		// box is attached to it.
		this.mScene.getFirstChild().attachChild(box);
		return box;
	}

	public BoxSprite obtainSprite(float pX, float pY) {
		BoxSprite bs = this.obtainPoolItem();
		bs.setIgnoreUpdate(false);
		bs.setVisible(true);
		// The hit flag is cleared so a reused box is not still treated as already hit.
		bs.markHited(false);
		bs.setPosition(pX, pY);
		return bs;
	}
}
