/*
 * Builds the level-select screen. createScene centres the camera, adds a background and a HUD with
 * a title and back button, then has a LevelSelector build and show tiles for GameData's current
 * level and selected chapter. The back key and the back button both hide the HUD and ask
 * SceneManager for the world-select scene. The selector and sprite list are static, so all
 * instances share them and each createScene replaces them.
 */
package com.talrotor.scene;

import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.levelselect.LevelSelector;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SceneManager;

import java.util.ArrayList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class LevelSelectScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener {

    /**
     * Static, so the selector made by the latest createScene replaces any earlier one.
     */
    private static LevelSelector levelSelector;
    private HUD mHud;
    private static ArrayList<Sprite> mLevelLists;

    @Override
    public void createScene() {
        // The layout assumes this centre: the title sits at y 570 and the back button's top edge
        // at y 600.
        camera.setCenter(500, 300);
        createBackground();
        createHud();
        initPart();
        // initPart has just made a new list, so this clear runs on an empty list.
        mLevelLists.clear();
        levelSelector =
                new LevelSelector(
                        GameData.getInstance().getCurrentLevel(),
                        GameData.getInstance().SelectedChapter, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT, this, ResourcesManager.getInstance().engine);
        // The same exit-button region is passed for all four tile images, together with the shared
        // font.
        levelSelector.createTiles(
                ResourcesManager.getInstance().mExitButtonRegion,
                ResourcesManager.getInstance().mExitButtonRegion,
                ResourcesManager.getInstance().mExitButtonRegion,
                ResourcesManager.getInstance().mExitButtonRegion,
                ResourcesManager.getInstance().font);

        levelSelector.show();
        // With front-to-back traversal the topmost area gets the touch, and binding on action down
        // keeps sending its move and up events to that area.
        setOnAreaTouchTraversalFrontToBack();
        setOnSceneTouchListener(this);
        setOnAreaTouchListener(this);
        setTouchAreaBindingOnActionDownEnabled(true);
    }

    @Override
    public void onBackKeyPressed() {
        CleanList();
        mHud.setVisible(false);
        SceneManager.getInstance().loadWorldScene(engine);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        // Returns null, so after SceneManager.setScene the manager's current type is null while
        // this screen shows.
        return null;
    }

    @Override
    public void disposeScene() {

    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, ITouchArea touchArea, float v, float v2) {
        return false;
    }

    @Override
    public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
        // Returning true marks every scene touch as handled.
        return true;
    }

    private void initPart()
    {
        mLevelLists = new ArrayList<Sprite>();
    }

    private void CleanList(){
        mLevelLists.clear();
    }

    private void createHud(){
        mHud = new HUD();
        Text title = new Text(500, 570, resourcesManager.font, "Level Select", vbom);
        title.setHorizontalAlign(HorizontalAlign.CENTER);
        mHud.attachChild(title);
        Sprite backbutton = new Sprite(0, 0, ResourcesManager.getInstance().mExitButtonRegion, vbom){

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    // Enlarges the button on press as feedback and restores it on release before
                    // leaving.
                    setScale(1.1f);
                }
                if(pSceneTouchEvent.isActionUp())
                {
                    setScale(1.0f);
                    mHud.setVisible(false);
                    SceneManager.getInstance().loadWorldScene(engine);
                }
                return true;
            }
        };
        // Half the width from x 0 and half the height below y 600 puts the top-left corner at (0,
        // 600); an 80 by 80 sprite lands at (40, 560).
        backbutton.setPosition(backbutton.getWidth()*0.5f, 600 - backbutton.getHeight()*0.5f);
        registerTouchArea(backbutton);
        mHud.attachChild(backbutton);
        // Replaces the camera's HUD; SceneManager clears it again when the next level or world
        // scene loads.
        camera.setHUD(mHud);
    }

    private void createBackground()
    {
        attachChild(new Sprite(500, 300, resourcesManager.mExitButtonRegion, vbom));
    }
}
