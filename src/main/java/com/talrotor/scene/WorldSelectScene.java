/*
 * Builds a world-selection screen: the camera is centred, a background sprite is attached, a HUD
 * with a title and a back button is set on the camera, and a WorldSelector is created for the
 * current level and told to build and show its tiles. Leaving goes through either the back key or
 * a release on the back button; both hide the HUD and ask the SceneManager to load the menu scene.
 * The scene registers itself as both scene and area touch listener, front-to-back, with touch
 * binding on action down.
 */
package com.talrotor.scene;

import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.levelselect.WorldSelector;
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

public class WorldSelectScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener {
	private HUD mHud;
	private static WorldSelector worldSelector;
	private static ArrayList<Sprite> mLevelLists;

	@Override
	public void createScene() {
		// Centring on (500, 300) matches the HUD layout below, which places the title at x 500 and
		// the back button's top edge at y 600.
		camera.setCenter(500, 300);

		createBackground();

		createHud();

		// initPart must run before the clear below: the list is static and stays null until the
		// first initPart call.
		initPart();

		mLevelLists.clear();

		// The selector gets the level GameData reports as current, the camera size, this scene to
		// attach to, and the engine.
		worldSelector = new WorldSelector(GameData.getInstance().getCurrentLevel(), ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT, WorldSelectScene.this,
				ResourcesManager.getInstance().engine);

		// The same exit-button region is passed for all four texture arguments, along with the
		// shared font.
		worldSelector.createTiles(ResourcesManager.getInstance().mExitButtonRegion,
				ResourcesManager.getInstance().mExitButtonRegion,
				ResourcesManager.getInstance().mExitButtonRegion, 
				ResourcesManager.getInstance().mExitButtonRegion, ResourcesManager.getInstance().font);

		worldSelector.show();
		// Front-to-back traversal offers a touch to the topmost area first. Binding on action down
		// keeps later move and up events going to the area that took the down, so the back button
		// still sees its up if the finger slides off.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);
		setTouchAreaBindingOnActionDownEnabled(true);

	}

	@Override
	public void disposeScene() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	@Override
	public void onBackKeyPressed() {
		// The HUD belongs to the camera, not the scene, so it has to be hidden here or it would
		// stay drawn over the menu scene.
		CleanList();
		mHud.setVisible(false);
		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, ITouchArea iTouchArea, float pTouchAreaLocalX,
								 float pTouchAreaLocalY) {
		// Returns false, so this listener never claims an area touch.
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		// Every scene-level touch is reported as consumed.
		return true;
	}

	private void initPart() {
		mLevelLists = new ArrayList<Sprite>();
	}

	private void CleanList() {
		mLevelLists.clear();
	}

	// HUD区域的初始化
	private void createHud() {
		mHud = new HUD();
		
		Text title=new Text(500, 570, resourcesManager.font, "World Select",vbom);
		title.setHorizontalAlign(HorizontalAlign.CENTER);
		mHud.attachChild(title);

		// Scales up to 1.1 on down and back to 1.0 on up, then hides the HUD and loads the menu.
		// It returns true for every event, so touches on it stop here.
		Sprite backbutton=new Sprite(0,0,ResourcesManager.getInstance().mExitButtonRegion,vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{
					this.setScale(1.1f);
				}
				if(pSceneTouchEvent.isActionUp())
				{
					this.setScale(1.0f);
					mHud.setVisible(false);
                    SceneManager.getInstance().loadMenuScene(engine);
				}
				return true;
			}
		};
		
		// With centre anchoring, x = width/2 puts the left edge at 0 and y = 600 - height/2 puts
		// the top edge at 600; an 80x80 region lands at (40, 560).
		backbutton.setPosition(backbutton.getWidth()*0.5f, 600-backbutton.getHeight()*0.5f);
		// Registered with this scene, not the HUD, so its events come through this scene's
		// area-touch traversal.
		registerTouchArea(backbutton);
		mHud.attachChild(backbutton);
		camera.setHUD(mHud);
	}

	/**
	 * Covers the view with a sprite centred on the camera centre (500, 300), using the exit-button
	 * region.
	 */
	private void createBackground() {
		// 加载模式界面 开始显示背景图片
		attachChild(new Sprite(500, 300, resourcesManager.mExitButtonRegion, vbom));
	}
}
