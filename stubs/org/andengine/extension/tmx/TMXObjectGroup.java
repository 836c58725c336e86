// Stand-in for AndEngine's TMXObjectGroup: a Tiled object layer, its properties and its objects,
// both in file order.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {
    private final ArrayList<TMXObjectGroupProperty> mTMXObjectGroupProperties;
    private final ArrayList<TMXObject> mTMXObjects;

    TMXObjectGroup(final ArrayList<TMXObjectGroupProperty> pTMXObjectGroupProperties,
            final ArrayList<TMXObject> pTMXObjects) {
        mTMXObjectGroupProperties = pTMXObjectGroupProperties;
        mTMXObjects = pTMXObjects;
    }

    public ArrayList<TMXObjectGroupProperty> getTMXObjectGroupProperties() {
        return mTMXObjectGroupProperties;
    }

    public ArrayList<TMXObject> getTMXObjects() {
        return mTMXObjects;
    }
}
