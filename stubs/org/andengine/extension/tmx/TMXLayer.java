// Stand-in for AndEngine's TMXLayer: a Tiled tile layer as an entity that draws nothing. It is
// columns*tileWidth by rows*tileHeight and sits at its own centre, so its local origin is the
// scene origin; it keeps the layer's global tile ids.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
    private final String mName;
    private final int mTileColumns;
    private final int mTileRows;
    private final int[] mGlobalTileIDs;

    TMXLayer(final String pName, final int pTileColumns, final int pTileRows, final int pTileWidth, final int pTileHeight,
            final int[] pGlobalTileIDs) {
        super(pTileColumns * pTileWidth * 0.5f, pTileRows * pTileHeight * 0.5f, pTileColumns * pTileWidth, pTileRows * pTileHeight);
        mName = pName;
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
        mGlobalTileIDs = pGlobalTileIDs;
    }

    public String getName() {
        return mName;
    }

    public int getTileColumns() {
        return mTileColumns;
    }

    public int getTileRows() {
        return mTileRows;
    }

    /** The global tile id (0 = empty) at a column and row counted as in Tiled, row 0 at the top. */
    public int getGlobalTileID(final int pTileColumn, final int pTileRow) {
        return mGlobalTileIDs[pTileRow * mTileColumns + pTileColumn];
    }
}
