// Stand-in for AndEngine's TextureRegion.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
    private final ITexture mTexture;
    private final String mSourceName;
    private float mTextureX;
    private float mTextureY;
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(final ITexture pTexture, final String pSourceName, final float pTextureX, final float pTextureY,
            final float pWidth, final float pHeight) {
        mTexture = pTexture;
        mSourceName = pSourceName;
        mTextureX = pTextureX;
        mTextureY = pTextureY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override public float getTextureX() { return mTextureX; }
    @Override public float getTextureY() { return mTextureY; }

    @Override
    public void setTexturePosition(final float pTextureX, final float pTextureY) {
        mTextureX = pTextureX;
        mTextureY = pTextureY;
    }

    @Override public float getWidth() { return mWidth; }
    @Override public float getHeight() { return mHeight; }
    @Override public ITexture getTexture() { return mTexture; }
    @Override public String getSourceName() { return mSourceName; }

    @Override
    public TextureRegion deepCopy() {
        return new TextureRegion(mTexture, mSourceName, mTextureX, mTextureY, mWidth, mHeight);
    }
}
