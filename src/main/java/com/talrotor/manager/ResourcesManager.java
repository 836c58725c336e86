/*
 * Holds one shared set of AndEngine graphics and fonts for the splash screen, the menu and the
 * game, along with the engine, activity, camera and buffer manager they are created from.
 * prepareManager must store those references before any load method runs, because every loader
 * reads activity for its texture manager, font manager and assets. Each graphics loader points the
 * shared region factory at an asset folder, creates regions on one or more atlases, then builds
 * and loads those atlases. The matching unload methods release the textures, and other classes
 * read the regions straight from the public fields.
 */
package com.talrotor.manager;

import android.content.Context;

import com.fendaro.activity.GameActivity;
import com.fendaro.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Used as a singleton: INSTANCE is created when the class initializes, and getInstance returns
 * that same object on each call.
 */
public class ResourcesManager {

	public static final int CAMERA_WIDTH = 1000;
	public static final int CAMERA_HEIGHT = 600;
	
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	
	public Engine engine;
	/**
	 * Set only by prepareManager and null until then, so a load call made earlier throws a
	 * NullPointerException when it reads activity.
	 */
	public GameActivity activity;
	public ShakeCamera camera;
	public VertexBufferObjectManager vbom;
	public Context context;
	public Font font;
	public Font fontsmall;
	
	//--------------------------------------------
	// TEXTURES & TEXTURE REGIONS
	//--------------------------------------------
	
	//Game Texture
	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
	/**
	 * Filled from back.png by loadNewGameGraphics; its atlas is built with 0 as the last builder
	 * argument, unlike the other game atlases.
	 */
	public ITextureRegion mGameBackgroundRegion;
	
	//Enemy Texture
	public BuildableBitmapTextureAtlas EnemyTextureAtlas;
	//bird
	public ITiledTextureRegion mBirdRegion;
	
	/**
	 * Single regions from a1.png through a6.png on EnemyTextureAtlas; the b-series below comes
	 * from b1.png through b6.png on the same atlas.
	 */
	public ITextureRegion mA1Region;
	public ITextureRegion mA2Region;
	public ITextureRegion mA3Region;
	public ITextureRegion mA4Region;
	public ITextureRegion mA5Region;
	public ITextureRegion mA6Region;
	
	public ITextureRegion mB1Region;
	public ITextureRegion mB2Region;
	public ITextureRegion mB3Region;
	public ITextureRegion mB4Region;
	public ITextureRegion mB5Region;
	public ITextureRegion mB6Region;
	
	//GameMenu Texture
	public BuildableBitmapTextureAtlas GameMenuTextureAtlas;
	/**
	 * These regions live on GameMenuTextureAtlas, so they exist only after loadGameResources, and
	 * their texture is released by unloadGameTextures.
	 */
	public ITextureRegion mBoardMenu;
	public ITextureRegion mExitMenu;
	public ITextureRegion mRestartMenu;
	public ITextureRegion mNextMenu;
	public ITextureRegion mParticleStarRegion;
	public ITextureRegion mFailedMenu;
	public ITiledTextureRegion launchMenuRegion;
	public ITextureRegion mBullet1Region;
	public ITextureRegion mPop10Region;
	public ITextureRegion mHelp1Region;
	public ITextureRegion mHelp2Region;
	
	
	//Guy Texture
	public BuildableBitmapTextureAtlas GuyTextureAtlas;
	/**
	 * All of these share GuyTextureAtlas, so the images must fit together on one 1024 by 1024
	 * page; adding an image here can make that atlas's build throw.
	 */
	public ITextureRegion mBulletRegion;
	public ITextureRegion mSmokeRegion;//smoke
	public ITextureRegion mShellRegion;//shell
	public ITextureRegion mParticleBloodRegion;//particles
	public ITextureRegion mParticleFireRegion;//particles
	public ITextureRegion mParticleCrashRegion;//particles
	public ITextureRegion mBulletholeRegion;//bullethole
	public ITiledTextureRegion mGunfireRegion;//gun fire
	public ITextureRegion mManBodyRegion;//man body
	public ITiledTextureRegion mManArmRegion;//man arm
	public ITextureRegion mRopeRegion;//rope
	public ITextureRegion mPlatformRegion;//platform
	public ITextureRegion mPlatform3Region;//platform3
	public ITextureRegion mKeyRegion;//key
	public ITextureRegion mShieldupRegion;//shield up
	public ITextureRegion mShielddownRegion;//shield down
	public ITiledTextureRegion mGoodguyRegion;//good guy
	
	
	//--------------------------------------------
	// MENU EXCLUSIVE
	//--------------------------------------------
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	/**
	 * Filled by loadMenuGraphics from gfx/menu/; menuTextureAtlas survives unloadMenuTextures, so
	 * loadMenuTextures can upload it again without recreating these regions.
	 */
	public ITextureRegion menu_background_region;
	
	public ITextureRegion mLogoRegion;
	
	public ITextureRegion mPlayButtonRegion;
	public ITiledTextureRegion soundMenuRegion;
	public ITextureRegion mExitButtonRegion;
	public ITextureRegion mShareButtonRegion;
	
	
	//--------------------------------------------
	// SPLASH EXCLUSIVE
	//--------------------------------------------
	private BitmapTextureAtlas splashTextureAtlas;
	/**
	 * Set by loadSplashScreen and cleared to null by unloadSplashScreen, so it cannot be used
	 * after the splash is unloaded.
	 */
	public ITextureRegion splash_region;
	
	//------------------------------------------------------------------
	// CLASS LOGIC
	//------------------------------------------------------------------
	
	public void loadMenuResources()
	{
		// font and fontsmall are created only on this path, so they stay null until the menu
		// resources have been loaded at least once.
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}
	
	/**
	 * Loads the four game atlases; loadGameFonts has an empty body, so no font is created here.
	 */
	public void loadGameResources()
	{
		loadNewGameGraphics();
		loadGameFonts();
	}
	
	private void loadMenuGraphics()
	{
		// The factory's asset base path is static and shared, so each graphics loader sets it
		// first; without this, the file names below would resolve against whichever folder was set
		// last.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// createFromAsset on a buildable atlas only queues each image, and its position is fixed
		// later when build runs.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
		
		mLogoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "logo.png");
		
		mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play.png");
		soundMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "menu_sound.png", 2, 1);
		mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "exit.png");
		mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "share.png");
		
		try 
		{
			// build lays the queued images out on the atlas and must come before load, which
			// uploads it. If the images do not fit, build throws, the exception is only logged,
			// and load is skipped, leaving the menu regions with no uploaded texture.
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.menuTextureAtlas.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
		
	}
	
	private void loadMenuAudio()
	{
	}
	
	private void loadMenuFonts()
	{
		FontFactory.setAssetBasePath("font/");
		// Each font gets its own 512 by 512 texture; both come from the same font.ttf,
		// anti-aliased, at sizes 48 and 28 with a stroke width of 2.
		ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// white fill, black stroke
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 48, true, 0xFFFFFFFF, 2, 0xFF000000);
		font.load();
		

		// A second texture keeps the small font's glyphs apart from the large font's.
		ITexture mainFontTexture2 = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontsmall = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture2, activity.getAssets(), "font.ttf", 28, true, 0xFFFFFFFF, 2, 0xFF000000);
		fontsmall.load();
	}

	
	private void loadNewGameGraphics()
	{
		
		// Resets the shared base path to gfx/, so game images are not looked up under the
		// gfx/menu/ path that the menu loader sets.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		// Each call creates new atlases and replaces these fields, and unloadGameTextures reaches
		// only the atlases stored here, so it releases only those from the latest call.
		GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		EnemyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		GameMenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		GuyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		//Background
		mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "back.png");
		//Enemy
		mBirdRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "bird.png", 6, 1);
		
		// The bird region above is cut into 6 frames in one row; these a- and b-series images are
		// single regions on the same atlas.
		mA1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "a1.png");
		mA2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "a2.png");
		mA3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "a3.png");
		mA4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "a4.png");
		mA5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "a5.png");
		mA6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "a6.png");
		
		mB1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "b1.png");
		mB2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "b2.png");
		mB3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "b3.png");
		mB4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "b4.png");
		mB5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "b5.png");
		mB6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "b6.png");
		
		
		//Menu
		mBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menuboard.png");
		mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menu_exit.png");
		mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menu_reset.png");
		mNextMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menu_next.png");
		mParticleStarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "particle_star.png");
		mFailedMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "failed.png");
		launchMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameMenuTextureAtlas, activity, "launch.png", 2, 1);
		mBullet1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "bullet1.png");
		mPop10Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "pop10.png");
		
		mHelp1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "help1.png");
		mHelp2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "help2.png");
		
		
		//guy
		mBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "flybullet.png");
		mSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "smoke.png");
		mShellRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "shell.png");
		
		mParticleBloodRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "particle_blood.png");
		mParticleFireRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "particle_fire.png");
		mParticleCrashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "particle_crash.png");
		
		// Gun fire is cut 4 columns by 1 row, while the arm below is 1 column by 2 rows, so the
		// arm's two frames sit one above the other.
		mGunfireRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GuyTextureAtlas, activity, "gunfire.png", 4,1);
		
		mManBodyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "body.png");
		mManArmRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GuyTextureAtlas, activity, "arm.png", 1,2);
		
		mRopeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "rope.png");
		mBulletholeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "bullethole.png");
		
		//map objects
		mPlatformRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "platform.png");
		mPlatform3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "platform3.png");
		mKeyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "key.png");
		mShieldupRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "shieldup.png");
		mShielddownRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "shielddown.png");
		// Two frames side by side, as with launch.png and menu_sound.png.
		mGoodguyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GuyTextureAtlas, activity, "goodguy.png", 2, 1);
		
		try 
		{
			// Every atlas is built before any is loaded. All builds and loads share one try block,
			// so an exception from any build skips the remaining builds and every load, and it is
			// only logged.
			this.GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
			this.EnemyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GameMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GuyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			
			this.GameBackgroundTextureAtlas.load();
			this.EnemyTextureAtlas.load();
			this.GameMenuTextureAtlas.load();
			this.GuyTextureAtlas.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
		
	}
	

	private void loadGameFonts()
	{
		
	}
	
	public void loadSplashScreen()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A plain BitmapTextureAtlas has no build step, so the region is placed explicitly at 0,0
		// and splash.png has to fit within 256 by 256; this atlas uses BILINEAR without
		// premultiplied alpha.
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}
	
	public void unloadSplashScreen()
	{
		// Needs loadSplashScreen to have run first; otherwise splashTextureAtlas is null and this
		// throws.
		splashTextureAtlas.unload();
		splash_region = null;
	}
	
	public void unloadGameTextures()
	{
		// Releases the GPU textures but keeps the region fields, so game sprites should not be
		// drawn until loadGameResources creates fresh atlases; System.gc then asks the VM to
		// reclaim memory.
		GameBackgroundTextureAtlas.unload();
		EnemyTextureAtlas.unload();
		GameMenuTextureAtlas.unload();
		GuyTextureAtlas.unload();
		System.gc();
	}
	
	
	public void unloadMenuTextures()
	{
		// Keeps the atlas object and its packed layout, so loadMenuTextures can upload it again.
		menuTextureAtlas.unload();
	}
	
	public void loadMenuTextures()
	{
		// Needs loadMenuResources to have run once, because menuTextureAtlas is null before then.
		menuTextureAtlas.load();
	}

	
	/**
	 * Stores the shared references on the singleton; this must run before any load method and
	 * before SFXManager is first used, since both read engine, activity or context from here.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, ShakeCamera camera, Context c, VertexBufferObjectManager vbom)
	{
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().context = c;
	}
	
	public static ResourcesManager getInstance()
	{
		return INSTANCE;
	}

}
