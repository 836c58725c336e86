package com.fendaro.activity;

import android.view.View.MeasureSpec;

import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Fills the whole surface while keeping the camera's aspect ratio: the render view is scaled until
 * both sides cover the surface, and what passes the right or bottom edge is cropped. The user
 * size is the part of the camera that stays visible, in camera units.
 */
public class CropResolutionPolicy implements IResolutionPolicy
{
    private final float mCameraWidth;
    private final float mCameraHeight;
    private float mUserWidth;
    private float mUserHeight;

    /**
     * Until the first measure the whole camera counts as visible.
     */
    public CropResolutionPolicy(float pCameraWidth, float pCameraHeight)
    {
        mCameraWidth = pCameraWidth;
        mCameraHeight = pCameraHeight;
        mUserWidth = pCameraWidth;
        mUserHeight = pCameraHeight;
    }

    @Override
    public void onMeasure(RenderSurfaceView pRenderSurfaceView, int pWidthMeasureSpec, int pHeightMeasureSpec)
    {
        final int surfaceWidth = MeasureSpec.getSize(pWidthMeasureSpec);
        final int surfaceHeight = MeasureSpec.getSize(pHeightMeasureSpec);
        // Example: a 1280 x 720 surface gives a scale of max(1.28, 1.2) = 1.28, a 1280 x 768 view,
        // and a user size of 1000 x 562.5.
        final float scale = Math.max(surfaceWidth / mCameraWidth, surfaceHeight / mCameraHeight);
        // With the larger ratio as scale, one user side always equals the camera's and the other
        // is no larger, so the user size is the uncropped part.
        mUserWidth = surfaceWidth / scale;
        mUserHeight = surfaceHeight / scale;
        // The view is measured at the scaled camera size, which covers the surface on both sides
        // and overhangs it on one.
        pRenderSurfaceView.setMeasuredDimensionProxy(Math.round(mCameraWidth * scale), Math.round(mCameraHeight * scale));
    }

    public float getUserWidth()
    {
        return mUserWidth;
    }

    public float getUserHeight()
    {
        return mUserHeight;
    }
}
