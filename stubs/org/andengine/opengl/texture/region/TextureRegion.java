// Stand-in for AndEngine's TextureRegion: nothing is drawn, so only its image's name and size
// are kept.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
    private final String mSourceName;
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(final String pSourceName, final float pWidth, final float pHeight) {
        mSourceName = pSourceName;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override public float getWidth() { return mWidth; }
    @Override public float getHeight() { return mHeight; }
    @Override public String getSourceName() { return mSourceName; }

    @Override
    public TextureRegion deepCopy() {
        return new TextureRegion(mSourceName, mWidth, mHeight);
    }
}
