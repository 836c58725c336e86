/*
 * Runs one level of an AndEngine shooting game on a Box2D world. createScene loads a TMX map and
 * passes each map object to Entities.addEntity, then builds the shooter, the particle systems and
 * the HUD, and registers the physics world and a per-frame handler on this scene. Touches in the
 * lower-left area rotate the arm, and touches on the right fire pooled bullets, while a timer on
 * wall-clock milliseconds launches flying BoxSprite formations and culls those that leave the play
 * area. Shells, bullets and boxes enter through buffer lists and leave through removal lists, so
 * the live lists are not changed while they are iterated. Public hit and crash methods spawn
 * pooled debris bodies, particle bursts and radial impulses, and body changes from callbacks are
 * posted with runOnUpdateThread. The round ends on a HUD score board whose buttons reload this
 * scene or return to the menu.
 */
package com.talrotor.scene;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talrotor.base.BaseScene;
import com.talrotor.base.CoolDown;
import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.manager.SceneManager;
import com.talrotor.tiledmap.BoxPool;
import com.talrotor.tiledmap.BoxSprite;
import com.talrotor.tiledmap.BulletPool;
import com.talrotor.tiledmap.Entities;
import com.talrotor.tiledmap.FlySprite;
import com.talrotor.tiledmap.KeySprite;
import com.talrotor.tiledmap.ObjectPool;
import com.talrotor.tiledmap.ParticleSystemBloodPool;
import com.talrotor.tiledmap.ParticleSystemCrashPool;
import com.talrotor.tiledmap.PlatformSprite;
import com.talrotor.tiledmap.PlayerSprite;
import com.talrotor.tiledmap.Rope;
import com.talrotor.tiledmap.Shell;
import com.talrotor.tiledmap.Zombie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXObjectGroupProperty;
import org.andengine.extension.tmx.TMXObjectProperty;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseQuadInOut;

/**
 * Serves as the scene touch listener, which aims and fires in onSceneTouchEvent, and as the area
 * touch listener. The board buttons handle their own touches by overriding onAreaTouched on their
 * sprites.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener {
	
	/**
	 * Collision categories, one bit each. Box2D lets two fixtures touch only when each fixture's
	 * mask contains the other's category bit, given a group index of 0 as in every definition
	 * below.
	 */
	private final static short WALL = 0x0001;
	private final static short WALL2 = 0x0040;
	private final static short OBJECT = 0x0002;
	
    private final static short SHELL = 0x0004;
    private final static short BODY = 0x0010;
    private final static short FULLBODY = 0x0020;
    /**
     * The three debris masks all equal 0x0040, the WALL2 bit. Shells and body pieces therefore
     * collide with WALL2 fixtures and with nothing else, not even one another.
     */
    private final static short MASK_SHELL = 0x0040;
    private final static short MASK_BODY = 0x0040;
    private final static short MASK_FULLBODY = 0x0040;

    /**
     * MASK is WALL | WALL2 (0x0001 + 0x0040). MASK_WALL is WALL | SHELL (0x0001 + 0x0004).
     * MASK_WALL2 is SHELL | BODY | FULLBODY (0x0004 + 0x0010 + 0x0020 = 0x0034).
     */
    private final static short MASK = 0x0041;
    private final static short MASK_WALL = 0x005;
    private final static short MASK_WALL2 = 0x0034;
	
	/**
	 * Arguments are density, elasticity, friction, sensor flag, category bits, mask bits and group
	 * index. Worked check: a shell against a WALL fixture gets no contact, because MASK_WALL holds
	 * SHELL but MASK_SHELL lacks WALL. Against WALL2 both masks match, so the two collide.
	 */
	public final static FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.0f, 0.2f, false, WALL, MASK_WALL, (short) 0);
	/**
	 * Sensor fixture: Box2D reports its contacts to the contact listener but applies no collision
	 * response to them.
	 */
	public final static FixtureDef STATIC_GOAL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0f, 0.0f, 10f, true, WALL, MASK, (short) 0);
	public final static FixtureDef OBJECT_LEVEL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(3.0f, 0.2f, 10f, false, OBJECT, MASK, (short) 0);
	/**
	 * Same filter and friction as OBJECT_LEVEL_FIXTURE_DEF with ten times the density. A body of
	 * equal size is ten times heavier and gains a tenth of the velocity from the same impulse.
	 */
	public final static FixtureDef OBJECTBOX3_LEVEL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(30.0f, 0.2f, 10f, false, OBJECT, MASK, (short) 0);	
	public final static FixtureDef OBJECTBOX5_LEVEL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(3.0f, 0.6f, 0.3f, false, OBJECT, MASK, (short) 0);
        public final static FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.1f, 0.1f, false, OBJECT, MASK, (short) 0);
        
    /**
     * Shell and body-piece definitions. addShell uses OBJECT_SHELL_FIXTURE_DEF, and both explode
     * methods use OBJECT_BODY_FIXTURE_DEF.
     */
    public final static FixtureDef OBJECT_SHELL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10.0f, 0.5f, 0.5f, false, SHELL, MASK_SHELL, (short) 0);
    public final static FixtureDef OBJECT_BODY_FIXTURE_DEF = PhysicsFactory.createFixtureDef(5.0f, 0.3f, 0.6f, false, BODY, MASK_BODY, (short) 0);
    public final static FixtureDef OBJECT_BODYOTHER_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10.0f, 0.3f, 0.1f, false, FULLBODY, MASK_FULLBODY, (short) 0);
    public final static FixtureDef OBJECT_BODYLEG_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10.0f, 0.3f, 0.1f, false, FULLBODY, MASK_FULLBODY, (short) 0);
        
    /**
     * Density 100 is the highest of the set, so a body built from it changes velocity the least
     * under launchBomb impulses.
     */
    public final static FixtureDef OBJECT_ITEM_FIXTURE_DEF = PhysicsFactory.createFixtureDef(100.0f, 0.1f, 1f, false, OBJECT, MASK, (short) 0);
    /**
     * Friction 8.5 is far above the other definitions. Box2D mixes the friction of two fixtures as
     * the square root of their product, so a body piece with 0.6 gets about sqrt(5.1) ≈ 2.26 on
     * this surface.
     */
    public final static FixtureDef WALL2_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.0f, 8.5f, false, WALL2, MASK_WALL2, (short) 0);

    /**
     * Frame durations in milliseconds for the recoil played in addBullet. They add up to 20 + 250
     * + 100 = 370 ms, after which the animation listener re-enables shooting, so shots come at
     * most about once per 370 ms.
     */
    public static final long[] GUN_ANIMATE_RECOIL = new long[] {20, 250, 100};
    /**
     * Frame indices paired one to one with GUN_ANIMATE_RECOIL; both arrays must keep the same
     * length.
     */
    public static final int[] GUN_ANIMATE_RECOIL_FRAMES = new int[] {0, 1, 0};

    /**
     * The pools are static, yet init rebuilds each of them with the current scene. Creating a new
     * GameScene therefore replaces the pools of the previous one.
     */
    private static BoxPool BIRD_POOL;
    private static ParticleSystemCrashPool PARTICLESYSTEMCRASH_POOL;
    private static ParticleSystemBloodPool PARTICLESYSTEMBLOOD_POOL;
    private static ObjectPool SHELL_POOL;
    private static BulletPool BULLET_POOL;
        private static ObjectPool BODYA1_POOL;
        private static ObjectPool BODYA2_POOL;
        private static ObjectPool BODYA3_POOL;
        private static ObjectPool BODYA4_POOL;
        private static ObjectPool BODYA5_POOL;
        private static ObjectPool BODYA6_POOL;
        private static ObjectPool BODY1_POOL;
        private static ObjectPool BODY2_POOL;
        private static ObjectPool BODY3_POOL;
        private static ObjectPool BODY4_POOL;
        private static ObjectPool BODY5_POOL;
        private static ObjectPool BODY6_POOL;
    /**
     * userData2 is a single map, built in init with type "shell", that every shell body carries as
     * its user data.
     */
    private static HashMap<String, String> userData, userData2;
    /**
     * Static flag read by onManagedUpdate. hitZombie sets it when zombietotal reaches zero, and
     * init and GameOver clear it.
     */
    private static boolean isSlowMotionActive;

    private Text mComboText;
    private Sprite restartMenu;
    private Sprite exitMenu;
    private Sprite boardMenu;
    private Text mHudBasescoreText,mHudMissedText,mHudAccurateText,mHudTotalscoreText,mBestscoreText;
    /**
     * unlockgoal moves this body out of the world once every key sprite is dead.
     */
    public Body mGoallockBody;
    private Sprite mPop10Sprite;
    /**
     * Public handles to the fire particle system built in initPSystem. Its initial velocity range
     * starts at zero on both axes, and the per-frame handler stops spawning once mudTime runs out.
     */
    public PointParticleEmitter ppe;
    public SpriteParticleSystem particleSystem;
    public VelocityParticleInitializer<Sprite> initialv;
    public ArrayList<PlayerSprite> mGoodguySprites;
    /**
     * True only while updateShells runs. addShell spawns nothing while it is set.
     */
    private boolean beupdate;
    public ArrayList<PlatformSprite> mPlatformSprites;
    private Random mRandom;
    /**
     * Millisecond timestamp from System.currentTimeMillis. createScene first sets it to the scene
     * start, and each launch tick in the per-frame handler resets it.
     */
    private long mTime;
    private int mAttempts;
    private ParallaxBackground2d mBackground;
    private Entity firstlayer;
    private Entity lastlayer;
    private boolean ismenushowed;
    private int score;
    /**
     * Public counters changed outside these methods as well. addScore adds combonum to the score,
     * and hitZombie decrements zombietotal, starting slow motion when it reaches zero.
     */
    public int combonum;
    public int zombietotal;
        private ContactListener mContactListener;
    private float camcenterX;
    private float camcenterY;
    private boolean isgoodguybekilled;
    public Vector2 mContactVector;
    private Sprite mManBodySprite;
    private AnimatedSprite mManArmSprite;
    private Sprite mFailed;
    public ArrayList<BoxSprite> mBoxSprites;
    /**
     * Boxes reach mBoxSprites only through mBoxesBuffer and leave only through mBoxesToRemove, and
     * updateBoxes drains both lists.
     */
    private ArrayList<BoxSprite> mBoxesBuffer;
    private ArrayList<BoxSprite> mBoxesToRemove;
        public FixedStepPhysicsWorld mPhysicsWorld;
        private TMXTiledMap mTMXTiledMap;
    public Rope mRope;

    private HUD hud;
    private Text mBulletNumText;
    private SpriteParticleSystem bombparticleSystem;
    /**
     * Count of 0.05 s ticks left in the current gas explosion. The timer in ExplosionBuild counts
     * it down from 4 and then resets it.
     */
    private int BombTime;
    /**
     * Seconds the fire particle system may still spawn. The per-frame handler subtracts elapsed
     * time and turns spawning off once the value is zero or less.
     */
    public float mudTime=0.010f;
    private float mrotation;
    /**
     * Counters read by showSummary: bullets fired, boxes destroyed by crashBox and crashGas, and
     * boxes launched.
     */
    private int launchedbulletcount;
    private int killedbirdcount;
    private int launchedbirdcount;
    private boolean shouldlaunchBonus;
    public ArrayList<KeySprite> mKeySprites;
    private boolean isover;
    /**
     * Vertical offset in pixels, computed in init. It is added to the HUD and shooter y positions
     * and to the aiming touch region.
     */
    private float userdy;
    private int mChapter;
    private int mLevel;
    private int gunindex;
    /**
     * Shells use the same buffer and removal pattern as boxes, and updateShells drains these
     * lists.
     */
    private ArrayList<Shell> shells;
    private ArrayList<Shell> shellsBuffer;
    private ArrayList<Shell> shellsToRemove;
    private boolean gameover;
    public boolean gameover2;
    private AnimatedSprite mGunfire;
    private float[] mGunCoordinates;
    public ArrayList<Zombie> mZombies;
    public ArrayList<Zombie> mZombiesToRemove;
            private ArrayList<FlySprite> bullets;
            private ArrayList<FlySprite> bulletsBuffer;
            private ArrayList<FlySprite> bulletsToRemove;
    private boolean canchangebullet;
     private int bulletnum;
          /**
           * False from the moment a shot is fired until its recoil animation ends.
           */
          private boolean canshoot;
    private CoolDown mCoolDown;
	/**
	 * Milliseconds between launch ticks. addScore lowers it from 2000 toward 1500 as the score
	 * rises.
	 */
	private long boxlaunchInterval;
   
    @Override
    public SceneManager.SceneType getSceneType() {
        return null;
    }

    /**
     * Slow motion scales elapsed time by 0.3 before it reaches this scene's children and update
     * handlers, including the physics world registered in createScene. A 1/60 s frame then
     * advances them by 0.005 s. Handlers registered on the engine, such as the particle and debris
     * timers, keep running at normal speed.
     */
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if(isSlowMotionActive) {
            super.onManagedUpdate(pSecondsElapsed * 0.3f);
        }else{
            super.onManagedUpdate(pSecondsElapsed);
        }
    }
    
    @Override
    public void disposeScene() {
        // The world is unregistered from both the engine and this scene, and its connectors are
        // cleared before it is disposed. Setting the field to null makes a second call skip this
        // block.
        if(mPhysicsWorld!=null){
            resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
            unregisterUpdateHandler(mPhysicsWorld);
            mPhysicsWorld.clearPhysicsConnectors();
            mPhysicsWorld.dispose();
            mPhysicsWorld=null;
        }
        detachChildren();
        clearEntityModifiers();
        clearUpdateHandlers();
        clearTouchAreas();
        dispose();
        System.gc();
    }


    /**
     * The back key toggles the pause board, but only while the round is still running. Once isover
     * is set, the board stays as it is.
     */
    @Override
    public void onBackKeyPressed() {
        if(!isover){
            if (ismenushowed){
                hideMenu();
            }else{
                showMenu();
            }
        }
    }
    
    /**
     * Saves preferences and clears every engine update handler, which also drops pending debris
     * and particle timers. It then moves the HUD off screen, releases the camera and restores the
     * center saved in createScene before SceneManager builds the menu.
     */
    private void exitGameScene(){
          ResourcesManager.getInstance().activity.savePreferences();
            resourcesManager.engine.clearUpdateHandlers();
            hud.setPosition(-1000, -1000);
            resourcesManager.camera.setChaseEntity(null);
            resourcesManager.camera.setCenter(camcenterX, camcenterY);
        SceneManager.getInstance().createMenuFromGameScene(engine);
    }
    
    /**
     * Builds the HUD attached to the shared camera. All y positions add userdy so they stay
     * aligned on cropped screens.
     */
    private void createHUD(){
        hud = new HUD();
        // The bullet icon sits at x 400 and the count text at x 420. The text has a left anchor,
        // so a longer count grows to the right.
        Sprite mHUDBullet = new Sprite(400, 28 + userdy, ResourcesManager.getInstance().mBullet1Region, vbom);
        hud.attachChild(mHUDBullet);
        // The 14 is the text's character capacity: "x" plus up to 13 digits.
        mBulletNumText = new Text(420, 20 + userdy, ResourcesManager.getInstance().font, "", 14, vbom);
        hud.attachChild(mBulletNumText);
        mBulletNumText.setAnchorCenterX(0f);
        mBulletNumText.setText("x"+String.valueOf(bulletnum));
        mBestscoreText = new Text(760, 10 + userdy, ResourcesManager.getInstance().fontsmall, "", 20, vbom);
        hud.attachChild(mBestscoreText);
        mBestscoreText.setAnchorCenterX(0f);
        // Shows the stored best score. showSummary rewrites this text when a new best is reached.
        mBestscoreText.setText("Best: "+String.valueOf(GameData.getInstance().bestscore));
        
        // Starts at y -50, outside the view, until showCombo moves and shows it.
        mComboText = new Text(760, -50, ResourcesManager.getInstance().font, "", 14, vbom);
        hud.attachChild(mComboText);
        // The board is built before the HUD is handed to the camera, so it exists before the first
        // show call.
        initBoard();
        resourcesManager.camera.setHUD(hud);
        
    }
    private void initBoard(){
         // The board is parked at (1000, 1000) and hidden. The show methods move it to x 500, y
         // 300, and hideMenu parks it again.
         boardMenu = new Sprite(0, 0, ResourcesManager.getInstance().mBoardMenu, vbom);
        boardMenu.setPosition(1000,1000);
        boardMenu.setVisible(false);
        hud.attachChild(boardMenu);
        
        // Failure banner near the top of the board. showMenuFailed shows it and showMenuWithstar
        // hides it.
        mFailed = new Sprite(boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.9f, ResourcesManager.getInstance().mFailedMenu, vbom);
        mFailed.setVisible(false);
        boardMenu.attachChild(mFailed);
        
        // The 24 is each text's character capacity. showSummary writes "Base Score:      " (17
        // characters) plus the score, so at most 7 digits fit. The placeholder strings are always
        // replaced by showSummary before the board appears.
        mHudBasescoreText = new Text(boardMenu.getWidth()*0.7f, boardMenu.getHeight()*0.76f, ResourcesManager.getInstance().fontsmall, "Base Score:      =1000", 24, vbom);
        // Anchored at its right edge at 70% of the board width, so the lines align on the right.
        // Each following line is 30 px lower, and the total line is 50 px lower.
        mHudBasescoreText.setAnchorCenterX(1f);
        boardMenu.attachChild(mHudBasescoreText);
        mHudMissedText = new Text(boardMenu.getWidth()*0.7f, mHudBasescoreText.getY()-30, ResourcesManager.getInstance().fontsmall, "Missed: 36  = 360", 24, vbom);
        mHudMissedText.setAnchorCenterX(1f);
        boardMenu.attachChild(mHudMissedText);
        mHudAccurateText = new Text(boardMenu.getWidth()*0.7f, mHudMissedText.getY()-30, ResourcesManager.getInstance().fontsmall, "Accuracy: 90%  = 900", 24, vbom);
        mHudAccurateText.setAnchorCenterX(1f);
        boardMenu.attachChild(mHudAccurateText);
        mHudTotalscoreText = new Text(boardMenu.getWidth()*0.7f, mHudAccurateText.getY()-50, ResourcesManager.getInstance().fontsmall, "Total Score:   3500", 24, vbom);
        mHudTotalscoreText.setAnchorCenterX(1f);
        boardMenu.attachChild(mHudTotalscoreText);
        
        
        //------------------EXIT------------------------
        exitMenu = new Sprite(0, 0, ResourcesManager.getInstance().mExitMenu, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
                if (pSceneTouchEvent.isActionDown()){
                    setScale(1.1f);
                }
                if (pSceneTouchEvent.isActionUp()){
                    setScale(1.0f);
                    hideMenu();
                    exitGameScene();
                }
                return true;
            }
        };
         // Exit sits at 25% of the board width and restart at 75%, both at 18% of the board
         // height.
         exitMenu.setPosition(boardMenu.getWidth()*0.25f, boardMenu.getHeight()*0.18f);
        exitMenu.setCullingEnabled(true);
         // Registered in this scene's touch-area list, although the sprite is a child of the board
         // on the HUD.
         registerTouchArea(exitMenu);
        boardMenu.attachChild(exitMenu);
        
        //------------------RESTART------------------------
        
        restartMenu = new Sprite(0, 0, ResourcesManager.getInstance().mRestartMenu, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
                if (pSceneTouchEvent.isActionDown()){
                    setScale(1.1f);
                }
                if (pSceneTouchEvent.isActionUp()){
                    setScale(1.0f);
                    ResourcesManager.getInstance().activity.hideBannerAds();
                    resetGame();
                }
                return true;
            }
        };
        restartMenu.setPosition(boardMenu.getWidth()*0.75f, boardMenu.getHeight()*0.18f);
        restartMenu.setCullingEnabled(true);
         registerTouchArea(restartMenu);
        boardMenu.attachChild(restartMenu);
    }
        

        
    /**
     * Resets all per-round state and rebuilds every pool bound to this scene. createScene calls it
     * first because userdy, the lists and the pools are used by everything built afterward.
     */
    private void init(){

            launchedbirdcount=0;
            killedbirdcount=0;
            launchedbulletcount=0;
            score=0;
            // Starting ammunition. addBulletNum adds 10 for each pickup.
            bulletnum=99;
            mAttempts=0;
            zombietotal=0;
            ismenushowed=false;
            isover=false;
            beupdate=false;
            canchangebullet=false;
            gameover=false;
            gameover2=false;
            BombTime=4;
            isSlowMotionActive= false;
            isgoodguybekilled=false;
            // The first launch tick comes after 2000 ms. addScore changes the interval later.
            boxlaunchInterval=2000;
            canshoot=true;
            combonum=0;
            shouldlaunchBonus=false;
            // Example: with a user height of 480, userdy is 600 - 480 = 120.
            userdy=ResourcesManager.CAMERA_HEIGHT - resourcesManager.activity.mCropResolutionPolicy.getUserHeight();
            
            mChapter=1;
            mLevel =1;
            mPlatformSprites= new ArrayList<PlatformSprite>();
            mGoodguySprites = new ArrayList<PlayerSprite>();
            mRandom = new Random();    
            mTime = 0;
            gunindex=0;
            mZombies = new ArrayList<Zombie>();
            mZombiesToRemove = new ArrayList<Zombie>();
            mKeySprites = new ArrayList<KeySprite>();
            mBoxSprites = new ArrayList<BoxSprite>();
            mBoxesBuffer = new ArrayList<BoxSprite>();
            mBoxesToRemove = new ArrayList<BoxSprite>();
            shells= new ArrayList<>();
            shellsBuffer = new ArrayList<>();
            shellsToRemove = new ArrayList<>();
            bullets = new ArrayList<>();
            bulletsBuffer=new ArrayList<>();
            bulletsToRemove=new ArrayList<>();
            // Each pool gets a texture region, the activity and this scene. The BODYA pools supply
            // addExplodeObject and the BODY pools supply addExplodeObjectStone.
            SHELL_POOL = new ObjectPool(ResourcesManager.getInstance().mShellRegion, ResourcesManager.getInstance().activity, this);
            BIRD_POOL = new BoxPool(ResourcesManager.getInstance().mBirdRegion, ResourcesManager.getInstance().activity, this);
            BULLET_POOL = new BulletPool(ResourcesManager.getInstance().mBulletRegion, ResourcesManager.getInstance().activity, this);
            
            BODYA1_POOL = new ObjectPool(ResourcesManager.getInstance().mA1Region, ResourcesManager.getInstance().activity, this);
            BODYA2_POOL = new ObjectPool(ResourcesManager.getInstance().mA2Region, ResourcesManager.getInstance().activity, this);
            BODYA3_POOL = new ObjectPool(ResourcesManager.getInstance().mA3Region, ResourcesManager.getInstance().activity, this);
            BODYA4_POOL = new ObjectPool(ResourcesManager.getInstance().mA4Region, ResourcesManager.getInstance().activity, this);
            BODYA5_POOL = new ObjectPool(ResourcesManager.getInstance().mA5Region, ResourcesManager.getInstance().activity, this);
            BODYA6_POOL = new ObjectPool(ResourcesManager.getInstance().mA6Region, ResourcesManager.getInstance().activity, this);

            BODY1_POOL = new ObjectPool(ResourcesManager.getInstance().mB1Region, ResourcesManager.getInstance().activity, this);
            BODY2_POOL = new ObjectPool(ResourcesManager.getInstance().mB2Region, ResourcesManager.getInstance().activity, this);
            BODY3_POOL = new ObjectPool(ResourcesManager.getInstance().mB3Region, ResourcesManager.getInstance().activity, this);
            BODY4_POOL = new ObjectPool(ResourcesManager.getInstance().mB4Region, ResourcesManager.getInstance().activity, this);
            BODY5_POOL = new ObjectPool(ResourcesManager.getInstance().mB5Region, ResourcesManager.getInstance().activity, this);
            BODY6_POOL = new ObjectPool(ResourcesManager.getInstance().mB6Region, ResourcesManager.getInstance().activity, this);
            

            // Pools of particle systems used by BloodExplode and IceExplode. Both recycle their
            // systems on engine timers.
            PARTICLESYSTEMBLOOD_POOL = new ParticleSystemBloodPool(ResourcesManager.getInstance().mParticleBloodRegion, ResourcesManager.getInstance().activity, this);
            PARTICLESYSTEMCRASH_POOL = new ParticleSystemCrashPool(ResourcesManager.getInstance().mParticleCrashRegion, ResourcesManager.getInstance().activity, this);

            userData2 = new HashMap<>();
            userData2.put("type", "shell");

            // Shared CoolDown singleton whose delay is set to 400 on every init.
            mCoolDown = CoolDown.sharedCoolDown();
            mCoolDown.setCooldownDelay(400);

            // Clears handlers left on the engine by an earlier scene, such as pending timers,
            // before this scene registers its own.
            resourcesManager.engine.clearUpdateHandlers();
        }
    @Override
        public void createScene() {
            init();
            // The camera center is saved before anything moves it, so exitGameScene can restore
            // it.
            camcenterX= resourcesManager.camera.getCenterX();
            camcenterY= resourcesManager.camera.getCenterY();
        // Two empty entities are attached first. Later getLastChild() calls return whichever child
        // was attached most recently at that moment, so their target depends on this order.
        firstlayer = new Entity();
        attachChild(firstlayer);
        lastlayer = new Entity();
        attachChild(lastlayer);
            createBackground();
            // 60 fixed steps per second, gravity along negative y (y points up in this engine),
            // sleeping disabled, 8 velocity and 3 position iterations.
            mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -14.709975f), false, 8,3);
            
	try {
            TMXLoader tmxLoader = new TMXLoader(activity.getAssets(), engine.getTextureManager(), vbom);
                // For chapter 1, level 1 the path is "tmx/Chapter1/Level1.tmx". A load failure is
                // caught here and left unhandled.
                this.mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter"+mChapter+"/Level" + mLevel + ".tmx");
		} catch (final TMXLoadException e) {
                }
        float width=0f,height=0f;
	// The map size is taken from the first layer, unless that layer is 0 by 0. Every layer is
	// detached from the map and attached to this scene at z-index 8.
	for (final TMXLayer tmxLayer : this.mTMXTiledMap.getTMXLayers()) {
            // the first layer gives the map size
            if((width==0f&&height==0f)){
                width=tmxLayer.getWidth();
                height=tmxLayer.getHeight();
            }
             tmxLayer.detachSelf();
            this.attachChild(tmxLayer);
            tmxLayer.setZIndex(8);
        }
        
        
                for(final TMXObjectGroup group : this.mTMXTiledMap.getTMXObjectGroups()) {
			/* Create an entity for every TMXObject; the "type" property overrides the group's type. */
			for(final TMXObject tmxObject : group.getTMXObjects()) {
                            String type="";
                            // An object's type starts as the value of its group's first property.
                            // Its own "type" property wins: with a group value "zombie" and an
                            // object type "key", "key" is used.
                            if(group.getTMXObjectGroupProperties().size()>0) type=group.getTMXObjectGroupProperties().get(0).getValue();
                            HashMap<String, String> properties = new HashMap<String, String>();
                            int size = tmxObject.getTMXObjectProperties().size();
                            for(int i=0; i<size ;i++){
                                properties.put(tmxObject.getTMXObjectProperties().get(i).getName(), tmxObject.getTMXObjectProperties().get(i).getValue());
                            } 
                            if(properties.containsKey("type")) type=properties.get("type");
                            // Entities.addEntity receives the object's position and size, the
                            // chosen type, the map's pixel size and the object's full property
                            // map.
                            Entities.addEntity(ResourcesManager.getInstance().activity, this, tmxObject.getX(), tmxObject.getY(), tmxObject.getWidth(), tmxObject.getHeight(),type,width,height,properties);

			}
		}
                // Built after the map: the shooter, the fire particles and the HUD. The HUD reads
                // bulletnum and builds the board.
                initMan();
                initPSystem();
                createHUD();
                // The "+10" pop sprite waits off screen until addBulletNum animates it.
                mPop10Sprite = new Sprite(-1000, -1000, ResourcesManager.getInstance().mPop10Region, vbom);
                getLastChild().attachChild(mPop10Sprite);
                showHelp();
                // The gas explosion is built once and reused: crashGas moves its emitter and
                // restarts spawning.
                bombparticleSystem = ExplosionBuild();
                getLastChild().attachChild(bombparticleSystem);
                 setOnSceneTouchListener(this);
                setOnAreaTouchListener(this);
            // Registered on the scene rather than the engine, so physics slows down with
            // onManagedUpdate and stops while setIgnoreUpdate(true) is in effect.
            this.registerUpdateHandler(mPhysicsWorld);
             if(resourcesManager.activity.DEBUG){
                DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld, vbom); 
                this.attachChild(debugdraw); 
             }
                        // WorldContact receives this scene and becomes the world's contact
                        // listener.
                        mContactListener=new WorldContact(resourcesManager.activity,this);
            mPhysicsWorld.setContactListener(mContactListener);
            mTime=System.currentTimeMillis();
            registerUpdateHandler(new IUpdateHandler(){

            @Override
            public void onUpdate(float pSecondsElapsed) {
                 // Counts mudTime down on scene time. Once it reaches zero or below, fire spawning
                 // is turned off on every frame.
                 if(mudTime>0){
                  mudTime-=pSecondsElapsed;
              }else{
                  particleSystem.setParticlesSpawnEnabled(false);
              }
                // Bullets are culled and keys checked on every frame. Shells and boxes change only
                // on launch ticks.
                updateBullets();
                 checkunlock();
                // Wall-clock time, so slow motion does not slow the launch rate. With an interval
                // of 2000 ms, a tick runs about every 2 s: it drains shells, launches a formation,
                // culls boxes and restarts the clock.
                if(System.currentTimeMillis()-mTime>boxlaunchInterval){
                    updateShells();
                   launchBird();
                   updateBoxes();
                        mTime=System.currentTimeMillis();
                }
            }

            @Override
            public void reset() {
            }
            
        });	
    }
    
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
             return false;
    }    
    
    @Override
    public boolean onSceneTouchEvent(final Scene scene, final TouchEvent touchEvent) {
            // Converts the muzzle point (207, 71) in the arm's local space to scene coordinates.
            mGunCoordinates = mManArmSprite.convertLocalCoordinatesToSceneCoordinates(207, 71);
        
        // Touch down and touch move act alike, so dragging in the fire area fires again each time
        // canshoot allows it.
        if(touchEvent.isActionDown()||touchEvent.isActionMove()){
              // The bottom-left region (x < 300, y below 180 + userdy) aims; touches right of x =
              // 400 fire while no board is shown. Touches from 300 to 400 do nothing.
              if(touchEvent.getX()<300&&touchEvent.getY()<180+userdy){
                    // Aims from the touch point toward the fixed point (500, 30 + userdy).
                    mrotation = rotateFromPointToPoint(touchEvent.getX(), touchEvent.getY(), 500, 30+userdy );
                    // Rotation in degrees. addBullet reads mrotation for the bullet direction, so
                    // the arm and the shot stay aligned.
                    mManArmSprite.setRotation(mrotation);
            }
                else if(touchEvent.getX()>400&&!ismenushowed){
                    addBullet();
              }
        }
        
        // Returns true for every touch, so the scene listener consumes it.
        return true;
    }
    
    
    
    private void createBackground(){
                // A single background sprite centered at (500, 300) with parallax factor 0, so it
                // does not scroll.
                mBackground = new ParallaxBackground2d(0, 0, 0);
		mBackground.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0.0f, 0.0f, new Sprite(500, 300, resourcesManager.mGameBackgroundRegion, vbom), false, false, true));
		setBackground(mBackground);
            }
    
    /**
     * Runs once per round because of isover. It shows the win board, saves the level stats and
     * sends message 1 to the activity's stats handler.
     */
    public void roundWon(){
        if(!isover){
            isover=true;
            showMenuWithstar();
            GameData.sStats.saveLevel(mLevel,mAttempts,mTime);
            resourcesManager.activity.statsHandler.sendEmptyMessage(1);
               // Global level number: (mChapter - 1) * (MAXLEVELS / MAXWORLDS) + mLevel, with
               // integer division. With 60 levels over 3 worlds, chapter 2, level 5 is 25. The
               // next level is unlocked only when this matches the current level.
               if((mChapter-1)*(GameData.MAXLEVELS/GameData.MAXWORLDS)+mLevel==GameData.getInstance().getCurrentLevel()){
                    GameData.getInstance().unlockNextLevel();
                }
            
        }
    }
    /**
     * Runs once per round because of isover. It ends slow motion, shows the failure board and
     * saves preferences.
     */
    public void GameOver(){
        if(!isover){
            isSlowMotionActive=false;
            isover=true;
            showMenuFailed();
            resourcesManager.activity.savePreferences();
        }
    }
    /**
     * Saves preferences and clears engine handlers so old timers stop, then asks SceneManager for
     * a new game scene.
     */
    public void resetGame(){
            resourcesManager.activity.savePreferences();
            resourcesManager.engine.clearUpdateHandlers();
            SceneManager.getInstance().loadGameScene(engine);
    }
    
    private void addFlystar(final float pX, final float pY,final float dx,final float dy,final ITextureRegion pTexture,final Scene pScene){
        
        IParticleEmitter emitter= new RectangleParticleEmitter(pX, pY, dx, dy);
        final SpriteParticleSystem particleSystem = new SpriteParticleSystem(emitter, 60, 100, 200, pTexture, vbom);
        particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-40, 40, 30, 60));
        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, -100));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
        particleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.6f));
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.7f, 1f, 1.0f, 0.6f));
        particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 2,1.4f, 0.2f));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1.5f,2.8f));
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0f, 2f, 0.7f, 0f));
        particleSystem.setZIndex(9);
        boardMenu.attachChild(particleSystem);
        sortChildren();
        
        resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                particleSystem.setParticlesSpawnEnabled(false);
                resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
            }
        }));
       resourcesManager.engine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                particleSystem.detachChildren();
                pScene.getLastChild().detachChild(particleSystem);
                resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
            }
        }));
    }
    /**
     * The win board appears at once at (500, 300), with no slide and without pausing updates. It
     * is skipped if the board is already visible.
     */
    private void showMenuWithstar(){
        if(!boardMenu.isVisible()){
            ismenushowed=true;
            mFailed.setVisible(false);
            showSummary();
        boardMenu.setPosition(500, 300);
        boardMenu.setVisible(true);
        }
    }
    /**
     * Pause board: banner ad shown, scene updates (physics and the spawn handler) stopped. The
     * board lives on the HUD and slides over 1 s from half its width off the left edge to x 500.
     */
    private void showMenu(){
        resourcesManager.activity.showBannerAds();
        ismenushowed=true;
        setIgnoreUpdate(true);
        showSummary();
        boardMenu.setPosition(-boardMenu.getWidth()*0.5f, 300);
        boardMenu.setVisible(true);
        boardMenu.registerEntityModifier(new MoveXModifier(1f, -boardMenu.getWidth()*0.5f, 500, EaseQuadInOut.getInstance()));
    }
    
    private void showMenuFailed(){
         ismenushowed=true;
        setIgnoreUpdate(true);
         mFailed.setVisible(true);
         showSummary();
        boardMenu.setPosition(-boardMenu.getWidth()*0.5f, 300);
        boardMenu.setVisible(true);
        boardMenu.registerEntityModifier(new MoveXModifier(1f, -boardMenu.getWidth()*0.5f, 500, EaseQuadInOut.getInstance()));
        // nextInt(10) returns 0 to 9, so 0 to 5 (6 cases in 10) schedule an interstitial after 0.8
        // s. Otherwise a banner is shown. The timer is on the engine, so it fires while this scene
        // ignores updates.
        if(mRandom.nextInt(10)<6){
        resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                resourcesManager.activity.showInterstitialAds();
                resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
            }
        }));
        }else{
            resourcesManager.activity.showBannerAds();
        }
    }
    /**
     * Undoes showMenu: hides the banner, resumes scene updates and parks the board at (1000,
     * 1000).
     */
    private void hideMenu(){
        resourcesManager.activity.hideBannerAds();
        ismenushowed = false;
            setIgnoreUpdate(false);
        boardMenu.setPosition(1000,1000);
        boardMenu.setVisible(false);
    }
    
    /**
     * Converts half the sprite size from pixels to meters and offsets the body position to the
     * lower-left corner, ignoring rotation. With a ratio of 32, a 64 x 32 sprite gives w 1 and h
     * 0.5, so a body at (5, 5) yields (4, 4.5). getRightPoint uses +w for the lower-right corner.
     */
    Vector2 getLeftPoint(Sprite sprite,Body body){
        float w = sprite.getWidth()*0.5f/PIXEL_TO_METER_RATIO_DEFAULT;
        float h = sprite.getHeight()*0.5f/PIXEL_TO_METER_RATIO_DEFAULT;
        Vector2 pnt=body.getPosition();
        pnt.x-=w;
        pnt.y-=h;
        return pnt;
    }
    Vector2 getRightPoint(Sprite sprite,Body body){
        float w = sprite.getWidth()*0.5f/PIXEL_TO_METER_RATIO_DEFAULT;
        float h = sprite.getHeight()*0.5f/PIXEL_TO_METER_RATIO_DEFAULT;
        Vector2 pnt=body.getPosition();
        pnt.x+=w;
        pnt.y-=h;
        return pnt;
    }
    /**
     * getTopPoint and getBottomPoint shift only along y, by half the sprite height in meters.
     */
    Vector2 getTopPoint(Sprite sprite,Body body){
        float h = sprite.getHeight()*0.5f/PIXEL_TO_METER_RATIO_DEFAULT;
        Vector2 pnt=body.getPosition();
        pnt.y+=h;
        return pnt;
    }
    Vector2 getBottomPoint(Sprite sprite,Body body){
        float h = sprite.getHeight()*0.5f/PIXEL_TO_METER_RATIO_DEFAULT;
        Vector2 pnt=body.getPosition();
        pnt.y-=h;
        return pnt;
    }

    
    /**
     * Kills a zombie: a blood burst at its position, one of five death sounds, a dead flag and a
     * decrement of zombietotal. When the last zombie dies, slow motion starts.
     */
    public void hitZombie(final Zombie mZombie,final float force,final boolean fromleft){
        int index =mRandom.nextInt(5);
        
        final float pX=mZombie.getX(),pY=mZombie.getY();
        BloodExplode(pX,pY);
        SFXManager.playsZombieDieSound(index, 1, 1);
        mZombie.setDead(true);
        zombietotal--;
        if(zombietotal==0){
         isSlowMotionActive=true;
        }
        // launchBomb pushes bodies, so it is posted to the update thread. Only type 1 zombies
        // explode, 20 px on the side the hit came from and 8 px up, with a reach of 7 m.
        ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {

            @Override
            public void run() {
                if(mZombie.getType()==1){
            if(fromleft) launchBomb(pX - 20, pY+8, force, 7);
            else launchBomb(pX + 20, pY+8, force, 7);
        }
            }
        });
    }
    
        /**
         * Euclidean distance between two points, in the units of the inputs (meters in
         * launchBomb).
         */
        private float getDistance(Vector2 src, Vector2 des)
    {
        return (float) Math.sqrt((des.x - src.x) * (des.x - src.x) + (des.y - src.y) * (des.y - src.y));
    }
    
    // Pushes every body in the world away from (x, y), weaker with distance up to maxDistance meters.
    public void launchBomb(float x, float y,float maxForce,float maxDistance)
    {
                    boolean doSuction=true;        

            Iterator<Body> allMyBodies = mPhysicsWorld.getBodies(); 

            while(allMyBodies.hasNext()) {
                Body b = allMyBodies.next();
                
                // The blast point arrives in pixels and is converted to meters so it can be
                // compared with body positions.
                Vector2 b2TouchPosition = new Vector2(x / PIXEL_TO_METER_RATIO_DEFAULT, y / PIXEL_TO_METER_RATIO_DEFAULT);
                Vector2 b2BodyPosition = new Vector2(b.getPosition().x, b.getPosition().y);
                
                if (doSuction){
                    // doSuction is true, so this branch handles every body in the world.
                    float distance = getDistance(b2BodyPosition,b2TouchPosition);
                    
                    // A body beyond maxDistance is treated as being at maxDistance - 0.01, giving
                    // strength 0.001, so every body gets at least a faint push. Example:
                    // maxDistance 10, body 4 m away, strength 0.6; with maxForce 10 the impulse is
                    // 6.
                    if (distance>maxDistance)
                        distance = (float) (maxDistance-0.01);
                    float strength = (maxDistance - distance)/maxDistance;
                    float force = strength * maxForce;
                    // The angle points from the body toward the blast. Dividing cosine and sine by
                    // -1 reverses that vector, so the impulse pushes away from the blast point.
                    float angle = (float) (Math.atan2( b2TouchPosition.y - b2BodyPosition.y, b2TouchPosition.x - b2BodyPosition.x));

                    // Every body also gets a fixed angular impulse of 1.3, whatever its distance.
                    b.applyAngularImpulse(1.3f, true);

                    b.applyLinearImpulse(
                            new Vector2((float)Math.cos(angle)*force/-1.0f, (float)Math.sin(angle)*force/-1.0f),
                             b.getPosition(),  true);
                
                } else {
                    float distance = getDistance(b2BodyPosition,b2TouchPosition);
                    
                    if (distance>maxDistance)
                        distance = (float) (maxDistance-0.01);
                    float strength = (maxDistance - distance)/maxDistance;
                    float force = strength * maxForce;
                    
                    float angle = (float) (Math.atan2( b2BodyPosition.y - b2TouchPosition.y, b2BodyPosition.x - b2TouchPosition.x));

                    
                    b.applyLinearImpulse(
                            new Vector2((float)Math.cos(angle)*force/-1.0f, (float)Math.sin(angle)*force),
                             b.getPosition(),  true);
                }

            }
    }

    /**
     * Angle of the line between the two points, in degrees, with its sign flipped for this
     * engine's clockwise rotation and scaled by 2.8. Example: from (100, 50) to (500, 30): k1 20,
     * k2 400, atan(0.05) ≈ 2.86°, result ≈ -8.0°.
     */
    private float rotateFromPointToPoint(float fromx,float fromy,float tox, float toy)
        {
            float k1=fromy - toy;
            float k2=tox - fromx;
            float tan = k1 / k2;
            float angle = (float)Math.atan(tan);
            float rotation = (float) Math.toDegrees(-1 * angle);
            // The 2.8 factor amplifies small finger movements into larger arm swings.
            rotation*=2.8f;
            // Used when the target lies left of the touch. onSceneTouchEvent aims only from x <
            // 300 toward x 500, so this branch never runs for its calls.
            if (tox < fromx)
            {
                rotation = 180 + (float) Math.toDegrees(angle);
            }
                return rotation;
        }
    
    /**
     * Shell tick: merge buffered shells, update each one and collect the dead, then remove them
     * after the loop, since removing inside the for-each would throw
     * ConcurrentModificationException.
     */
    private void updateShells(){
        
        beupdate = true;
		if (shellsBuffer.size() > 0) {
			shells.addAll(shellsBuffer);
			shellsBuffer.clear();
		}
		if (shells.size() > 0) {
			for (Shell f : shells) {
				if (f != null) {
					f.update();
					if (f.isDead())
						shellsToRemove.add(f);
				}
			}
		}
		if (shellsToRemove.size() > 0) {
			for (Shell f : shellsToRemove) {
				shells.remove(f);
				removeShell(f);
			}
			shellsToRemove.clear();
		}
		beupdate = false;
    }
    
    
    /**
     * Posted to the update thread so the body is destroyed outside a physics step. The shell
     * returns to the pool only when its connector is found.
     */
    private void removeShell(final Shell shell) {
			ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(shell);
					if (facePhysicsConnector != null) {
						mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
						mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
						SHELL_POOL.recyclePoolItem(shell);
					}
				}
			});

    }
    
    
    /**
     * Skipped while updateShells is iterating. The shell is created on the update thread and goes
     * into shellsBuffer, which the next tick merges.
     */
    private void addShell(final float pX, final float pY) {
		if (!beupdate) {
			ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					final Shell shell = SHELL_POOL.obtainSprite(pX, pY);
							final Body shellBody = PhysicsFactory.createBoxBody(mPhysicsWorld, shell, BodyDef.BodyType.DynamicBody, OBJECT_SHELL_FIXTURE_DEF);
					// Spins at 6.5 rad/s and starts at (-4, 10) m/s, up and to the left of the
					// muzzle. The pooled vector is returned right after use.
					shellBody.setAngularVelocity(6.5f);
					Vector2 velocity = Vector2Pool.obtain(-4, 10);
					shellBody.setLinearVelocity(velocity);
					Vector2Pool.recycle(velocity);
					shellBody.setUserData(userData2);
					shellsBuffer.add(shell);
					// The connector copies the body's position and rotation to the sprite on each
					// physics update.
					mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(shell, shellBody, true, true));
				}
			});
		}
		
    }
    
    
                    	/**
                    	 * Obtains a pooled blood system at the point and tints it red. Engine
                    	 * timers stop spawning after 0.2 s and recycle the system after 2 s, so
                    	 * slow motion does not delay them.
                    	 */
                    	public void BloodExplode(final float pX, final float pY) {
                            final SpriteParticleSystem particleSystem = PARTICLESYSTEMBLOOD_POOL.obtainSprite(pX, pY);
                            
        // Particles start moving sideways between -150 and 150 and upward between 130 and 150,
        // then fall under -250 acceleration.
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-150, 150,130, 150));
        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, -250));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
        particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1, 0, 0));
        particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1.5f, 1.0f, 0.3f));
        // Alpha fades from 1 to 0.2 over the first 3 s, and each particle expires between 1.5 and
        // 4.1 s.
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 3, 1, 0.2f));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1.5f,4.1f));
        
        resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                particleSystem.setParticlesSpawnEnabled(false);
                resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
            }
        }));
       resourcesManager.engine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                PARTICLESYSTEMBLOOD_POOL.recyclePoolItem(particleSystem);
                resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
            }
        }));

			}
    
    
    
    /**
     * Fire particle system on a point emitter at (0, 0). It spawns 50 per second, holds at most
     * 90, and is attached under getLastChild().
     */
    void initPSystem(){
        ppe= new PointParticleEmitter(0, 0);
        particleSystem = new SpriteParticleSystem(ppe, 50, 50, 90, ResourcesManager.getInstance().mParticleFireRegion, ResourcesManager.getInstance().vbom);
        initialv= new VelocityParticleInitializer<Sprite>(0, 0, 0, 0);
        
        particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE_MINUS_SRC_ALPHA));
        particleSystem.addParticleInitializer(initialv);
        // Acceleration -300 pulls particles down, and each one expires after 1 s.
        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, -300));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
        particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1, 0.6f, 0.3f));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1f));
        
        getLastChild().attachChild(particleSystem);

    }
        /**
         * Builds the reusable gas explosion. It starts idle, and crashGas moves it and enables it.
         */
        public SpriteParticleSystem ExplosionBuild(){
        
        
        // Circle emitter of radius 60 centered at (-200, -300), outside the view until crashGas
        // sets its center.
        IParticleEmitter emitter= new CircleParticleEmitter(-200, -300, 60);

        float slifetime=0.3f,lifetime=0.5f;
            // 200 to 250 particles per second, capped at 500.
            final SpriteParticleSystem particleSystem = new SpriteParticleSystem(emitter, 200, 250, 500, ResourcesManager.getInstance().mParticleBloodRegion, vbom);
            particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
            particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-20, 20, -20, 20));
            particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(slifetime,lifetime));
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, lifetime, 1, 0.1f));
            // Over the 0.5 s lifetime each particle grows from scale 8 to 35 and fades from alpha
            // 1 to 0.1.
            particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, lifetime, 8, 35f));
            // Two color stages split the lifetime: the first runs from 0 to 0.25 s and the second
            // from 0.25 to 0.5 s. Arguments come in from/to pairs for red, green and blue.
            particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(0, lifetime/2, 1*0.941176470f, 1*0.50196078f, 1*0.87843137f, 1*0.39215687f,1* 0.59215686f, 1*0.10196078f));
            particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(lifetime/2, lifetime, 1*0.50196078f, 1*0.19607843f, 1*0.39215687f, 1*0.17254902f,1* 0.10196078f, 1*0.02352941f));
            
            particleSystem.setParticlesSpawnEnabled(false);
        // stops spawning after BombTime ticks once an explosion has started
        particleSystem.registerUpdateHandler(new TimerHandler(0.05f, true, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                 // The timer fires every 0.05 s. While spawning, it counts BombTime down, so 4
                 // ticks last about 0.2 s before spawning stops and BombTime resets to 4. It is
                 // registered on the particle system, so slow motion stretches it to about 0.67 s.
                 if(particleSystem.isParticlesSpawnEnabled()){
                     BombTime--;
                     if(BombTime==0){
                         particleSystem.setParticlesSpawnEnabled(false);
                         BombTime=4;
                     }
                 }
            }
        }));
            return particleSystem;
    }

                    /**
                     * Breaks a box into six pooled body pieces in a 2 by 3 grid, all tagged
                     * "bodyobject" and rotated like the box. Each piece is removed after 4 s.
                     */
                    private void addExplodeObject(float x, float y,float pRotation){
                        
            // With the box at (100, 200), pieces land at x 91 and 109 and y 218, 200 and 182.
            float dx=18.0f,dy=18.0f;
            float zombiebodylifecircle = 4.0f;
                    HashMap<String, String> userData = new HashMap<String, String>();
                            userData.put("type", "bodyobject");
                  final Shell face1 =BODYA1_POOL.obtainSprite(x - 0.5f*dx, y + dy);
                    face1.setRotation(pRotation);

                                      // OBJECT_BODY_FIXTURE_DEF means these pieces collide only
                                      // with WALL2 fixtures.
                                      final Body body1 = PhysicsFactory.createBoxBody(mPhysicsWorld, face1, BodyDef.BodyType.DynamicBody,OBJECT_BODY_FIXTURE_DEF);
                                        body1.setUserData(userData);
                          
                          mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face1, body1, true, true));
                            // Engine timer: after 4 s it unregisters the connector, destroys the
                            // body, recycles the sprite and removes itself, but only when the
                            // connector is still found.
                            resourcesManager.engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback() {
                                 public void onTimePassed(final TimerHandler pTimerHandler) { 
                                        final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face1);
                                        if (facePhysicsConnector != null) {
                                        mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                                                        mPhysicsWorld.destroyBody(body1);
                                                            BODYA1_POOL.recyclePoolItem(face1);
                        resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                                        }
                                    
                         }
                                    }));
        
          final Shell face2 =BODYA2_POOL.obtainSprite(0.5f*dx + x, y + dy);
                        face2.setRotation(pRotation);
                          final Body body2 = PhysicsFactory.createBoxBody(mPhysicsWorld, face2, BodyDef.BodyType.DynamicBody,OBJECT_BODY_FIXTURE_DEF);
                                                       body2.setUserData(userData);
                          mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face2, body2, true, true));
             // Only the upper-right piece gets an extra upward impulse of 160 at its center and an
             // angular impulse of 20.
             body2.applyLinearImpulse(0.0f,160, body2.getWorldCenter().x, body2.getWorldCenter().y, true);
                            body2.applyAngularImpulse(20.0f, true);
                            resourcesManager.engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback() {
                                 public void onTimePassed(final TimerHandler pTimerHandler) { 
                                        final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face2);
                                        if (facePhysicsConnector != null) {
                                        mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                                        mPhysicsWorld.destroyBody(body2);
                                                            BODYA2_POOL.recyclePoolItem(face2);
                        resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                                        }
                                    }}));
      
                              final Shell face3 =BODYA3_POOL.obtainSprite(x - 0.5f*dx, y);
                                    face3.setRotation(pRotation);
                          final Body body3 = PhysicsFactory.createBoxBody(mPhysicsWorld, face3, BodyDef.BodyType.DynamicBody,OBJECT_BODY_FIXTURE_DEF);
                                                       body3.setUserData(userData);
                          mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face3, body3, true, true));
                            resourcesManager.engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback() {
                                 public void onTimePassed(final TimerHandler pTimerHandler) { 
                                        final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face3);
                                        if (facePhysicsConnector != null) {
                                        mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                                        mPhysicsWorld.destroyBody(body3);
                                         BODYA3_POOL.recyclePoolItem(face3);
                                        resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                                        }
                                    }}));      
           
       
           final Shell  face4 =BODYA4_POOL.obtainSprite(0.5f*dx + x, y);
                 face4.setRotation(pRotation);
          final Body body4 = PhysicsFactory.createBoxBody(mPhysicsWorld, face4, BodyDef.BodyType.DynamicBody,OBJECT_BODY_FIXTURE_DEF);
                                       body4.setUserData(userData);
                          mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face4, body4, true, true));
                            resourcesManager.engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback() {
                                 public void onTimePassed(final TimerHandler pTimerHandler) { 
                                        final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face4);
                                        if (facePhysicsConnector != null) {
                                        mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                                        mPhysicsWorld.destroyBody(body4);
                                        BODYA4_POOL.recyclePoolItem(face4);
                                        resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                                        }
                                    
                         }
                              
                                    })); 
             
               final Shell face5 =BODYA5_POOL.obtainSprite(x - 0.5f*dx, y - dy);
                   face5.setRotation(pRotation);
          final Body body5 = PhysicsFactory.createBoxBody(mPhysicsWorld, face5, BodyDef.BodyType.DynamicBody,OBJECT_BODY_FIXTURE_DEF);
                                       body5.setUserData(userData);
                          mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face5, body5, true, true));
                            resourcesManager.engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback() {
                                 public void onTimePassed(final TimerHandler pTimerHandler) { 
                                        final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face5);
                                        if (facePhysicsConnector != null) {
                                        mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                                        mPhysicsWorld.destroyBody(body5);
                                        BODYA5_POOL.recyclePoolItem(face5);
                                        resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                                        }
                                    
                         }
                                    }));    
         
          final Shell face6 =BODYA6_POOL.obtainSprite(0.5f*dx + x,y - dy);
                          face6.setRotation(pRotation);
          final Body body6 = PhysicsFactory.createBoxBody(mPhysicsWorld, face6, BodyDef.BodyType.DynamicBody,OBJECT_BODY_FIXTURE_DEF);
                                       body6.setUserData(userData);
                          mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face6, body6, true, true));
                            resourcesManager.engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback() {
                                 public void onTimePassed(final TimerHandler pTimerHandler) { 
                                        final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face6);
                                        if (facePhysicsConnector != null) {
                                        mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                                        mPhysicsWorld.destroyBody(body6);
                                                 BODYA6_POOL.recyclePoolItem(face6);
                                        resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                                        }
                                    
                         }
                                    }));    

    }
    
        /**
         * Destroys a flying box: debris at its last position and rotation, a crash sound, a blast
         * and one more kill for the accuracy ratio.
         */
        public void crashBox(BoxSprite box){
            final float x=box.getX();
            final float y=box.getY();
             final float rotation=box.getRotation();
             // Modifiers are cleared and the box is moved to (-2000, -2000). On the next launch
             // tick updateBoxes finds x < -300 and recycles it.
             box.clearEntityModifiers();
               box.setPosition(-2000, -2000);    
              addExplodeObject(x, y,rotation);
              SFXManager.playsCrashbox(1 , 1);
                    
            // The blast starts 20% of the box width left of its center, with force 10 and a reach
            // of 10 m.
            launchBomb(x-box.getWidth()*0.2f, y, 10, 10);  
            killedbirdcount++;
        }
        
        public void crashStone(BoxSprite box){
        }
        
        /**
         * Plays the shield sound and blasts 60 px below the point with force 35 and a reach of 10
         * m.
         */
        public void crashShield(float pX, float pY){
             SFXManager.playsCrashshield(1 , 1);
            launchBomb(pX, pY-60, 35, 10);
        }

    /**
     * Merges buffered bullets, collects dead ones, then removes them after the loop. Bullet
     * movement happens inside FlySprite.
     */
    private void updateBullets(){
		if (bulletsBuffer.size() > 0) {
			bullets.addAll(bulletsBuffer);
			bulletsBuffer.clear();
		}
		if (bullets.size() > 0) {
			for (FlySprite f : bullets) {
				if (f != null) {
					if (f.isDead())
						bulletsToRemove.add(f);
                }

			}
		}
		if (bulletsToRemove.size() > 0) {
			for (FlySprite f : bulletsToRemove) {
				bullets.remove(f);
				removeBullet(f);
			}
			bulletsToRemove.clear();
		}
    }



    /**
     * Clears canchangebullet for bullet types above 1, hides the tail and returns the bullet to
     * the pool.
     */
    private void removeBullet(final FlySprite bullet) {
        if(bullet.getBulletType()>1) canchangebullet=false;
        bullet.hideTail();
        BULLET_POOL.recyclePoolItem(bullet);
    }
    
    private void bombkill(float x,float y){
                    for (final Zombie z : mZombies) {
                        float distance = (float) Math.sqrt((z.getX() - x) * (z.getX() - x) + (z.getY() - y) * (z.getY() - y));
		if (Math.abs(distance) <= 200&&!z.isDead()) {
                    if(x<=z.getX()) hitZombie(z, 25, true);
                    else hitZombie(z, 25, false);
	        }
                        
                    }
     }
    
    //-----------
    private void addBullet(){
        // canshoot is cleared first, so repeated touch moves fire nothing until the recoil
        // listener resets it.
        if(canshoot){
        canshoot=false;
        if(bulletnum>0){
            launchedbulletcount++;
            bulletnum--;
          // Plays the muzzle flash frames at 60 ms each, once.
          mGunfire.animate(60, false);
        mBulletNumText.setText("x"+String.valueOf(bulletnum));
        SFXManager.playsGunshot(1,1);
        // Muzzle point: 66% of the arm width and y 71 in the arm's local space, converted to scene
        // coordinates.
        mGunCoordinates = mManArmSprite.convertLocalCoordinatesToSceneCoordinates(mManArmSprite.getWidth()*0.66f, 71);
        
        final FlySprite mbullet= BULLET_POOL.obtainSprite(mGunCoordinates[0], mGunCoordinates[1]);
            mbullet.setBulletType(1);
            mbullet.setBulletForce(70);
            mbullet.changePuntoColor();
        // A shell is ejected at the muzzle as each bullet leaves.
        addShell(mGunCoordinates[0],mGunCoordinates[1]);
        // Velocity is force times the direction of mrotation, with the sine negated because
        // rotation is clockwise. With mrotation -8° and force 70, that gives about (69.3, 9.7),
        // right and slightly up.
        mbullet.setSpeed(mbullet.getBulletForce() * (float) Math.cos(Math.toRadians(mrotation)), -1 * mbullet.getBulletForce() * (float) Math.sin(Math.toRadians(mrotation)));
                    bulletsBuffer.add(mbullet);
                    
                    
                    // Plays the three recoil frames once, using the durations and frames defined
                    // at the top of the class.
                    mManArmSprite.animate(GUN_ANIMATE_RECOIL, GUN_ANIMATE_RECOIL_FRAMES, false, new AnimatedSprite.IAnimationListener(){

                @Override
                public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                    // After the last bullet's recoil the round ends with GameOver. Otherwise
                    // shooting is allowed again.
                    if(bulletnum<=0) {
                        GameOver();
                    }
                    else{
                        canshoot=true;
                    }
                }
                @Override
                public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
                        int pInitialLoopCount) {}
                @Override
                public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
                        int pRemainingLoopCount, int pInitialLoopCount) {}
                @Override
                public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
                        int pOldFrameIndex, int pNewFrameIndex) {}
            } ); 
        }
}
    }
    //-----------
    
    
    private void splitBullet(FlySprite bullet)
    {
        float x = bullet.getX(), y = bullet.getY();
        float brotation= bullet.getRotation();
        bullet.setBulletType(1);
        
        // spawn two bullets at the position of the split one, 30 degrees apart
        FlySprite mbullet1= BULLET_POOL.obtainSprite(x, y);
            mbullet1.setBulletType(1);
            mbullet1.setBulletForce(16);
            mbullet1.changePuntoColor();
        mbullet1.setSpeed(mbullet1.getBulletForce() * (float) Math.cos(Math.toRadians(brotation-30)), mbullet1.getBulletForce()*-1  * (float) Math.sin(Math.toRadians(mrotation-30)));

                    bulletsBuffer.add(mbullet1);
        FlySprite mbullet2= BULLET_POOL.obtainSprite(x, y);
            mbullet2.setBulletType(1);
            mbullet2.setBulletForce(16);
            mbullet2.changePuntoColor();
        mbullet2.setSpeed(mbullet2.getBulletForce() * (float) Math.cos(Math.toRadians(brotation+30)), mbullet2.getBulletForce()*-1  * (float) Math.sin(Math.toRadians(mrotation+30)));

                    bulletsBuffer.add(mbullet2);
    }
    private void bombBullet(FlySprite bullet)
    {
        final float x = bullet.getX(), y = bullet.getY();
     
         mGunfire.setPosition(x, y);  
        
         mGunfire.animate(60, false);

                    launchBomb(x, y, 25, 25);
                    bullet.setDead();      
                    ResourcesManager.getInstance().camera.shake(0.4f, 5);
        bombkill(x,y);
    }
    
    
    
        private void changeBullet(){
                for (FlySprite b : bullets) {
              
        switch (b.getBulletType()) {
            case 2:
                splitBullet(b);
                canchangebullet=false;
                break;
            case 3:
                bombBullet(b);
                canchangebullet=false;
                break;
        }
    }
        }

    /**
     * Six pooled pieces in a 3 by 2 grid with no rotation or extra impulse, removed after 2 s.
     * With the point (100, 200), x is 80, 100 or 120 and y is 230 or 170.
     */
    public void addExplodeObjectStone(float x, float y){
            float zombiebodylifecircle = 2.0f;
            float dx=20.0f,dy=30.0f;
                    HashMap<String, String> userData = new HashMap<String, String>();
                            userData.put("type", "bodyobject");
                  final Shell face1 =BODY1_POOL.obtainSprite(x - dx, y + dy);
                          final Body body1 = PhysicsFactory.createBoxBody(mPhysicsWorld, face1, BodyDef.BodyType.DynamicBody,OBJECT_BODY_FIXTURE_DEF);
                                        body1.setUserData(userData);
                          mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face1, body1, true, true));
                            resourcesManager.engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback() {
                                 public void onTimePassed(final TimerHandler pTimerHandler) { 
                                        final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face1);
                                        if (facePhysicsConnector != null) {
                                        mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                                        mPhysicsWorld.destroyBody(body1);
                                        BODY1_POOL.recyclePoolItem(face1);
                                        resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                                        }
                                    }}));

                  final Shell face2 =BODY2_POOL.obtainSprite(x, y + dy);
                          final Body body2 = PhysicsFactory.createBoxBody(mPhysicsWorld, face2, BodyDef.BodyType.DynamicBody,OBJECT_BODY_FIXTURE_DEF);
                                        body2.setUserData(userData);
                          mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face2, body2, true, true));
                            resourcesManager.engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback() {
                                 public void onTimePassed(final TimerHandler pTimerHandler) { 
                                        final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face2);
                                        if (facePhysicsConnector != null) {
                                        mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                                        mPhysicsWorld.destroyBody(body2);
                                        BODY2_POOL.recyclePoolItem(face2);
                                        resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                                        }
                                    }}));

                  final Shell face3 =BODY3_POOL.obtainSprite(x + dx, y + dy);
                          final Body body3 = PhysicsFactory.createBoxBody(mPhysicsWorld, face3, BodyDef.BodyType.DynamicBody,OBJECT_BODY_FIXTURE_DEF);
                                        body3.setUserData(userData);
                          mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face3, body3, true, true));
                            resourcesManager.engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback() {
                                 public void onTimePassed(final TimerHandler pTimerHandler) { 
                                        final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face3);
                                        if (facePhysicsConnector != null) {
                                        mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                                        mPhysicsWorld.destroyBody(body3);
                                        BODY3_POOL.recyclePoolItem(face3);
                                        resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                                        }
                                    }}));

                  final Shell face4 =BODY4_POOL.obtainSprite(x - dx, y - dy);
                          final Body body4 = PhysicsFactory.createBoxBody(mPhysicsWorld, face4, BodyDef.BodyType.DynamicBody,OBJECT_BODY_FIXTURE_DEF);
                                        body4.setUserData(userData);
                          mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face4, body4, true, true));
                            resourcesManager.engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback() {
                                 public void onTimePassed(final TimerHandler pTimerHandler) { 
                                        final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face4);
                                        if (facePhysicsConnector != null) {
                                        mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                                        mPhysicsWorld.destroyBody(body4);
                                        BODY4_POOL.recyclePoolItem(face4);
                                        resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                                        }
                                    }}));

                  final Shell face5 =BODY5_POOL.obtainSprite(x, y - dy);
                          final Body body5 = PhysicsFactory.createBoxBody(mPhysicsWorld, face5, BodyDef.BodyType.DynamicBody,OBJECT_BODY_FIXTURE_DEF);
                                        body5.setUserData(userData);
                          mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face5, body5, true, true));
                            resourcesManager.engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback() {
                                 public void onTimePassed(final TimerHandler pTimerHandler) { 
                                        final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face5);
                                        if (facePhysicsConnector != null) {
                                        mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                                        mPhysicsWorld.destroyBody(body5);
                                        BODY5_POOL.recyclePoolItem(face5);
                                        resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                                        }
                                    }}));

                  final Shell face6 =BODY6_POOL.obtainSprite(x + dx, y - dy);
                          final Body body6 = PhysicsFactory.createBoxBody(mPhysicsWorld, face6, BodyDef.BodyType.DynamicBody,OBJECT_BODY_FIXTURE_DEF);
                                        body6.setUserData(userData);
                          mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face6, body6, true, true));
                            resourcesManager.engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback() {
                                 public void onTimePassed(final TimerHandler pTimerHandler) { 
                                        final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face6);
                                        if (facePhysicsConnector != null) {
                                        mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                                        mPhysicsWorld.destroyBody(body6);
                                        BODY6_POOL.recyclePoolItem(face6);
                                        resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                                        }
                                    }}));
    }

    /**
     * Marks the good guy as killed, plays its death sound and blasts 18 px below the point with
     * force 15 and a reach of 7 m.
     */
    public void hitGoodguy(float x, float y){
        isgoodguybekilled=true;
        SFXManager.playsGoodguydie(1, 1);
        launchBomb(x, y-18, 15, 7);
    }

        /**
         * The box is moved off screen like in crashBox. Instead of debris, the shared gas
         * explosion is centered on it and enabled, which starts its four-tick countdown, and the
         * camera shakes.
         */
        public void crashGas(BoxSprite box){
            final float x=box.getX();
            final float y=box.getY();
             box.clearEntityModifiers();
               box.setPosition(-2000, -2000);
            // The stored emitter is a CircleParticleEmitter, a BaseParticleEmitter subclass, so
            // the cast gives access to setCenter.
            BaseParticleEmitter emitter=(BaseParticleEmitter) bombparticleSystem.getParticleEmitter();
            emitter.setCenter(x, y);
            bombparticleSystem.setParticlesSpawnEnabled(true);
            ResourcesManager.getInstance().camera.shake(0.5f, 8);
            killedbirdcount++;
        }

    /**
     * Pooled crash particle burst: spawning stops after 0.2 s and the system is recycled after 2
     * s, both on engine timers.
     */
    private void IceExplode(final float pX, final float pY) {
        final SpriteParticleSystem particleSystem = PARTICLESYSTEMCRASH_POOL.obtainSprite(pX, pY);
        particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-20, 20, 10, 30));
        particleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.6f));
        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, -100));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(0.5f,1f));
        particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1, 1.4f, 0.2f));
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0f, 1f, 0.7f, 0f));

        resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                particleSystem.setParticlesSpawnEnabled(false);
                resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
            }
        }));
       resourcesManager.engine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                PARTICLESYSTEMCRASH_POOL.recyclePoolItem(particleSystem);
                resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
            }
        }));
    }

        /**
         * The box's user data holds its body. Turning it static stops gravity and impulses from
         * moving it, and setTransform moves it to (-62.5, -62.5) in meters. The sprite's own
         * position is not changed here.
         */
        public void crashIce(BoxSprite box){
            final float x=box.getX();
            final float y=box.getY();
            Body body=(Body) box.getUserData();
            body.setType(BodyDef.BodyType.StaticBody);
            body.setTransform(-62.5f, -62.5f, 0);
            IceExplode(x, y);
        }

        /**
         * Marks and hides every live key that the bullet overlaps. Keys already dead are skipped,
         * so each key is counted once.
         */
        public void updateKeys (FlySprite bullet)
    {
             if (mKeySprites.size() > 0) 
		{
                        for (KeySprite f : mKeySprites) 
                        {
                                if (f != null && !f.isDead()&&f.collidesWith(bullet)) 
                                {
                                           f.markDead();
                                        f.setVisible(false);
                                }
                        }
                }

    }
        
       /**
        * Runs every frame. When every key is dead it calls unlockgoal, and keeps calling it on
        * later frames. An empty key list never unlocks.
        */
       private void checkunlock(){
           int count=0;
           int size=mKeySprites.size();
                 if (size > 0) 
		{
                        for (KeySprite f : mKeySprites) 
                        {
                                if (f != null&& f.isDead()) 
                                {
                                    count++;
                                }
                        }
                        if(count==size) unlockgoal();
                }


    }
       // moves the goal lock body out of the world once every key is taken
       private void unlockgoal(){
        	// Moves the lock body to (-9.375, -9.375) in meters with angle 0, using a pooled
        	// vector that is returned afterward.
        	final Vector2 vector =  Vector2Pool.obtain(-9.375f,-9.375f);
                        mGoallockBody.setTransform(vector,0);
                        Vector2Pool.recycle(vector);
       }
       
       
    
   /**
    * The body sits 25 px from the left edge and userdy up. The arm pivots near its shoulder (16.8
    * %, 9.5 % of its size). The muzzle flash is a child, so it follows the arm's rotation.
    */
   private void initMan(){
    mManBodySprite=new Sprite(0, 0, ResourcesManager.getInstance().mManBodyRegion, vbom);
    	getLastChild().attachChild(mManBodySprite);
        mManBodySprite.setPosition(25+mManBodySprite.getWidth()*0.5f, mManBodySprite.getHeight()*0.5f+userdy);
         mManArmSprite = new AnimatedSprite(0, 0, ResourcesManager.getInstance().mManArmRegion, vbom);
        getLastChild().attachChild(mManArmSprite);
        // The arm sits 11 px left of and 11 px above the body center, and both are attached under
        // getLastChild().
        mManArmSprite.setPosition(mManBodySprite.getX()-11,mManBodySprite.getY()+11);
        mManArmSprite.setCurrentTileIndex(0);
        mManArmSprite.setRotationCenterX(0.168f);
        mManArmSprite.setRotationCenterY(0.095f);
        // The flash sits at (226, 71) in arm space and starts on tile 3 until addBullet animates
        // it.
        mGunfire= new AnimatedSprite(226, 71, ResourcesManager.getInstance().mGunfireRegion, vbom);
        mGunfire.setCurrentTileIndex(3);
        mManArmSprite.attachChild(mGunfire);
        }
    

	private void launchBird() {
            // nextInt(8) + 1 gives 1 to 8 with equal odds, one formation per launch tick. A
            // pending bonus bird is added after the formation.
            switch (mRandom.nextInt(8) + 1) {
                case 1:
                    launchBirdType1();
                    break;
                case 2:
                    launchBirdType2();
                    break;
                case 3:
                    launchBirdType3();
                    break;
                case 4:
                    launchBirdType4();
                    break;
                case 5:
                    launchBirdType5();
                    break;
                case 6:
                    launchBirdType6();
                    break;
                case 7:
                    launchBirdType7();
                    break;
                case 8:
                    launchBirdType8();
            }
            if(shouldlaunchBonus){
                shouldlaunchBonus=false;
                launchBonusBird();
            }
	}

  /**
   * Red-tinted bonus bird entering from x 1080 at a random y of 200 to 499, with speed (-9, 0) and
   * the autochangedir and isBonusbird flags set.
   */
  private void launchBonusBird(){
            BoxSprite box = BIRD_POOL.obtainSprite(1080, mRandom.nextInt(300) + 200);
            box.setColor(1,0,0);
            box.setSpeed(-9, 0);
             box.autochangedir=true;
             box.isBonusbird=true;
            box.setFlippedHorizontal(false);
            mBoxesBuffer.add(box); 
            launchedbirdcount++;
  }
  
        /**
         * Single box from the right at y 300, moving left with a slight upward drift.
         */
        private void launchBirdType1(){
        BoxSprite box = BIRD_POOL.obtainSprite(1080, 300);
            box.setSpeed(-6, 1);
            box.setFlippedHorizontal(false);
            mBoxesBuffer.add(box); 
            launchedbirdcount++;
        }
         /**
          * Two boxes from x 1080 at y 200 and 400, drifting apart vertically (+1 and -1) while
          * moving left.
          */
         private void launchBirdType2(){
        BoxSprite box = BIRD_POOL.obtainSprite(1080, 200);
            box.setSpeed(-6, 1);
            box.setFlippedHorizontal(false);
            mBoxesBuffer.add(box); 
            launchedbirdcount++;
            BoxSprite box2= BIRD_POOL.obtainSprite(1080, 400);
            box2.setSpeed(-6, -1);
            box2.setFlippedHorizontal(false);
            mBoxesBuffer.add(box2);
            launchedbirdcount++;   
        }
        
        /**
         * The only formation entering from the left: x -80, moving right, flipped to face its
         * direction.
         */
        private void launchBirdType3(){
        BoxSprite box = BIRD_POOL.obtainSprite(-80, 260);
            box.setSpeed(6, 1);
            box.setFlippedHorizontal(true);
            mBoxesBuffer.add(box); 
            launchedbirdcount++;
        }
        
        /**
         * Like type 2, but both boxes have autochangedir set and the second starts 100 px further
         * right.
         */
        private void launchBirdType4(){
        BoxSprite box = BIRD_POOL.obtainSprite(1080, 200);
            box.setSpeed(-5, 1);
             box.autochangedir=true;
            box.setFlippedHorizontal(false);
            mBoxesBuffer.add(box); 
            launchedbirdcount++;
            BoxSprite box2= BIRD_POOL.obtainSprite(1180, 400);
            box2.setSpeed(-6, -1);
            box2.autochangedir=true;
            box2.setFlippedHorizontal(false);
            mBoxesBuffer.add(box2);
            launchedbirdcount++;
        }
        
        /**
         * Five boxes in a row at y 450, 150 px apart from x 1000 to 1600, all at speed -4.5. Each
         * one counts toward launchedbirdcount.
         */
        private void launchBirdType5(){
        BoxSprite box = BIRD_POOL.obtainSprite(1000, 450);
            box.setSpeed(-4.5f, 0);
            box.setFlippedHorizontal(false);
            mBoxesBuffer.add(box); 
            launchedbirdcount++;
            BoxSprite box2= BIRD_POOL.obtainSprite(1150, 450);
            box2.setSpeed(-4.5f, 0);
            box2.setFlippedHorizontal(false);
            mBoxesBuffer.add(box2);
            launchedbirdcount++;
            BoxSprite box3= BIRD_POOL.obtainSprite(1300, 450);
            box3.setSpeed(-4.5f, 0);
            box3.setFlippedHorizontal(false);
            mBoxesBuffer.add(box3);
            launchedbirdcount++;
            BoxSprite box4= BIRD_POOL.obtainSprite(1450, 450);
            box4.setSpeed(-4.5f, 0);
            box4.setFlippedHorizontal(false);
            mBoxesBuffer.add(box4);
            launchedbirdcount++;
            BoxSprite box5= BIRD_POOL.obtainSprite(1600, 450);
            box5.setSpeed(-4.5f, 0);
            box5.setFlippedHorizontal(false);
            mBoxesBuffer.add(box5);
            launchedbirdcount++;
        }
        
        /**
         * Arrow of five: the lead at (1000, 300), a pair 150 px behind at 100 px above and below,
         * and a pair 300 px behind at 200 px above and below.
         */
        private void launchBirdType6(){
        BoxSprite box = BIRD_POOL.obtainSprite(1000, 300);
            box.setSpeed(-4.5f, 0);
            box.setFlippedHorizontal(false);
            mBoxesBuffer.add(box); 
            launchedbirdcount++;
            BoxSprite box2= BIRD_POOL.obtainSprite(1150, 400);
            box2.setSpeed(-4.5f, 0);
            box2.setFlippedHorizontal(false);
            mBoxesBuffer.add(box2);
            launchedbirdcount++;
            BoxSprite box3= BIRD_POOL.obtainSprite(1300, 500);
            box3.setSpeed(-4.5f, 0);
            box3.setFlippedHorizontal(false);
            mBoxesBuffer.add(box3);
            launchedbirdcount++;
               BoxSprite box4= BIRD_POOL.obtainSprite(1150, 200);
            box4.setSpeed(-4.5f, 0);
            box4.setFlippedHorizontal(false);
            mBoxesBuffer.add(box4);
            launchedbirdcount++;
                            BoxSprite box5= BIRD_POOL.obtainSprite(1300, 100);
            box5.setSpeed(-4.5f, 0);
            box5.setFlippedHorizontal(false);
            mBoxesBuffer.add(box5);
            launchedbirdcount++;
        }
        
        
        /**
         * One fast box (-9, 0) from the right at y 300 with autochangedir set.
         */
        private void launchBirdType7(){
        BoxSprite box = BIRD_POOL.obtainSprite(1080, 300);
            box.setSpeed(-9, 0);
            box.setFlippedHorizontal(false);
            box.autochangedir=true;
            mBoxesBuffer.add(box); 
            launchedbirdcount++;
        }
         /**
          * Two boxes with autochangedir, at y 200 (speed -6) and y 400 starting at x 1200 (speed
          * -8).
          */
         private void launchBirdType8(){
        BoxSprite box = BIRD_POOL.obtainSprite(1080, 200);
            box.setSpeed(-6, 1);
            box.setFlippedHorizontal(false);
            box.autochangedir=true;
            mBoxesBuffer.add(box); 
            launchedbirdcount++;
            BoxSprite box2= BIRD_POOL.obtainSprite(1200, 400);
            box2.setSpeed(-8, -1);
            box2.setFlippedHorizontal(false);
            box2.autochangedir=true;
            mBoxesBuffer.add(box2);
            launchedbirdcount++;
        }
        
private void launchBox() {
    int dir=0;
                int type;
            int temp = mRandom.nextInt(50);
            if (score <=20) {
                dir = 0;
            } else if (score <= 50) {
                dir = mRandom.nextInt(2);
            } else if (score <= 100) {
                dir = mRandom.nextInt(3);
            } else {
                dir = mRandom.nextInt(4);
            }

            if(shouldlaunchBonus){
                type=3;
                 shouldlaunchBonus=false;
            }else if (temp >= 30) {
                type = 1;
            } else {
                type = 2;
            } 
            switch (dir) {
                case 0:
                        launchBoxFromLeft(type, 1080, mRandom.nextInt(200)+150);
                        break;
                case 1:
                        launchBoxFromRight(type, -80, mRandom.nextInt(200)+150);
                        break;
                case 2:
                        launchBoxFromBottom(type, mRandom.nextInt(400)+500, -40);
                        break;
                case 3:
                        launchBoxFromTop(type, mRandom.nextInt(400)+500, 700);
                        break;
            }
        }
        
            private void launchBoxFromLeft(int type, float pX, float pY) {
            final BoxSprite box = BIRD_POOL.obtainSprite(pX, pY);
            box.setSpeed(-8, 0); 
            mBoxesBuffer.add(box);
        }
            private void launchBoxFromRight(int type, float pX, float pY) {

        }

               private void launchBoxFromTop(int type, float pX, float pY) {
      
        }
        
           private void launchBoxFromBottom(int type, float pX, float pY) {

        }
        
    /**
     * Launch-tick culling: merge buffered boxes, collect those outside x -300 to 1800, then remove
     * and recycle them after the loop.
     */
    private void updateBoxes () 
	{
		
		if (mBoxesBuffer.size() > 0) {
			this.mBoxSprites.addAll(mBoxesBuffer);
			this.mBoxesBuffer.clear();
		}
		if (this.mBoxSprites.size() > 0) 
		{
			for (BoxSprite f : this.mBoxSprites) {
				// Boxes moved to -2000 by crashBox and crashGas fall outside this range, so they
				// are recycled on the next tick.
				if (f != null && (f.getX() <-300||f.getX() > 1800)) 
				{
					this.mBoxesToRemove.add(f);
				}
			}
		}
		if (this.mBoxesToRemove.size() > 0) {
			for (BoxSprite f : this.mBoxesToRemove) {
				this.mBoxSprites.remove(f);
				this.removeBox(f);
			}
			this.mBoxesToRemove.clear();
		}
	}
    
	private void removeBox(final BoxSprite box) {
        BIRD_POOL.recyclePoolItem(box);
    }
            /**
             * Adds the current combo to the score. With combonum 20 the bonus flag is set and
             * launchBird consumes it.
             */
            public void addScore(){
                score+=combonum;
                if(combonum%20==0) shouldlaunchBonus=true;
                // Interval tiers: below 25 points 2000 ms, below 50 1800 ms, below 100 1600 ms,
                // otherwise 1500 ms. Example: score 48 plus combo 3 gives 51 and 1600 ms.
                if(score<25) boxlaunchInterval=2000;
                else if(score<50) boxlaunchInterval=1800;
                else if(score<100) boxlaunchInterval=1600;
                else boxlaunchInterval=1500;
            }
            
            /**
             * Adds 10 bullets, updates the counter and shows the "+10" sprite at the pickup point.
             */
            public void addBulletNum(final float x, final float y){
                bulletnum+=10;
                mBulletNumText.setText("x"+String.valueOf(bulletnum));
                
                 mPop10Sprite.setVisible(true);
                 mPop10Sprite.clearEntityModifiers();
                 // Over 1 s the sprite moves from (x, y) to (x - 20, y + 50) and scales from 0.5
                 // to 1 with an elastic ease. The scale modifier's listener hides it at the end,
                 // and clearing earlier modifiers restarts the effect on each pickup.
                 mPop10Sprite.registerEntityModifier(new ParallelEntityModifier(new MoveModifier(1f, x, y, x-20, y+50, EaseElasticOut.getInstance()), new ScaleModifier(1f, 0.5f, 1f,new IEntityModifier.IEntityModifierListener() {
                     @Override
                     public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                     }
                     @Override
                     public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                       mPop10Sprite.setVisible(false); 
                     }
                    
                }, EaseElasticOut.getInstance())));
            }
    
      private void showHelp(){
          // Shown only once, while GameData's ishelpshowed flag is unset. The flag is set right
          // away.
          if(!GameData.getInstance().ishelpshowed){
              GameData.getInstance().ishelpshowed=true;
              final Sprite help1=new Sprite(0, 0, ResourcesManager.getInstance().mHelp1Region, vbom);
            help1.setPosition(help1.getWidth() * 0.5f, help1.getHeight() * 0.5f+userdy);
            getLastChild().attachChild(help1);
        help1.setCullingEnabled(true);
        
            final Sprite help2=new Sprite(0, 0, ResourcesManager.getInstance().mHelp2Region, vbom);
            help2.setPosition(0, help2.getHeight() * 0.5f+userdy);
            getLastChild().attachChild(help2);
        help2.setCullingEnabled(true);
        help2.setRotationCenterY(0f);
        // help2 swings from 0 to 90 degrees and back, 2 s per cycle, up to 10 cycles (20 s).
        help2.registerEntityModifier(new LoopEntityModifier(null, 10, null, new SequenceEntityModifier(new RotationModifier(1f, 0, 90), new RotationModifier(1f, 90, 0))));
            final Sprite help3=new Sprite(0, 0, ResourcesManager.getInstance().mHelp2Region, vbom);
            help3.setPosition(851, 238+userdy);
        help3.setCullingEnabled(true);
            getLastChild().attachChild(help3);
        help3.setRotation(180f);
        // help3 is turned 180 degrees and bounces 100 px down and back, 1.5 s per cycle, up to 10
        // cycles.
        help3.registerEntityModifier(new LoopEntityModifier(null, 10, null, new SequenceEntityModifier(new MoveYModifier(0.5f, help3.getY(), help3.getY()-100, EaseExponentialOut.getInstance()),new MoveYModifier(1f, help3.getY()-100, help3.getY()))));
        // After a 10 s delay, all three sprites move to (-3000, -3000) and the loops on help2 and
        // help3 stop.
        help1.registerEntityModifier(new DelayModifier(10f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }
            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                help1.setPosition(-3000, -3000);
                help2.clearEntityModifiers();
                help2.setPosition(-3000, -3000);
                help3.clearEntityModifiers();
                help3.setPosition(-3000, -3000);
            }
        }));
          }
      }

    /**
     * Shows "Combo N" at the point and floats it 100 px up over 0.8 s, then hides it. Clearing
     * earlier modifiers restarts the effect for each new combo.
     */
    public void showCombo(final float x, final float y){
        mComboText.setVisible(true);
        mComboText.setText("Combo "+String.valueOf(combonum));
        mComboText.clearEntityModifiers();
        mComboText.registerEntityModifier(new MoveModifier(0.8f, x, y, x, y+100, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }
            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                mComboText.setVisible(false);
            }
        }, EaseExponentialOut.getInstance()));
    }

    /**
     * Called by every board show method, including the pause board, so the best score can change
     * mid-round.
     */
    private void showSummary(){
        // Accuracy is kills per bullet fired. Example: 18 kills from 20 bullets gives 0.9, shown
        // as 90%.
        float accurate=(float)killedbirdcount/launchedbulletcount;
        int accurateint=(int)(100*accurate);
        // missed is kills minus boxes launched. With 18 kills and 25 launched it is -7.
        int missed=killedbirdcount-launchedbirdcount;
        // Total is (score + missed) times accuracy, truncated. Example: score 40, missed -7,
        // accuracy 0.9 gives 33 * 0.9 = 29.7, shown as 29.
        int totalscore=(int)((score+missed)*accurate);
        mHudBasescoreText.setText("Base Score:      "+String.valueOf(score));
        mHudMissedText.setText("Missed:       "+String.valueOf(missed));
        mHudAccurateText.setText("Accuracy:      "+String.valueOf(accurateint)+"%");
        mHudTotalscoreText.setText("Total Score:      "+String.valueOf(totalscore));
        // A higher total replaces GameData's best score and the HUD best-score text.
        if(totalscore>GameData.getInstance().bestscore){
            GameData.getInstance().bestscore=totalscore;
            mBestscoreText.setText("Best: "+String.valueOf(GameData.getInstance().bestscore));
        }
    }
}
