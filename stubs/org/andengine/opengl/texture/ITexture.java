// Stand-in for AndEngine's ITexture. Nothing reaches a GPU: loading only marks the texture loaded
// with its TextureManager.
package org.andengine.opengl.texture;

public interface ITexture {
    void load();

    void unload();
}
