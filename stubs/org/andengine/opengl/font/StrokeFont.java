// Stand-in for AndEngine's StrokeFont: a Font with an outline; as nothing is drawn, the outline's
// width and colour are not kept.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class StrokeFont extends Font {
    public StrokeFont(final FontManager pFontManager, final ITexture pTexture, final String pAssetPath, final float pSize,
            final int pColor) {
        super(pFontManager, pTexture, pAssetPath, pSize, pColor);
    }
}
