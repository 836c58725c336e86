// Stand-in for AndEngine's TMXObject: one Tiled map object, its rectangle in Tiled's pixels
// (top-left origin, y down) exactly as written in the file, and its properties in file order.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObject {
    private final int mX;
    private final int mY;
    private final int mWidth;
    private final int mHeight;
    private final ArrayList<TMXObjectProperty> mTMXObjectProperties;

    TMXObject(final int pX, final int pY, final int pWidth, final int pHeight,
            final ArrayList<TMXObjectProperty> pTMXObjectProperties) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
        mTMXObjectProperties = pTMXObjectProperties;
    }

    public int getX() { return mX; }
    public int getY() { return mY; }
    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }

    public ArrayList<TMXObjectProperty> getTMXObjectProperties() {
        return mTMXObjectProperties;
    }
}
