/*
 * Lays out and drives the level grid for one chapter. The constructor fixes the grid's top-left
 * corner from the camera size. createTiles places tiles row by row from the top, each showing its
 * number or a rocking lock, and registers each one both as a touch area on the scene and as a
 * child of this entity. show attaches the selector on first use, while hide only flags and hides
 * it; every tile reads that shared mHidden flag before it reacts.
 */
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
 * WorldSelector's counterpart for the levels of one chapter: a grid of COLUMNS x ROWS level tiles
 * (GameData.MAXLEVELS / GameData.MAXWORLDS of them), each registered as a touch area on mScene and
 * reacting only while the selector is shown.
 */
public class LevelSelector extends Entity {

	// ===========================================================
	// Constants
	// ===========================================================

	private final int COLUMNS = 6;
	private final int ROWS = 4;
	private final int TILE_DIMENSION = 90;
	private final int TILE_PADDING = 50;

	// ===========================================================
	// Fields
	// ===========================================================

	private boolean mHidden = true;

	private final int mMaxLevel;
	private final int mChapter;
	private final int mCameraWidth;
	private final int mCameraHeight;

	private final Scene mScene;
	private final Engine mEngine;

	private final float mInitialX;
	private final float mInitialY;

	// ===========================================================
	// Constructors
	// ===========================================================

	public LevelSelector(int pMaxLevel, int pChapter, int pCameraWidth, int pCameraHeight,
			Scene pScene, Engine pEngine) {
		// The highest reached level, counted over all chapters
		mMaxLevel = pMaxLevel;
		mChapter = pChapter;

		mCameraWidth = pCameraWidth;
		mCameraHeight = pCameraHeight;

		mScene = pScene;
		mEngine = pEngine;

		// Left and top edges of the centred grid: 6*90/2 = 270 and 5*50/2 = 125, so a 1000-wide
		// camera gives 500 - 395 = 105; rows step by the tile height plus 15.
		mInitialX = mCameraWidth * 0.5f - (COLUMNS * TILE_DIMENSION) / 2 - ((COLUMNS - 1) * TILE_PADDING) / 2;
		// Top edge of the grid, above the centre because y grows upward here and rows are laid
		// downward from it; a 600-tall camera gives 300 + 180 + 22 = 502, since 45 / 2 rounds down
		// to 22 in integer division.
		mInitialY = mCameraHeight * 0.5f + (ROWS * TILE_DIMENSION) / 2 + ((ROWS - 1) * 15) / 2;
	}

	// ===========================================================
	// Public Method (Logical Method)
	// ===========================================================

	public void createTiles(ITextureRegion pLevelboxTextureRegion,
			ITextureRegion pLockTextureRegion,
			ITextureRegion pStarGlowTextureRegion,
			ITextureRegion pStarDarkTextureRegion, Font pFont) {

		// Tile positions are centres, so the first tile sits half a tile in from the corner: 150,
		// 457 with the numbers above.
		float tempX = mInitialX + TILE_DIMENSION / 2;
		float tempY = mInitialY - TILE_DIMENSION / 2;

		// Integer division; the loops stop at this count or at the 24 slots, whichever comes
		// first, so levels past the 24th of a chapter get no tile.
		int levelsPerChapter = GameData.MAXLEVELS / GameData.MAXWORLDS;
		int currentTileLevel = 1;

		// Both loops test the level count, so a short last row ends partway and no empty rows
		// follow.
		for (int i = 0; i < ROWS && currentTileLevel <= levelsPerChapter; i++) {
			for (int o = 0; o < COLUMNS && currentTileLevel <= levelsPerChapter; o++) {
				// A level is locked past the highest reached level, counted over all chapters
				boolean isLocked = (mChapter - 1) * levelsPerChapter + currentTileLevel > mMaxLevel;

				// Example of the lock test: in chapter 2 with 12 levels a chapter, tile 3 is level
				// 15 overall and stays locked while mMaxLevel is below 15.
				LevelTile levelTile = new LevelTile(tempX, tempY, isLocked, currentTileLevel,
						pLevelboxTextureRegion, pLockTextureRegion, pFont);
				// Runs after the sprite exists because the lock is placed from the tile's own
				// size; further calls do nothing.
				levelTile.attachText();
				// Touch areas belong to the scene, so tiles can still receive touches while the
				// selector is hidden, which is why onAreaTouched checks mHidden.
				mScene.registerTouchArea(levelTile);
				attachChild(levelTile);

				tempX += TILE_DIMENSION + TILE_PADDING;
				currentTileLevel++;
			}

			tempX = mInitialX + TILE_DIMENSION / 2;
			tempY -= TILE_DIMENSION + 15;
		}
	}

	public void show() {
		mHidden = false;

		// Attaches only the first time, so repeated show calls do not attach it twice.
		if (!hasParent())
			mScene.attachChild(this);

		setVisible(true);
	}

	public void hide() {
		// The selector stays attached and its tiles stay registered; only the flag stops taps on
		// them.
		mHidden = true;
		setVisible(false);
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public class LevelTile extends Sprite {

		private Text mTileText;

		private final Font mFont;
		private final boolean mIsLocked;
		private final int mLevelNumber;
		private final ITextureRegion mLockTextureRegion;

		public LevelTile(float pX, float pY, boolean pIsLocked, int pLevelNumber,
				ITextureRegion pLevelboxTextureRegion, ITextureRegion pLockTextureRegion, Font pFont) {
			// Each tile is drawn as a TILE_DIMENSION square whatever the texture's size; the inner
			// class reads the outer mEngine for its buffer manager.
			super(pX, pY, TILE_DIMENSION, TILE_DIMENSION,
					pLevelboxTextureRegion, mEngine.getVertexBufferObjectManager());

			mFont = pFont;
			mIsLocked = pIsLocked;
			mLevelNumber = pLevelNumber;
			mLockTextureRegion = pLockTextureRegion;
		}

		public boolean isLocked() {
			return mIsLocked;
		}

		public int getLevelNumber() {
			return mLevelNumber;
		}

		public void attachText() {
			if (mTileText == null) {
				String tileTextString;

				if (!mIsLocked) {
					tileTextString = String.valueOf(mLevelNumber);
				}
				else {
					// Locked tiles show a wobbling lock instead of their number
					tileTextString = "";
					Sprite lockSprite = new Sprite(0, 0, mLockTextureRegion, mEngine.getVertexBufferObjectManager());
					// Rocks the lock from -3 to 3 degrees and back, 0.7 s each way, without end,
					// since the loop count is -1.
					lockSprite.registerEntityModifier(new LoopEntityModifier(null, -1, null, new SequenceEntityModifier(new RotationModifier(0.7f, -3, 3), new RotationModifier(0.7f, 3, -3))));
					lockSprite.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
					attachChild(lockSprite);
				}

				// Locked tiles still get a Text, empty and sized for zero characters, so mTileText
				// is set either way and blocks a second call.
				mTileText = new Text(TILE_DIMENSION * 0.5f, TILE_DIMENSION * 0.5f, mFont,
						tileTextString, tileTextString.length(), mEngine.getVertexBufferObjectManager());
				mTileText.setScale(0.7f);
				attachChild(mTileText);
			}
		}

		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

			if (!mHidden) {
				if (pSceneTouchEvent.isActionDown()) {
					// Grows the tile while pressed; the down is not consumed here and falls
					// through to the Sprite handling below.
					setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1.0f);

					// Start the level of this chapter if it is unlocked
					if (!mIsLocked || ResourcesManager.getInstance().activity.SKIPLEVEL) {
						// The SKIPLEVEL flag lets locked tiles through as well; hiding first sets
						// mHidden, so the tiles ignore further touches.
						LevelSelector.this.hide();
						SceneManager.getInstance().LoadLevel(getLevelNumber());
					}
					return true;
				}
			}

			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
					pTouchAreaLocalY);
		}
	}

}
