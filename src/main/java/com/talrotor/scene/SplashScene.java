package com.talrotor.scene;

import com.talrotor.base.BaseScene;
import com.talrotor.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * First scene: the splash image in the middle of the 1000x600 layout while the menu loads.
 */
public class SplashScene extends BaseScene {

    private Sprite splash;

    @Override
    public void createScene() {
        // Sprite coordinates are its centre, so 500, 300 is the middle of the layout.
        splash = new Sprite(500, 300, resourcesManager.splash_region, vbom);
        attachChild(splash);
    }

    @Override
    public void onBackKeyPressed() {
        // Nothing to go back to while the game is still loading.
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void disposeScene() {
        // This needs createScene to have run first, or splash is null; the sprite goes before the
        // scene itself.
        splash.detachSelf();
        splash.dispose();
        detachSelf();
        dispose();
    }
}
