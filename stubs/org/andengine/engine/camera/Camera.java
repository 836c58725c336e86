// Stand-in for AndEngine's Camera: the part of the scene shown (its bottom-left corner and size in
// scene units), an optional HUD and an optional entity to follow.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
    private float mXMin;
    private float mYMin;
    private final float mWidth;
    private final float mHeight;
    private HUD mHUD;
    private IEntity mChaseEntity;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        mXMin = pX;
        mYMin = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getXMin() { return mXMin; }
    public float getYMin() { return mYMin; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public float getCenterX() { return mXMin + mWidth * 0.5f; }
    public float getCenterY() { return mYMin + mHeight * 0.5f; }

    public void setCenter(final float pCenterX, final float pCenterY) {
        mXMin = pCenterX - mWidth * 0.5f;
        mYMin = pCenterY - mHeight * 0.5f;
    }

    public HUD getHUD() { return mHUD; }
    public void setHUD(final HUD pHUD) { mHUD = pHUD; }
    public void setChaseEntity(final IEntity pChaseEntity) { mChaseEntity = pChaseEntity; }

    public void onUpdate(final float pSecondsElapsed) {
        if (mHUD != null) {
            mHUD.onUpdate(pSecondsElapsed);
        }
        if (mChaseEntity != null) {
            final float[] center = mChaseEntity.convertLocalCoordinatesToSceneCoordinates(mChaseEntity.getWidth() * 0.5f,
                    mChaseEntity.getHeight() * 0.5f);
            setCenter(center[0], center[1]);
        }
    }
}
