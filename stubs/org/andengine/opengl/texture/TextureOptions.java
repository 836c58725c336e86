// Stand-in for AndEngine's TextureOptions: the filtering presets the game names.
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions(true, false);
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true);

    /**
     * Both flags are dropped in this stub; AndEngine's TextureOptions keeps its filtering and
     * alpha settings.
     */
    public TextureOptions(final boolean pBilinear, final boolean pPreMultiplyAlpha) {
    }
}
