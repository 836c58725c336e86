// Stand-in for AndEngine's HUD: a scene fixed to the camera, in camera units (0,0 at the bottom
// left of the camera), over the scene; it is updated and touched before the scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
    public HUD() {
        setBackgroundEnabled(false);
    }
}
