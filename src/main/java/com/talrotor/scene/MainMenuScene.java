/*
 * Builds the main menu screen and its buttons. createScene shows banner ads, works out corner
 * offsets from the crop resolution policy, and initialises GameData. It then attaches the
 * background, a sound toggle, an optional share button, a rocking logo and the play and exit
 * buttons, and finally installs a HUD holding the ad board. Play loads an interstitial ad, hides
 * the banner and asks SceneManager for the game scene. The exit button and the back key both show
 * the ad board. disposeScene tears down the children, modifiers, handlers and touch areas.
 */
package com.talrotor.scene;

import android.content.Intent;

import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.manager.SceneManager;
import com.talrotor.tiledmap.ADboard;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener {

    private HUD hud;

    public AnimatedSprite soundMenu;
    public Sprite playbutton;
    public Sprite sharebutton;
    public Sprite exitbutton;
    public Sprite logo;
    /**
     * Created in createHUD at the end of createScene, which runs before any touch reaches the
     * handlers that use it.
     */
    private ADboard mADboard;

    @Override
    public void createScene() {
        ResourcesManager.getInstance().activity.showBannerAds();
        // The gap between camera size and the policy's user size shifts corner widgets inward;
        // with camera height 600 and user height 560, usedy is 40.
        float usedy = ResourcesManager.CAMERA_HEIGHT - resourcesManager.activity.mCropResolutionPolicy.getUserHeight();
        float usedx = ResourcesManager.CAMERA_WIDTH - resourcesManager.activity.mCropResolutionPolicy.getUserWidth();
        GameData.getInstance().init(ResourcesManager.getInstance().context);
        createBackground();
        soundMenu = new AnimatedSprite(0, 0, ResourcesManager.getInstance().soundMenuRegion, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionUp()){
                    // Tile 0 means sound on; a tap on release toggles to tile 1 and pauses and
                    // mutes both sound and music, and a second tap reverses it.
                    if(getCurrentTileIndex() == 0){
                        setCurrentTileIndex(1);
                        SFXManager.pauseMusic();
                        SFXManager.setSoundMuted(true);
                        SFXManager.setMusicMuted(true);
                    }
                    else{
                        setCurrentTileIndex(0);
                        SFXManager.setSoundMuted(false);
                        SFXManager.setMusicMuted(false);
                        SFXManager.playMusic();
                    }
                }
                return true;
            }
        };
        // x = 1000 - w/2 - usedx puts the right edge at 1000 - usedx; a 100-wide toggle with usedx
        // 0 lands at x 950, and y sits 5 above the bottom offset.
        soundMenu.setPosition(1000 - soundMenu.getWidth()*0.5f - usedx, soundMenu.getHeight()*0.5f + usedy + 5);
        registerTouchArea(soundMenu);
        attachChild(soundMenu);
        // Seeds the toggle from the stored music switch; the off case only pauses music and leaves
        // the mute flags untouched.
        if(GameData.getInstance().getmMusicSwitch() == false)
        {
            soundMenu.setCurrentTileIndex(1);
            SFXManager.pauseMusic();
        }
        else
        {
            soundMenu.setCurrentTileIndex(0);
        }
        

        if(GameData.getInstance().canshowsharebutton){
            // Placed one toggle width plus 10 to the left of the sound toggle at the same y, so it
            // depends on soundMenu already being positioned.
            sharebutton = new Sprite(soundMenu.getX() - soundMenu.getWidth() - 10, soundMenu.getY(), ResourcesManager.getInstance().mShareButtonRegion, vbom){
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.isActionDown()){
                        setScale(1.1f);
                    }
                    if(pSceneTouchEvent.isActionUp()){
                        setScale(1.0f);
                        // Opens the system share chooser with a plain-text message built from the
                        // best score and a store link made from the app's package name.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "SHARE FUNNY GAME");
                        String strText = "My best score is " + String.valueOf(GameData.getInstance().bestscore) + " " + "#99 Bullets: Bird Shooting#" +" \nComing to challenge me!" + "\n" + "https://play.google.com/store/apps/details?id=" + resourcesManager.activity.getApplicationContext().getPackageName();
                        intent.putExtra(
                                Intent.EXTRA_TEXT, strText);
                        // The activity flag is set on the share intent before it is wrapped in the
                        // chooser.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        resourcesManager.activity.startActivity(Intent.createChooser(intent,
                                resourcesManager.activity.getTitle() + " SHARE"));
                    }
                    return true;
                }
            };

            registerTouchArea(sharebutton);
            attachChild(sharebutton);
        }
        logo = new Sprite(500, 360, ResourcesManager.getInstance().mLogoRegion, vbom);

        // A count of -1 loops forever, rocking the logo from -2 to 2 degrees and back, 0.9 seconds
        // each way, for a 1.8 second cycle.
        logo.registerEntityModifier(
                new LoopEntityModifier(
                        null, -1,
                        null,
                        new SequenceEntityModifier(
                                new RotationModifier(0.9f, -2, 2),
                                new RotationModifier(0.9f, 2, -2)                                                          )));
        // Z index 9 with sortChildren draws the logo over the children attached before it; the
        // play and exit buttons are attached after the sort.
        logo.setZIndex(9);
        attachChild(logo);
        sortChildren();
        playbutton = new Sprite(500, 150 , ResourcesManager.getInstance().mPlayButtonRegion, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionUp()){
                    // The interstitial is loaded and the banner hidden before the scene switch, so
                    // the banner is gone from the game scene.
                    ResourcesManager.getInstance().activity.loadInterstitialAds();
                    ResourcesManager.getInstance().activity.hideBannerAds();
                    SceneManager.getInstance().loadGameScene(engine);
                }
                return true;
            }
        };
        registerTouchArea(playbutton);
        attachChild(playbutton);
        exitbutton = new Sprite(0, 0, ResourcesManager.getInstance().mExitButtonRegion, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Scales up on press and back on release, then shows the ad board, the same as the
                // back key.
                if(pSceneTouchEvent.isActionDown()){setScale(1.1f);}
                if(pSceneTouchEvent.isActionUp()){setScale(1.0f); mADboard.show();}
                return true;
            }
        };
        // Half-size offsets place the button's bottom-left corner at (0, usedy).
        exitbutton.setPosition(exitbutton.getWidth()*0.5f, exitbutton.getHeight()*0.5f + usedy);
        registerTouchArea(exitbutton);
        attachChild(exitbutton);
        createHUD();
    }

    private void createHUD()
    {
        hud = new HUD();
        mADboard = new ADboard(0,0, 1000, 128, vbom);
        // Starts below the screen: with height 128, y is -64 - 100 = -164, so the whole board is
        // hidden until it is shown.
        mADboard.setPosition(500, -mADboard.getHeight()*0.5f - 100);
        mADboard.init(hud);
        hud.attachChild(mADboard);
        ResourcesManager.getInstance().camera.setHUD(hud);
    }

    @Override
    public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
        // Returning false leaves scene touches unhandled here; the buttons react through their own
        // onAreaTouched.
        return false;
    }

    @Override
    public void onBackKeyPressed() {
        mADboard.show();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene() {
        // Detaches the children and clears modifiers, update handlers and touch areas before
        // disposing the scene, then requests a garbage collection.
        detachChildren();
        clearEntityModifiers();
        clearUpdateHandlers();
        clearTouchAreas();
        dispose();
        System.gc();
    }

    private void createBackground()
    {
        attachChild(new Sprite(500, 300, resourcesManager.menu_background_region, vbom));
    }
}
