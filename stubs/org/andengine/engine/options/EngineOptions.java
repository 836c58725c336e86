// Stand-in for AndEngine's EngineOptions: what the activity asks of the engine.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    private final boolean mFullscreen;
    private final ScreenOrientation mScreenOrientation;
    private final IResolutionPolicy mResolutionPolicy;
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();
    private final RenderOptions mRenderOptions = new RenderOptions();
    private final TouchOptions mTouchOptions = new TouchOptions();
    private WakeLockOptions mWakeLockOptions = WakeLockOptions.SCREEN_ON;

    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final IResolutionPolicy pResolutionPolicy,
            final Camera pCamera) {
        mFullscreen = pFullscreen;
        mScreenOrientation = pScreenOrientation;
        mResolutionPolicy = pResolutionPolicy;
        mCamera = pCamera;
    }

    public boolean isFullscreen() { return mFullscreen; }
    public ScreenOrientation getScreenOrientation() { return mScreenOrientation; }
    public IResolutionPolicy getResolutionPolicy() { return mResolutionPolicy; }
    public Camera getCamera() { return mCamera; }
    public AudioOptions getAudioOptions() { return mAudioOptions; }
    public RenderOptions getRenderOptions() { return mRenderOptions; }
    public TouchOptions getTouchOptions() { return mTouchOptions; }
    public WakeLockOptions getWakeLockOptions() { return mWakeLockOptions; }

    public EngineOptions setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
        mWakeLockOptions = pWakeLockOptions;
        return this;
    }

    /**
     * These setters drop their flag and only return this, whereas AndEngine's options keep it;
     * there, for one, Engine.getMusicManager throws unless music was asked for, while this stub's
     * Engine always has a MusicManager.
     */
    public static class AudioOptions {
        public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
            return this;
        }

        public AudioOptions setNeedsSound(final boolean pNeedsSound) {
            return this;
        }
    }

    public static class RenderOptions {
        private final ConfigChooserOptions mConfigChooserOptions = new ConfigChooserOptions();

        public ConfigChooserOptions getConfigChooserOptions() { return mConfigChooserOptions; }
    }

    public static class ConfigChooserOptions {
        public ConfigChooserOptions setRequestedMultiSampling(final boolean pRequestedMultiSampling) {
            return this;
        }
    }

    public static class TouchOptions {
        public TouchOptions setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
            return this;
        }
    }
}
