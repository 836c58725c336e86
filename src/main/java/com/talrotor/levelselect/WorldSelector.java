package com.talrotor.levelselect;

import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Grid of COLUMNS x ROWS world tiles; each tile is registered as a touch area on mScene and reacts
 * only while the selector is shown.
 */
public class WorldSelector extends Entity {

	// ===========================================================
	// Constants
	// ===========================================================

	private final int COLUMNS = 4;
	private final int ROWS = 2;
	private final int TILE_DIMENSION = 200;
	private final int TILE_PADDING = 50;

	// ===========================================================
	// Fields
	// ===========================================================

	private boolean mHidden = true;

	private final int mMaxWorld;
	private final int mCameraWidth;
	private final int mCameraHeight;

	private final Scene mScene;
	private final Engine mEngine;
	
	private final float mInitialX;
	private final float mInitialY;

	// ===========================================================
	// Constructors
	// ===========================================================

	public WorldSelector(int pMaxLevel, int pCameraWidth, int pCameraHeight,
			Scene pScene, Engine pEngine) {
		// Convert the highest reached level into the highest unlocked world
		mMaxWorld = (pMaxLevel - 1) / (GameData.MAXLEVELS / GameData.MAXWORLDS) + 1;

		// Pass the width and height of the camera
		mCameraWidth = pCameraWidth;
		mCameraHeight = pCameraHeight;

		// Get the scene and the engine
		mScene = pScene;
		mEngine = pEngine;
		
		// Left edge of the centred grid. Integer halves: 4*200/2 = 400 and 3*50/2 = 75, so a
		// 1280-wide camera gives 640 - 475 = 165.
		mInitialX = mCameraWidth * 0.5f - (COLUMNS * TILE_DIMENSION) / 2 - ((COLUMNS - 1) * TILE_PADDING) / 2;
		// Top edge of the grid, since y grows upward: 2*200/2 = 200 and 1*50/2 = 25, so the edge
		// sits 225 above the camera centre.
		mInitialY = mCameraHeight * 0.5f + (ROWS * TILE_DIMENSION) / 2 + ((ROWS - 1) * TILE_PADDING) / 2;
	}

	// ===========================================================
	// Public Method (Logical Method)
	// ===========================================================

	public void createTiles(ITextureRegion pLevelboxTextureRegion,
			ITextureRegion pLockTextureRegion,
			ITextureRegion pStarGlowTextureRegion,
			ITextureRegion pStarDarkTextureRegion, Font pFont) {
		
		// Sprites are placed by their centre, so the first tile is shifted half a tile right of
		// and below the grid's corner.
		float tempX = mInitialX + TILE_DIMENSION / 2;
		float tempY = mInitialY - TILE_DIMENSION / 2;

		int currentTileLevel = 1;
		LevelTile levelTile;
		boolean isLocked;

		// Create the tiles
		for (int i = 0; i < ROWS; i++) {
			for (int o = 0; o < COLUMNS; o++) {
				// Check to see if the tile must be locked
				isLocked = currentTileLevel <= mMaxWorld ? false : true;

				// Create the tile
				levelTile = new LevelTile(tempX, tempY, isLocked,
						currentTileLevel, pLevelboxTextureRegion,
						pLockTextureRegion,
						pStarGlowTextureRegion, pStarDarkTextureRegion, pFont);
				
				// Attach the text
				levelTile.attachText();

				// Register the tile to receive touch events
				mScene.registerTouchArea(levelTile);

				// Add the tile to the selector
				attachChild(levelTile);

				tempX += TILE_DIMENSION + TILE_PADDING;
				currentTileLevel++;
			}

			tempX = mInitialX + TILE_DIMENSION / 2;
			// Rows step down by the tile height plus 5, not by TILE_PADDING, while columns step by
			// TILE_PADDING.
			tempY -= TILE_DIMENSION + 5;
		}
	}

	public void show() {
		mHidden = false;

		// Attach only once, so repeated show() calls don't add the selector to the scene twice.
		if (!hasParent())
			mScene.attachChild(this);

		setVisible(true);
	}

	public void hide() {
		mHidden = true;
		setVisible(false);
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public class LevelTile extends Sprite {
		// ===========================================================
		// Fields
		// ===========================================================

		private Text mTileText;

		private final Font mFont;
		private final boolean mIsLocked;
		private final int mLevelNumber;
		private final ITextureRegion mLockTextureRegion;

		// ===========================================================
		// Constructors
		// ===========================================================

		public LevelTile(float pX, float pY, boolean pIsLocked,
				int pLevelNumber, ITextureRegion pLevelboxTextureRegion,
				ITextureRegion pLockTextureRegion,
				ITextureRegion pStarGlowTextureRegion,
				ITextureRegion pStarDarkTextureRegion, Font pFont) {
			super(pX, pY, TILE_DIMENSION, TILE_DIMENSION,
					pLevelboxTextureRegion, mEngine.getVertexBufferObjectManager());

			mFont = pFont;
			mIsLocked = pIsLocked;
			mLevelNumber = pLevelNumber;
			mLockTextureRegion = pLockTextureRegion;
		}

		// ===========================================================
		// Getter & Setter
		// ===========================================================

		public boolean isLocked() {
			return mIsLocked;
		}

		public int getLevelNumber() {
			return mLevelNumber;
		}

		// ===========================================================
		// Public Method (Logical Method)
		// ===========================================================

		public void attachText() {
			// Check if the text is attached
			if (mTileText == null) {
				String tileTextString;

				// Check if the world is one of the available worlds
				if (mLevelNumber <= GameData.MAXWORLDS) {
					// If the tile is not locked set the world as the text
					if (!mIsLocked) {
						tileTextString = "World " + String.valueOf(mLevelNumber);
					}
					else {
						// Locked tiles show the lock sprite instead of a label, so their text is
						// empty.
						tileTextString = "";
						
						// Create a sprite to show it's locked
						Sprite lockSprite = new Sprite(0, 0, mLockTextureRegion, mEngine.getVertexBufferObjectManager());
										
						// Make the lock wobble
						lockSprite.registerEntityModifier(new LoopEntityModifier(null, -1, null, new SequenceEntityModifier(new RotationModifier(0.7f, -3, 3), new RotationModifier(0.7f, 3, -3))));
											
						// Set it to the correct position
						lockSprite.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
											
						// Attach the lock
						attachChild(lockSprite);
					}
				}
				// Otherwise the world is not available yet
				else {
					// Tiles above 8 always show this label, whether or not they are locked.
					tileTextString = "COMING\n SOON";
				}

				// Calculate the initial position of the text
				float textPositionX = TILE_DIMENSION * 0.5f;
				float textPositionY = TILE_DIMENSION * 0.5f;

				// Create the text
				mTileText = new Text(textPositionX, textPositionY, mFont,
						tileTextString, tileTextString.length(), mEngine.getVertexBufferObjectManager());

				// Set the text scale
				mTileText.setScale(0.7f);
				// Attach the text
				attachChild(mTileText);
			}
		}

		// ===========================================================
		// Methods for/from SuperClass/Interfaces
		// ===========================================================

		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

			// Check if the selector is shown
			if (!mHidden) {
				// Act depending on the touch
				if (pSceneTouchEvent.isActionDown()) {
					setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1.0f);

					// Check if the world is unlocked
					if (!mIsLocked || ResourcesManager.getInstance().activity.SKIPLEVEL) {
						if (mLevelNumber <= GameData.MAXWORLDS) {
							// Switch to the correct world
							WorldSelector.this.hide();
							SceneManager.getInstance().LoadWorld(getLevelNumber());
						}
					}

					// Return true to mark that the event was handled
					return true;
				}
			}

			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
					pTouchAreaLocalY);
		}
	}

}
