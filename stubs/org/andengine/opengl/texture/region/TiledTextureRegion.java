// Stand-in for AndEngine's TiledTextureRegion: an image of columns x rows equal tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
    private final TextureRegion mRegion;
    private final int mTileColumns;
    private final int mTileRows;

    public TiledTextureRegion(final TextureRegion pRegion, final int pTileColumns, final int pTileRows) {
        mRegion = pRegion;
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
    }

    @Override public int getTileCount() { return mTileColumns * mTileRows; }

    /**
     * No current tile is kept, unlike AndEngine's, whose size getters follow the current tile
     * index.
     */
    @Override public float getWidth() { return mRegion.getWidth() / mTileColumns; }
    @Override public float getHeight() { return mRegion.getHeight() / mTileRows; }
    @Override public String getSourceName() { return mRegion.getSourceName(); }

    @Override
    public TiledTextureRegion deepCopy() {
        return new TiledTextureRegion(mRegion.deepCopy(), mTileColumns, mTileRows);
    }
}
