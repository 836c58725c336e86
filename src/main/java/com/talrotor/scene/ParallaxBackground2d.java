package com.talrotor.scene;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;

/**
 * Background holding entities that move against the camera: each entity is placed at its own
 * position shifted by the camera's offset times its factors, so a factor of 0 keeps it fixed on the
 * screen and a factor of 1 scrolls it with the scene.
 */
public class ParallaxBackground2d extends Background {

    private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();

    public ParallaxBackground2d(float pRed, float pGreen, float pBlue) {
        super(pRed, pGreen, pBlue);
    }

    public void attachParallaxEntity(ParallaxBackground2dEntity pParallaxEntity) {
        mParallaxEntities.add(pParallaxEntity);
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        for (ParallaxBackground2dEntity parallaxEntity : mParallaxEntities) {
            // Only the entities update; super.onUpdate is not called.
            parallaxEntity.mEntity.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void onDraw(Camera pCamera) {
        for (ParallaxBackground2dEntity parallaxEntity : mParallaxEntities) {
            parallaxEntity.onDraw(pCamera);
        }
    }

    public static class ParallaxBackground2dEntity {
        final float mParallaxFactorX;
        final float mParallaxFactorY;
        final IEntity mEntity;
        final boolean mRepeatX;
        final boolean mRepeatY;
        final float mBaseX;
        final float mBaseY;

        /**
         * A repeating entity tiles its axis, so its shift is kept within one entity size.
         */
        public ParallaxBackground2dEntity(float pParallaxFactorX, float pParallaxFactorY, IEntity pEntity, boolean pRepeatX,
                boolean pRepeatY, boolean pVisible) {
            mParallaxFactorX = pParallaxFactorX;
            mParallaxFactorY = pParallaxFactorY;
            mEntity = pEntity;
            mRepeatX = pRepeatX;
            mRepeatY = pRepeatY;
            // The base position is read once, so the entity's own later moves are overwritten by
            // the next onDraw.
            mBaseX = pEntity.getX();
            mBaseY = pEntity.getY();
            pEntity.setVisible(pVisible);
        }

        void onDraw(Camera pCamera) {
            // The camera's left edge scaled by the factor: a left edge of 200 with factor 0.5
            // shifts the entity by -100.
            float shiftX = -pCamera.getXMin() * mParallaxFactorX;
            float shiftY = -pCamera.getYMin() * mParallaxFactorY;
            // Java's % keeps the sign: a shift of -1300 on an 800-wide entity becomes -500. A zero
            // width skips the modulo, which would give NaN.
            if (mRepeatX && mEntity.getWidth() > 0) {
                shiftX %= mEntity.getWidth();
            }
            if (mRepeatY && mEntity.getHeight() > 0) {
                shiftY %= mEntity.getHeight();
            }
            mEntity.setPosition(mBaseX + shiftX, mBaseY + shiftY);
        }
    }
}
