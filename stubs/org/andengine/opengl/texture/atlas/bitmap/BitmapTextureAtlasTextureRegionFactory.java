// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions from asset images,
// under one shared asset base path.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    private BitmapTextureAtlasTextureRegionFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() > 0) {
            throw new IllegalArgumentException("pAssetBasePath must end with '/' or be length zero.");
        }
        sAssetBasePath = pAssetBasePath;
    }

    /**
     * The region keeps no atlas position, unlike AndEngine's, whose region records pTextureX and
     * pTextureY.
     */
    public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath,
            final int pTextureX, final int pTextureY) {
        final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pContext.getAssets(), sAssetBasePath + pAssetPath);
        pAtlas.addTextureAtlasSource(source, pTextureX, pTextureY);
        return new TextureRegion(source.getName(), source.getTextureWidth(), source.getTextureHeight());
    }

    public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
        final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pContext.getAssets(), sAssetBasePath + pAssetPath);
        final TextureRegion region = new TextureRegion(source.getName(), source.getTextureWidth(), source.getTextureHeight());
        pAtlas.addTextureAtlasSource(source);
        return region;
    }

    public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext,
            final String pAssetPath, final int pTileColumns, final int pTileRows) {
        return new TiledTextureRegion(createFromAsset(pAtlas, pContext, pAssetPath), pTileColumns, pTileRows);
    }
}
