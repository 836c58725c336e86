/*
 * Keeps a pool of Shell sprites so shells are reused instead of created each time. When no
 * recycled shell is free, GenericPool calls onAllocatePoolItem, which builds one off-screen and
 * attaches it once to the scene's first child, where it stays. Recycling hides it, parks it, stops
 * its updates and clears its dead flag. obtainSprite is the entry point: it resets the shell, then
 * shows it, places it and restarts its lifetime.
 */
package com.talrotor.tiledmap;

import com.fendaro.activity.GameActivity;
import com.talrotor.base.BaseScene;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class ObjectPool extends GenericPool<Shell> {

    private ITextureRegion mTextureRegion;

    /**
     * Activity mã nguồn trò chơi
     */
    protected final GameActivity mParent;

    /**
     * The scene
     */
    private BaseScene mScene;

    /**
     * Throws IllegalArgumentException on a null texture region, since every shell the pool
     * allocates is built from it.
     */
    public ObjectPool(ITextureRegion pTextureRegion, GameActivity pParent, GameScene pScene) {
        if (pTextureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
        mTextureRegion = pTextureRegion;

        mParent = pParent;

        mScene = pScene;
    }

    @Override
    public synchronized Shell obtainPoolItem() {
        Shell shell = super.obtainPoolItem();
        // Đặt lại thuộc tính của bullet
        shell.reset();
        return shell;
    }

    @Override
    public synchronized void recyclePoolItem(final Shell pItem) {

        pItem.clearEntityModifiers();
        pItem.setVisible(false);
        pItem.setPosition(0, -700);
        pItem.setIgnoreUpdate(true);
        pItem.resetDead();
        super.recyclePoolItem(pItem);
    }

    @Override
    protected Shell onAllocatePoolItem() {
        // Only reached when the pool has no free shell.
        Shell shell = new Shell(0, -580, mTextureRegion,
                ResourcesManager.getInstance().vbom);

        shell.setCullingEnabled(true);

        mScene.getFirstChild().attachChild(shell);

        return shell;
    }

    public Shell obtainSprite(float pX, float pY) {

        Shell bs = obtainPoolItem();

        bs.setIgnoreUpdate(false);
        bs.setVisible(true);
        bs.setPosition(pX, pY);
        // Restarts the lifetime clock, so a reused shell does not expire at once because of its
        // old creation time.
        bs.renewTime();

        return bs;
    }
}
