/*
 * Shows an exit dialog paired with a sliding ad panel. This transparent rectangle carries one
 * randomly chosen ad image; a dim backdrop and a board with a yes button go on the HUD. init must
 * be called once before show: it packs six images from the "ads/" assets into one atlas, picks an
 * ad index from 1 to 6 and creates all sprites parked off screen. Each show call flips the static
 * isexitmenushowed flag: the first brings the backdrop, board and ad panel in, the next sends them
 * out. Releasing yes ends the process; releasing the ad opens the store listing matching the
 * chosen index.
 */
package com.talrotor.tiledmap;

import android.content.Intent;
import android.net.Uri;

import com.talrotor.manager.ResourcesManager;

import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class ADboard extends Rectangle {
	private int PADDING = 8 * 2;
	private ITextureRegion mExitBoardMenu;
	private ITextureRegion mADRegion;
	private ITextureRegion mStoreRegion;
	private ITextureRegion mYesMenu;
	private ITextureRegion mNoMenu;
	private ITextureRegion mBKMenu;
	private Sprite menuBKSprite;
	private Sprite menuBoardSprite;
	private Sprite menuYesSprite;
	private Sprite menuNoSprite;

	/**
	 * Static, so every ADboard instance shares it; show reads it to decide whether to slide in or
	 * out, and then flips it.
	 */
	public static boolean isexitmenushowed = false;
	private BuildableBitmapTextureAtlas GamesTextureAtlas;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private Random mRandom;
	private int index;
	private HUD hud;
	private Intent intent;

	public ADboard(float px, float py, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(px, py, pWidth, pHeight, pVertexBufferObjectManager);
		// Alpha 0 hides the rectangle's own fill; the ad sprite attached to it keeps its own alpha
		// and is still drawn.
		setAlpha(0);
		mVertexBufferObjectManager = pVertexBufferObjectManager;

	}

	public void init(HUD phud) {
		hud = phud;
		mRandom = new Random(System.currentTimeMillis());
		// nextInt(6) + 1 gives a value from 1 to 6; the same index picks the asset "adN.png" here
		// and the listing in clickAD, so image and target stay matched.
		index =  mRandom.nextInt(6) + 1;
		// The base path is static state of the region factory, so asset loads made afterwards also
		// resolve under "ads/" unless their code sets another path.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("ads/");
		GamesTextureAtlas = new BuildableBitmapTextureAtlas(ResourcesManager.getInstance().activity
				.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mADRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager
				.getInstance().activity, "ad" + index + ".png");
		mStoreRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager
				.getInstance().activity, "store.png");
		mExitBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager
				.getInstance().activity, "menuboard.png");
		mYesMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager
				.getInstance().activity, "menuyes.png");
		mNoMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager
				.getInstance().activity, "menuno.png");
		mBKMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager
				.getInstance().activity, "menubk.png");

		try {
			// The createFromAsset calls only queue sources. build packs them into the 1024x1024
			// atlas with a 1-pixel padding around each source, and load uploads the result. If
			// packing fails, the exception is only logged, load is skipped, and init goes on
			// creating sprites.
			GamesTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			GamesTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		menuBKSprite = new Sprite(0, 0, mBKMenu, mVertexBufferObjectManager);
		// The backdrop waits at (-1000, -1000), out of view, until show moves it to the centre.
		menuBKSprite.setPosition(-1000, -1000);
		hud.attachChild(menuBKSprite);

		menuBoardSprite = new Sprite(0, 0, mExitBoardMenu, mVertexBufferObjectManager);
		// A centre at 1000 + width/2 puts the board's left edge at x 1000, just past the right
		// edge of the 1000-wide layout.
		menuBoardSprite.setPosition(1000.0f + menuBoardSprite.getWidth() * 0.5f, 300);
		hud.attachChild(menuBoardSprite);

		menuYesSprite = new Sprite(0, 0, mYesMenu, mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					// System.exit(0) ends the whole process on release.
					System.exit(0);
				}
				return true;
			}
		};
		// Centred on the board in the board's local coordinates, so it moves with the board as it
		// slides.
		menuYesSprite.setPosition(menuBoardSprite.getWidth() * 0.5f, menuBoardSprite.getHeight() * 0.5f);
		// Touch areas are registered with the HUD because that is where the dialog is drawn.
		hud.registerTouchArea(menuYesSprite);
		menuBoardSprite.attachChild(menuYesSprite);

		Sprite mAD = new Sprite(0, 0, mADRegion, mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					clickAD(index);
				}
				return true;
			}
		};

		// Centred in this rectangle's local space. The ad moves with the rectangle, which the
		// caller must attach to something for it to draw.
		mAD.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
		hud.registerTouchArea(mAD);
		attachChild(mAD);
		Sprite mstoreSprite = new Sprite(0, 0, mStoreRegion, mVertexBufferObjectManager);
		// In the ad's local space: the badge's right edge sits 10 px inside the ad's right edge
		// and its bottom edge 10 px above the ad's bottom.
		mstoreSprite.setPosition(mAD.getWidth() - mstoreSprite.getWidth() * 0.5f - 10, mstoreSprite.getHeight() * 0.5f + 10);
		mAD.attachChild(mstoreSprite);
	}

	/**
	 * Indexes 2 to 6 each open their own listing; any other value, 1 included, falls to the
	 * default case. Each branch sends an ACTION_VIEW intent through the game's activity.
	 */
	private void clickAD(int index) {
		switch (index) {
			case 2:
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=example.listing.two"));
				ResourcesManager.getInstance().activity.startActivity(intent);
				break;
			case 3:
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=example.listing.three"));
				ResourcesManager.getInstance().activity.startActivity(intent);
				break;
			case 4:
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=example.listing.four"));
				ResourcesManager.getInstance().activity.startActivity(intent);
				break;
			case 5:
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=example.listing.five"));
				ResourcesManager.getInstance().activity.startActivity(intent);
				break;
			case 6:
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=example.listing.six"));
				ResourcesManager.getInstance().activity.startActivity(intent);
				break;
			default:
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=example.listing.one"));
				ResourcesManager.getInstance().activity.startActivity(intent);
				break;
		}
	}

	/**
	 * Starts 60 px left of the current position and moves 400 px up over one second. From (500,
	 * -100), the slide runs from (440, -100) to (440, 300). Clearing modifiers first stops any
	 * slide still running.
	 */
	private void showADBoard() {
		clearEntityModifiers();
		registerEntityModifier(new MoveModifier(1.0f, this.getX() - 60, this.getY(), this.getX() - 60, this.getY() + 400,
				EaseStrongOut.getInstance()));
	}

	/**
	 * Mirrors showADBoard: starts 60 px right and moves 400 px down. After a finished show at
	 * (440, 300), this runs from (500, 300) to (500, -100), back where it began.
	 */
	private void hideADBoard() {
		clearEntityModifiers();
		registerEntityModifier(new MoveModifier(1.0f, this.getX() + 60, this.getY(), this.getX() + 60, this.getY() - 400,
				EaseStrongOut.getInstance()));
	}

	public void show() {
		if (!isexitmenushowed) {
			isexitmenushowed = true;
			menuBKSprite.setPosition(500, 300);
			// Scaling to 1020x620 around (500, 300) makes the backdrop span x -10 to 1010 and y
			// -10 to 610, covering the 1000x600 view with a margin.
			menuBKSprite.setScale(1020 / menuBKSprite.getWidth(), 620
					/ menuBKSprite.getHeight());

			menuBoardSprite.clearEntityModifiers();
			// Slides the board's centre from 1000 + w/2 to 1000 - w/2, so its right edge ends at x
			// 1000.
			menuBoardSprite.registerEntityModifier(new MoveModifier(1.0f, 1000.0f + menuBoardSprite.getWidth() * 0.5f,
					menuBoardSprite.getY(), 1000.0f - menuBoardSprite.getWidth() * 0.5f, menuBoardSprite.getY(),
					EaseStrongOut.getInstance()));

			showADBoard();

		} else {
			// Scale is reset before parking, so the next show computes its scale from the unscaled
			// width and height.
			menuBKSprite.setScale(1.0f);
			menuBKSprite.setPosition(-1000, -1000);
			menuBoardSprite.clearEntityModifiers();
			menuBoardSprite.registerEntityModifier(new MoveModifier(1.0f, 1000.0f - menuBoardSprite.getWidth() * 0.5f,
					menuBoardSprite.getY(), menuBoardSprite.getWidth() * 0.5f + 1000.0f, menuBoardSprite.getY(),
					EaseStrongOut.getInstance()));
			hideADBoard();
			isexitmenushowed = false;

		}

	}
}
