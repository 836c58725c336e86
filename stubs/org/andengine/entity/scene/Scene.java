// Stand-in for AndEngine's Scene: the root entity the engine updates, with a background, touch
// areas and touch listeners. A touch goes to the areas that contain it (in registration order, or
// the reverse when front-to-back), each area first and then the area listener, and, if no area
// took it, to the scene touch listener. With binding on, the area that took a down keeps the
// pointer's later moves and the up.
package org.andengine.entity.scene;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private final SparseArray<ITouchArea> mTouchAreaBindings = new SparseArray<ITouchArea>();
    private IOnSceneTouchListener mOnSceneTouchListener;
    private IOnAreaTouchListener mOnAreaTouchListener;
    private boolean mOnAreaTouchTraversalBackToFront = true;
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private IBackground mBackground = new Background(0, 0, 0);
    private boolean mBackgroundEnabled = true;

    public void setBackground(final IBackground pBackground) { mBackground = pBackground; }
    public void setBackgroundEnabled(final boolean pEnabled) { mBackgroundEnabled = pEnabled; }

    public void registerTouchArea(final ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public void clearTouchAreas() {
        mTouchAreas.clear();
        mTouchAreaBindings.clear();
    }

    public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }
    public void setOnAreaTouchListener(final IOnAreaTouchListener pListener) { mOnAreaTouchListener = pListener; }
    public void setOnAreaTouchTraversalFrontToBack() { mOnAreaTouchTraversalBackToFront = false; }
    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) { mTouchAreaBindingOnActionDownEnabled = pEnabled; }

    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final int pointerID = pSceneTouchEvent.getPointerID();
        final boolean finishing = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel();
        final ITouchArea boundArea = mTouchAreaBindings.get(pointerID);
        if (mTouchAreaBindingOnActionDownEnabled && boundArea != null && !pSceneTouchEvent.isActionDown()) {
            if (finishing) {
                mTouchAreaBindings.remove(pointerID);
            }
            if (mTouchAreas.contains(boundArea) && onAreaTouchEvent(pSceneTouchEvent, boundArea)) {
                return true;
            }
        } else {
            final ITouchArea[] areas = mTouchAreas.toArray(new ITouchArea[0]);
            for (int i = 0; i < areas.length; i++) {
                final ITouchArea area = areas[mOnAreaTouchTraversalBackToFront ? i : areas.length - 1 - i];
                if (mTouchAreas.contains(area) && area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
                        && onAreaTouchEvent(pSceneTouchEvent, area)) {
                    if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
                        mTouchAreaBindings.put(pointerID, area);
                    }
                    return true;
                }
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }

    private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
        final float[] local = pTouchArea.convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        if (pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
            return true;
        }
        return mOnAreaTouchListener != null && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (mBackgroundEnabled && mBackground != null) {
            mBackground.onUpdate(pSecondsElapsed);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    /** The stand-in's draw pass: nothing is rendered, the background lays itself out. */
    public void onDraw(final Camera pCamera) {
        if (mBackgroundEnabled && mBackground != null) {
            mBackground.onDraw(pCamera);
        }
    }
}
