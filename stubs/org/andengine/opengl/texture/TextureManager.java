// Stand-in for AndEngine's TextureManager: keeps the textures that are loaded.
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
    private final List<ITexture> mTexturesLoaded = new ArrayList<ITexture>();

    public boolean loadTexture(final ITexture pTexture) {
        if (mTexturesLoaded.contains(pTexture)) {
            return false;
        }
        return mTexturesLoaded.add(pTexture);
    }

    public boolean unloadTexture(final ITexture pTexture) {
        return mTexturesLoaded.remove(pTexture);
    }
}
