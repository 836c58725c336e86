// Stand-in for AndEngine's IBackground: what a scene shows behind its children.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;

public interface IBackground extends IUpdateHandler {
    void setColor(float pRed, float pGreen, float pBlue);

    /** The stand-in's draw pass, once a frame after the update; nothing is rendered. */
    void onDraw(Camera pCamera);
}
