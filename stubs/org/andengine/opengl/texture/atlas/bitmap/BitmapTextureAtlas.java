// Stand-in for AndEngine's BitmapTextureAtlas: a fixed-size texture that images are placed on at
// given positions; a place outside the atlas is refused.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
    protected final TextureManager mTextureManager;
    protected final int mWidth;
    protected final int mHeight;
    protected final TextureOptions mTextureOptions;
    protected final List<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<IBitmapTextureAtlasSource>();

    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
        this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
    }

    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        mTextureManager = pTextureManager;
        mWidth = pWidth;
        mHeight = pHeight;
        mTextureOptions = pTextureOptions;
    }

    public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTextureX, final int pTextureY) {
        if (pTextureX < 0 || pTextureY < 0 || pTextureX + pSource.getTextureWidth() > mWidth
                || pTextureY + pSource.getTextureHeight() > mHeight) {
            throw new IllegalArgumentException("Supplied pTextureAtlasSource must not exceed bounds of Texture: " + pSource.getName());
        }
        mTextureAtlasSources.add(pSource);
    }

    @Override public int getWidth() { return mWidth; }
    @Override public int getHeight() { return mHeight; }

    @Override
    public void load() {
        mTextureManager.loadTexture(this);
    }

    @Override
    public void unload() {
        mTextureManager.unloadTexture(this);
    }
}
