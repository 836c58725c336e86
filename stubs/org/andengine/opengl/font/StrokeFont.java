// Stand-in for AndEngine's StrokeFont: a Font with an outline of a width and colour.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class StrokeFont extends Font {
    private final float mStrokeWidth;
    private final int mStrokeColor;

    public StrokeFont(final FontManager pFontManager, final ITexture pTexture, final String pAssetPath, final float pSize,
            final int pColor, final float pStrokeWidth, final int pStrokeColor) {
        super(pFontManager, pTexture, pAssetPath, pSize, pColor);
        mStrokeWidth = pStrokeWidth;
        mStrokeColor = pStrokeColor;
    }

    public float getStrokeWidth() { return mStrokeWidth; }
    public int getStrokeColor() { return mStrokeColor; }
}
