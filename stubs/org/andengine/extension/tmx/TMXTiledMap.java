// Stand-in for AndEngine's TMXTiledMap: a loaded Tiled map, its tile layers and object groups.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXTiledMap {
    private final ArrayList<TMXLayer> mTMXLayers;
    private final ArrayList<TMXObjectGroup> mTMXObjectGroups;

    TMXTiledMap(final ArrayList<TMXLayer> pTMXLayers, final ArrayList<TMXObjectGroup> pTMXObjectGroups) {
        mTMXLayers = pTMXLayers;
        mTMXObjectGroups = pTMXObjectGroups;
    }

    public ArrayList<TMXLayer> getTMXLayers() { return mTMXLayers; }
    public ArrayList<TMXObjectGroup> getTMXObjectGroups() { return mTMXObjectGroups; }
}
