// Stand-in for AndEngine's BaseGameActivity: builds the engine from the options in onCreate, sets
// the content view, creates the game (resources, scene, populate) once the render view first has
// a size, and runs the engine between resume and pause.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.util.debug.Debug;

public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean mGameCreated;
    private boolean mGamePaused = true;
    private boolean mResumed;

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        applyEngineOptions(mEngine.getEngineOptions());
        onSetContentView();
    }

    @Override
    public Engine onCreateEngine(final EngineOptions pEngineOptions) {
        return new Engine(pEngineOptions);
    }

    private void applyEngineOptions(final EngineOptions pEngineOptions) {
        if (pEngineOptions.isFullscreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Other wake lock options do nothing here, unlike AndEngine's, which takes a PowerManager
        // wake lock for them.
        if (pEngineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Only fixed landscape is applied here; AndEngine's also applies the portrait and sensor
        // orientations.
        if (pEngineOptions.getScreenOrientation() == ScreenOrientation.LANDSCAPE_FIXED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    protected void onSetContentView() {
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
        setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
    }

    /** The render view keeps the top-left corner; what the resolution policy sizes past the window is cut off. */
    protected static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.TOP | Gravity.LEFT);
    }

    @Override
    public void onSurfaceCreated() {
        if (!mGameCreated) {
            onCreateGame();
        }
    }

    @Override
    public void onSurfaceChanged(final int pWidth, final int pHeight) {
    }

    /**
     * Runs on the UI thread, from the first size change, where AndEngine's runs it on the GL
     * thread.
     */
    private void onCreateGame() {
        try {
            onCreateResources(() -> {
                try {
                    onCreateScene(pScene -> {
                        mEngine.setScene(pScene);
                        try {
                            onPopulateScene(pScene, this::onGameCreated);
                        } catch (final IOException e) {
                            Debug.e(e);
                        }
                    });
                } catch (final IOException e) {
                    Debug.e(e);
                }
            });
        } catch (final IOException e) {
            Debug.e(e);
        }
    }

    private void onGameCreated() {
        mGameCreated = true;
        if (mResumed) {
            onResumeGame();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        if (mGameCreated) {
            onResumeGame();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        if (mGameCreated && !mGamePaused) {
            onPauseGame();
        }
    }

    @Override
    protected void onDestroy() {
        mEngine.stop();
        super.onDestroy();
    }

    @Override
    public void onResumeGame() {
        mGamePaused = false;
        mEngine.start();
    }

    @Override
    public void onPauseGame() {
        mGamePaused = true;
        mEngine.stop();
    }

    public boolean isGameLoaded() { return mGameCreated; }
    public Engine getEngine() { return mEngine; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
    public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
    public FontManager getFontManager() { return mEngine.getFontManager(); }

    public void runOnUpdateThread(final Runnable pRunnable) {
        mEngine.runOnUpdateThread(pRunnable);
    }

    protected boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
        return mEngine.enableAccelerationSensor(this, pAccelerationListener);
    }

    protected boolean disableAccelerationSensor() {
        return mEngine.disableAccelerationSensor(this);
    }
}
