// Stand-in for AndEngine's IResolutionPolicy: decides the render view's size from the room its
// parent offers; the view maps touches over that size onto the camera.
package org.andengine.engine.options.resolutionpolicy;

import org.andengine.opengl.view.RenderSurfaceView;

public interface IResolutionPolicy {
    void onMeasure(RenderSurfaceView pRenderSurfaceView, int pWidthMeasureSpec, int pHeightMeasureSpec);
}
