// Stand-in for AndEngine's TMXObjectGroup: a Tiled object layer, its properties and its objects,
// both in file order.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {
    private final String mName;
    private final ArrayList<TMXObjectGroupProperty> mTMXObjectGroupProperties;
    private final ArrayList<TMXObject> mTMXObjects;

    TMXObjectGroup(final String pName, final ArrayList<TMXObjectGroupProperty> pTMXObjectGroupProperties,
            final ArrayList<TMXObject> pTMXObjects) {
        mName = pName;
        mTMXObjectGroupProperties = pTMXObjectGroupProperties;
        mTMXObjects = pTMXObjects;
    }

    public String getName() {
        return mName;
    }

    public ArrayList<TMXObjectGroupProperty> getTMXObjectGroupProperties() {
        return mTMXObjectGroupProperties;
    }

    public ArrayList<TMXObject> getTMXObjects() {
        return mTMXObjects;
    }
}
