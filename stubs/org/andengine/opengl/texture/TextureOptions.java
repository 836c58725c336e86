// Stand-in for AndEngine's TextureOptions: the filtering presets the game names.
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions NEAREST = new TextureOptions(false, false);
    public static final TextureOptions BILINEAR = new TextureOptions(true, false);
    public static final TextureOptions DEFAULT = NEAREST;
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true);

    public final boolean mBilinear;
    public final boolean mPreMultiplyAlpha;

    public TextureOptions(final boolean pBilinear, final boolean pPreMultiplyAlpha) {
        mBilinear = pBilinear;
        mPreMultiplyAlpha = pPreMultiplyAlpha;
    }
}
