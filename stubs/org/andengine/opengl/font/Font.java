// Stand-in for AndEngine's Font: a typeface file at a size. Nothing is rendered; text is measured
// with a fixed advance of 0.6 of the size per character.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
    private static final float ADVANCE = 0.6f;
    private static final float LINE_HEIGHT = 1.2f;

    private final FontManager mFontManager;
    private final ITexture mTexture;
    private final float mSize;

    public Font(final FontManager pFontManager, final ITexture pTexture, final String pAssetPath, final float pSize, final int pColor) {
        mFontManager = pFontManager;
        mTexture = pTexture;
        mSize = pSize;
    }

    public float getLineHeight() { return mSize * LINE_HEIGHT; }

    public float measureText(final CharSequence pText) {
        return pText.length() * mSize * ADVANCE;
    }

    public void load() {
        mTexture.load();
        mFontManager.loadFont(this);
    }
}
