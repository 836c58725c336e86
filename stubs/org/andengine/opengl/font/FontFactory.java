// Stand-in for AndEngine's FontFactory: fonts from typeface files in the assets, under one shared
// asset base path. A missing file is refused with its IOException as the cause.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;

public final class FontFactory {
    private static String sAssetBasePath = "";

    private FontFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() > 0) {
            throw new IllegalArgumentException("pAssetBasePath must end with '/' or be length zero.");
        }
        sAssetBasePath = pAssetBasePath;
    }

    public static StrokeFont createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture,
            final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias,
            final int pColor, final float pStrokeWidth, final int pStrokeColor) {
        final String path = sAssetBasePath + pAssetPath;
        try (InputStream in = pAssetManager.open(path)) {
            if (in.read() < 0) {
                throw new IOException("Empty font file: " + path);
            }
        } catch (final IOException e) {
            throw new IllegalArgumentException("Could not load font: " + path, e);
        }
        return new StrokeFont(pFontManager, pTexture, path, pSize, pColor);
    }
}
