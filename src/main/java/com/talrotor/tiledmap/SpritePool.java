/*
 * Keeps a pool of plain sprites for a game scene or the main menu scene. Each new sprite is
 * attached straight to that scene with z-index 1 and stays attached. Recycling only hides it and
 * moves it aside. obtainSprite is the entry point: it resets, shows and places a sprite.
 */
package com.talrotor.tiledmap;

import com.fendaro.activity.GameActivity;
import com.talrotor.base.BaseScene;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePool extends GenericPool<Sprite> {
    private ITextureRegion mTextureRegion;
    protected final GameActivity mParent;
    private BaseScene mScene;
    public SpritePool(ITextureRegion pTextureRegion, GameActivity pParent, GameScene pScene){
        mTextureRegion = pTextureRegion;

        mParent = pParent;

        mScene = pScene;
    }

    /**
     * Works like the other constructor; both scene types end up in the one BaseScene field.
     */
    public SpritePool(ITextureRegion pTextureRegion, GameActivity pParent, MainMenuScene pScene){
        mTextureRegion = pTextureRegion;
        mParent = pParent;
        mScene = pScene;
    }

    @Override
    public synchronized Sprite obtainPoolItem(){
        Sprite sprite = super.obtainPoolItem();
        // Đặt lại thuộc tính của bullet
        sprite.reset();
        return sprite;
    }
    @Override
    public synchronized void recyclePoolItem(final Sprite pItem){
        pItem.setVisible(false);
        // Parked at (0,700), hidden and with updates off until it is obtained again.
        pItem.setPosition(0, 700);
        pItem.setIgnoreUpdate(true);
        super.recyclePoolItem(pItem);
    }
    @Override
    protected Sprite onAllocatePoolItem(){
        Sprite sprite = new Sprite(0, 480, mTextureRegion,
            ResourcesManager.getInstance().vbom);
        mScene.attachChild(sprite);
        // The z-index takes effect when the scene's children are next sorted.
        sprite.setZIndex(1);
        sprite.setVisible(true);
        return sprite;
    }
    public Sprite obtainSprite(float px, float py){
        Sprite sprite = obtainPoolItem();
        // These run after reset in obtainPoolItem, so the caller always gets a visible, updating
        // sprite at (px, py).
        sprite.setIgnoreUpdate(false);
        sprite.setVisible(true);
        sprite.setPosition(px, py);
        return sprite;
    }
}
