// Stand-in for AndEngine's RenderSurfaceView: a plain View (no GL surface) that the resolution
// policy sizes, that reports its first size as the surface being created, and that hands its
// touches to the engine.
package org.andengine.opengl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
    private Engine mEngine;
    private IRendererListener mRendererListener;
    private boolean mSurfaceCreated;

    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
        mEngine = pEngine;
        mRendererListener = pRendererListener;
    }

    public void setMeasuredDimensionProxy(final int pMeasuredWidth, final int pMeasuredHeight) {
        setMeasuredDimension(pMeasuredWidth, pMeasuredHeight);
    }

    @Override
    protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
        if (mEngine == null) {
            super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
        } else {
            mEngine.getEngineOptions().getResolutionPolicy().onMeasure(this, pWidthMeasureSpec, pHeightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(final int pWidth, final int pHeight, final int pOldWidth, final int pOldHeight) {
        super.onSizeChanged(pWidth, pHeight, pOldWidth, pOldHeight);
        if (mRendererListener == null) {
            return;
        }
        if (!mSurfaceCreated) {
            mSurfaceCreated = true;
            // Runs on the UI thread here, where AndEngine's renderer calls it on the GL thread.
            mRendererListener.onSurfaceCreated();
        }
        mRendererListener.onSurfaceChanged(pWidth, pHeight);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent pMotionEvent) {
        return mEngine != null && mEngine.onTouch(this, pMotionEvent);
    }
}
