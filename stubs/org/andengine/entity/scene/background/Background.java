// Stand-in for AndEngine's Background: a plain colour; nothing is drawn, so the colour is not kept.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;

public class Background implements IBackground {
    public Background(final float pRed, final float pGreen, final float pBlue) {
        setColor(pRed, pGreen, pBlue);
    }

    /**
     * The colour is dropped here; AndEngine's Background keeps it and draws it.
     */
    @Override
    public void setColor(final float pRed, final float pGreen, final float pBlue) {
    }

    @Override public void onUpdate(final float pSecondsElapsed) { }
    @Override public void reset() { }
    @Override public void onDraw(final Camera pCamera) { }
}
