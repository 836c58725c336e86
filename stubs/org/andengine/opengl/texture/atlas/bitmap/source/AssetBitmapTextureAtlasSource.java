// Stand-in for AndEngine's AssetBitmapTextureAtlasSource: a PNG in the assets, sized from its
// header. A missing or unreadable asset is refused.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
    private static final long PNG_SIGNATURE = 0x89504E470D0A1A0AL;

    private final String mAssetPath;
    private final int mWidth;
    private final int mHeight;

    private AssetBitmapTextureAtlasSource(final String pAssetPath, final int pWidth, final int pHeight) {
        mAssetPath = pAssetPath;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public static AssetBitmapTextureAtlasSource create(final AssetManager pAssetManager, final String pAssetPath) {
        try (InputStream in = pAssetManager.open(pAssetPath)) {
            final DataInputStream data = new DataInputStream(in);
            // The signature, then the IHDR chunk's length and type, then its width and height.
            if (data.readLong() != PNG_SIGNATURE) {
                throw new IOException("Not a PNG image: " + pAssetPath);
            }
            data.readInt();
            data.readInt();
            return new AssetBitmapTextureAtlasSource(pAssetPath, data.readInt(), data.readInt());
        } catch (final IOException e) {
            throw new IllegalArgumentException("Failed loading bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath, e);
        }
    }

    @Override public String getName() { return mAssetPath; }
    @Override public int getTextureWidth() { return mWidth; }
    @Override public int getTextureHeight() { return mHeight; }
}
