// Stand-in for AndEngine's TMXTiledMap: a loaded Tiled map, its size in tiles, its tile size, its
// tile layers, object groups and map properties.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXTiledMap {
    private final int mTileColumns;
    private final int mTileRows;
    private final int mTileWidth;
    private final int mTileHeight;
    private final ArrayList<TMXLayer> mTMXLayers;
    private final ArrayList<TMXObjectGroup> mTMXObjectGroups;
    private final ArrayList<TMXProperty> mTMXTiledMapProperties;

    TMXTiledMap(final int pTileColumns, final int pTileRows, final int pTileWidth, final int pTileHeight,
            final ArrayList<TMXLayer> pTMXLayers, final ArrayList<TMXObjectGroup> pTMXObjectGroups,
            final ArrayList<TMXProperty> pTMXTiledMapProperties) {
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
        mTileWidth = pTileWidth;
        mTileHeight = pTileHeight;
        mTMXLayers = pTMXLayers;
        mTMXObjectGroups = pTMXObjectGroups;
        mTMXTiledMapProperties = pTMXTiledMapProperties;
    }

    public int getTileColumns() { return mTileColumns; }
    public int getTileRows() { return mTileRows; }
    public int getTileWidth() { return mTileWidth; }
    public int getTileHeight() { return mTileHeight; }
    public ArrayList<TMXLayer> getTMXLayers() { return mTMXLayers; }
    public ArrayList<TMXObjectGroup> getTMXObjectGroups() { return mTMXObjectGroups; }
    public ArrayList<TMXProperty> getTMXTiledMapProperties() { return mTMXTiledMapProperties; }
}
