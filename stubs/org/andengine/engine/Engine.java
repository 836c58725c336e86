// Stand-in for AndEngine's Engine. There is no update thread and no GL thread: while started, the
// engine ticks on the main looper (so Robolectric's looper drives it), each tick running the queued
// update-thread runnables, the engine's update handlers, the scene and the camera (and its HUD) by
// the time passed on SystemClock, then the draw pass. Touches on the render view are turned into
// camera units (y up) and given to the HUD first, then to the scene in scene coordinates.
package org.andengine.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    /**
     * Ticks every 16 ms unless a subclass overrides this; AndEngine's Engine has no such cap and
     * updates as often as its update thread can, leaving any limit to LimitedFPSEngine.
     */
    private static final long FRAME_INTERVAL_DEFAULT = 16;

    private final EngineOptions mEngineOptions;
    private final Camera mCamera;
    private Scene mScene;
    private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
    private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private final MusicManager mMusicManager = new MusicManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mRunning;
    private long mLastTick;
    private SensorEventListener mAccelerationSensorListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            final long now = SystemClock.uptimeMillis();
            final float secondsElapsed = (now - mLastTick) / 1000f;
            mLastTick = now;
            onUpdate(secondsElapsed);
            if (mRunning) {
                mHandler.postDelayed(this, getFrameIntervalMillis());
            }
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
        mCamera = pEngineOptions.getCamera();
    }

    protected long getFrameIntervalMillis() {
        return FRAME_INTERVAL_DEFAULT;
    }

    public synchronized void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTick = SystemClock.uptimeMillis();
            mHandler.postDelayed(mTick, getFrameIntervalMillis());
        }
    }

    public synchronized void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public EngineOptions getEngineOptions() { return mEngineOptions; }
    public Camera getCamera() { return mCamera; }
    public Scene getScene() { return mScene; }
    public void setScene(final Scene pScene) { mScene = pScene; }
    public MusicManager getMusicManager() { return mMusicManager; }
    public TextureManager getTextureManager() { return mTextureManager; }
    public FontManager getFontManager() { return mFontManager; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.remove(pUpdateHandler);
    }

    public void clearUpdateHandlers() {
        mUpdateHandlers.clear();
    }

    public void runOnUpdateThread(final Runnable pRunnable) {
        synchronized (mUpdateThreadRunnables) {
            mUpdateThreadRunnables.add(pRunnable);
        }
    }

    public void onUpdate(final float pSecondsElapsed) {
        final Runnable[] runnables;
        synchronized (mUpdateThreadRunnables) {
            runnables = mUpdateThreadRunnables.toArray(new Runnable[0]);
            mUpdateThreadRunnables.clear();
        }
        for (final Runnable runnable : runnables) {
            runnable.run();
        }
        mUpdateHandlers.onUpdate(pSecondsElapsed);
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
        mCamera.onUpdate(pSecondsElapsed);
        if (mScene != null) {
            mScene.onDraw(mCamera);
        }
    }

    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        final int action;
        switch (pMotionEvent.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                action = TouchEvent.ACTION_DOWN;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                action = TouchEvent.ACTION_UP;
                break;
            default:
                action = pMotionEvent.getActionMasked();
        }
        final int index = pMotionEvent.getActionIndex();
        final int pointerID = pMotionEvent.getPointerId(index);
        final float x = pMotionEvent.getX(index) / pView.getWidth() * mCamera.getWidth();
        final float y = (1 - pMotionEvent.getY(index) / pView.getHeight()) * mCamera.getHeight();
        final HUD hud = mCamera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(new TouchEvent(x, y, action, pointerID))) {
            return true;
        }
        return mScene != null
                && mScene.onSceneTouchEvent(new TouchEvent(mCamera.getXMin() + x, mCamera.getYMin() + y, action, pointerID));
    }

    public boolean enableAccelerationSensor(final Context pContext, final IAccelerationListener pAccelerationListener) {
        final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
        final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            return false;
        }
        disableAccelerationSensor(pContext);
        mAccelerationSensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(final SensorEvent pEvent) {
                // Only the first two readings are passed on, just as the sensor gives them;
                // AndEngine's Engine also passes z and remaps the axes to match the display's
                // rotation.
                pAccelerationListener.onAccelerationChanged(
                        new AccelerationData(pEvent.values[0], pEvent.values[1]));
            }

            @Override
            public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
                // The accuracy is dropped and the listener gets a zero reading each time, whereas
                // AndEngine's Engine stores the sensor's accuracy in the data it passes on.
                pAccelerationListener.onAccelerationAccuracyChanged(new AccelerationData(0, 0));
            }
        };
        return sensorManager.registerListener(mAccelerationSensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public boolean disableAccelerationSensor(final Context pContext) {
        if (mAccelerationSensorListener == null) {
            return false;
        }
        ((SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(mAccelerationSensorListener);
        mAccelerationSensorListener = null;
        return true;
    }
}
