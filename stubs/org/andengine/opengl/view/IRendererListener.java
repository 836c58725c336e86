// Stand-in for AndEngine's IRendererListener: told when the render view first has a size, and
// when its size changes.
package org.andengine.opengl.view;

public interface IRendererListener {
    void onSurfaceCreated();

    void onSurfaceChanged(int pWidth, int pHeight);
}
