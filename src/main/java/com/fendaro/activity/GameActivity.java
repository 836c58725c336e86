/*
 * Hosts the AndEngine game inside an Android activity. It lays out the render surface with a
 * banner ad above it and sets up the engine: fixed landscape, a crop resolution policy, a 60 fps
 * cap, sound, multisampling, a screen wake lock and multitouch. It hands the engine, camera and
 * vertex buffer manager to ResourcesManager, then shows the splash scene and swaps in the menu
 * scene shortly after. Pause and resume save the best score, pause or resume music only once the
 * game is loaded, and turn the accelerometer listener off or on. Ad calls are posted to the UI
 * thread because Android views may only be changed there.
 */
package com.fendaro.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.talrotor.base.GameData;
import com.talrotor.base.StatsTask;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.manager.SceneManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements IAccelerationListener
{
    // ===========================================================
    // Constants
    // ===========================================================

	public static final String MYPREFS = "GAME";
	/**
	 * Static and assigned only in onSetContentView, so showBannerAds and hideBannerAds must not
	 * run before that.
	 */
	public static AdView adView;
	/**
	 * Created in onSetContentView; its listener requests a new ad each time one is closed.
	 */
	private InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private static final String FULLAD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    // ===========================================================
    // Fields
    // ===========================================================

    private ShakeCamera camera;
    public CropResolutionPolicy mCropResolutionPolicy;
    /**
     * Overwritten on every accelerometer reading with the x and y components.
     */
    public Vector2 gravity;
    /**
     * Kept by onCreateScene so that reset() can run it again with the same callback.
     */
    private IGameInterface.OnCreateSceneCallback createSceneCallback;

    public boolean DEBUG = false;
    public boolean SKIPLEVEL = false;
    public boolean mMotionStreaking = false;
    public int LastTwo = 0;
    public int LastOne = 0;

    public void showBannerAds()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
               adView.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * INVISIBLE rather than GONE keeps the banner's measured space. Because the banner floats
     * above the game in a FrameLayout, the game surface does not move either way.
     */
    public void hideBannerAds()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
               adView.setVisibility(View.INVISIBLE);
            }
        });
    }
	
	/**
	 * Shows an ad only if one has finished loading. Otherwise nothing happens and GameData's
	 * isfulladshowed flag stays as it was.
	 */
	public void showInterstitialAds()
	{	
		runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
               if (interstitialAd.isLoaded())
               {
                   interstitialAd.show();
                   GameData.getInstance().isfulladshowed = true;
               }   
            }
        }); 
	}
	
	public void loadInterstitialAds()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }
	
	 /**
	  * Builds the content view by hand so the game surface and the banner share one FrameLayout.
	  * This relies on mEngine already existing, since the surface's renderer is bound to it.
	  */
	 @Override
	    protected void onSetContentView()
	    {
		 FrameLayout mainLayout = new FrameLayout(this);
	     FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,Gravity.CENTER);

	     interstitialAd = new InterstitialAd(this);
	     interstitialAd.setAdUnitId(FULLAD_UNIT_ID);
	     // Reloading on close means a later showInterstitialAds call can find a loaded ad without
	     // a separate loadInterstitialAds call.
	     interstitialAd.setAdListener(new AdListener()
	     {
		      @Override
		      public void onAdClosed()
		      {
		       interstitialAd.loadAd(new AdRequest.Builder().build());
		      }
	     });
	      adView = new AdView(this);
	      adView.setAdSize(AdSize.FULL_BANNER);
	      adView.setAdUnitId(AD_UNIT_ID);
	      adView.refreshDrawableState();
	      adView.setVisibility(View.VISIBLE);
	      adView.loadAd(new AdRequest.Builder().build());
	      adView.setBackgroundColor(Color.TRANSPARENT);

	      FrameLayout.LayoutParams adBannerLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,Gravity.TOP);
	      mRenderSurfaceView = new RenderSurfaceView(this);
	      mRenderSurfaceView.setRenderer(mEngine, this);
	      final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());
	      mainLayout.addView(mRenderSurfaceView,surfaceViewLayoutParams);
	      // Added after the surface, so the banner draws on top of the game's upper edge.
	      mainLayout.addView(adView,adBannerLayoutParams);

	      //master layout
	      setContentView(mainLayout,mLayoutParams);
	   }
	 
    @Override
    public void onConfigurationChanged(final Configuration pNewConfig)
    {
        super.onConfigurationChanged(pNewConfig);
    }

    @Override
    public Engine onCreateEngine(final EngineOptions pEngineOptions)
    {
        // Caps engine updates at 60 per second.
        return new LimitedFPSEngine(pEngineOptions,60);
    }

    @Override
    public EngineOptions onCreateEngineOptions()
    {
        // The camera and the crop policy use the same ResourcesManager size, so the game keeps
        // that logical resolution on any screen.
        camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
        mCropResolutionPolicy = new CropResolutionPolicy(ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, mCropResolutionPolicy , camera);
                    
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        engineOptions.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);
        if (MultiTouch.isSupported(this)) {
                     if (MultiTouch.isSupportedDistinct(this)) {

                     }
        }
        return engineOptions;
    }
    
    /**
     * On back, the best score is saved before the current scene reacts, so a scene that quits
     * still has the score on disk. Every key returns false, and super is never called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
            if (keyCode == KeyEvent.KEYCODE_BACK) 
            {
            	    savePreferences();
                    SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
            }
            return false;
    } 
    
    
    
    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
            // Must run before any scene is built, because BaseScene's constructor copies these
            // objects out of ResourcesManager.
            ResourcesManager.prepareManager(mEngine, this, camera, this, getVertexBufferObjectManager());
            pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
            SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
            SFXManager.playMusic();
        // Stored after the splash scene is created; reset() passes it back into this same method.
        createSceneCallback = pOnCreateSceneCallback;
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
            // Fires once after 0.1 s and unregisters itself, so the menu scene is created only
            // once. onPopulateSceneFinished is called right away, before the timer fires.
            this.mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                            GameActivity.this.mEngine.unregisterUpdateHandler(pTimerHandler);
                            SceneManager.getInstance().createMenuScene();
                    }
            }));
            pOnPopulateSceneCallback.onPopulateSceneFinished();
    }
    
    
    /**
     * When the game has loaded, the best score is saved and the whole process ends, so no static
     * state survives into the next launch.
     */
    protected void onDestroy()
    {
        super.onDestroy();
        if (isGameLoaded())
        {
        		 savePreferences();
                 System.exit(0);
         }
    }

    /**
     * Each message, whatever it contains, starts a StatsTask with the shared GameData.sStats and
     * the application context. The no-argument Handler binds to the looper of the thread that
     * creates the activity.
     */
    public Handler statsHandler = new Handler() 
    {
    	
    	@Override
     	public void handleMessage(Message msg) 
     	{
     	            	    new StatsTask().execute(GameData.sStats, getApplicationContext());  
     	}
    };
    
    @Override
    public void onResumeGame() {
            super.onResumeGame();
            loadPreferences();
            if (this.isGameLoaded())
            {
                    SFXManager.resumeMusic();
            }
            this.enableAccelerationSensor(this);
    }

    @Override
    public void onPauseGame()
    {
            // Saves first, then pauses music and stops accelerometer callbacks while the game is
            // in the background.
            super.onPauseGame();
            savePreferences();
            if (this.isGameLoaded())
            {
                    SFXManager.pauseMusic();
            }
            this.disableAccelerationSensor();
    }
    
    /**
     * Writes only the best score; other settings are committed by their own GameData setters.
     */
    public void savePreferences()
    {
           GameData.getInstance().saveBestScore();  
    }
    
    public void loadPreferences()
    {
    }
    /**
     * Creates the splash scene again and restarts music through onCreateScene. The stored callback
     * is set only after onCreateScene has run once.
     */
    public void reset() throws IOException
    {
        onCreateScene(createSceneCallback);
    }
    
    @Override
    public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) 
    {
        
    }
    @Override
    public void onAccelerationChanged(AccelerationData pAccelerationData) 
    {
        this.gravity = Vector2Pool.obtain(pAccelerationData.getX(), pAccelerationData.getY());
        Vector2Pool.recycle(this.gravity);
    }
}
