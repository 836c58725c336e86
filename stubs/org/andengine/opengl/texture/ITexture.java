// Stand-in for AndEngine's ITexture. Nothing reaches a GPU: loading only marks the texture loaded
// with its TextureManager.
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();

    void load();

    void unload();
}
