// Stand-in for AndEngine's TextureRegion.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
    private final String mSourceName;
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(final ITexture pTexture, final String pSourceName, final float pTextureX, final float pTextureY,
            final float pWidth, final float pHeight) {
        mSourceName = pSourceName;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override public float getWidth() { return mWidth; }
    @Override public float getHeight() { return mHeight; }
    @Override public String getSourceName() { return mSourceName; }

    @Override
    public TextureRegion deepCopy() {
        return new TextureRegion(null, mSourceName, 0, 0, mWidth, mHeight);
    }
}
