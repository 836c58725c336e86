// Stand-in for AndEngine's TMXLayer: a Tiled tile layer as an entity that draws nothing. It is
// columns*tileWidth by rows*tileHeight and sits at its own centre, so its local origin is the
// scene origin.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
    TMXLayer(final int pTileColumns, final int pTileRows, final int pTileWidth, final int pTileHeight) {
        super(pTileColumns * pTileWidth * 0.5f, pTileRows * pTileHeight * 0.5f, pTileColumns * pTileWidth, pTileRows * pTileHeight);
    }
}
