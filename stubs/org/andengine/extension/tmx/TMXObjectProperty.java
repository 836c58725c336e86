// Stand-in for AndEngine's TMXObjectProperty: a property of a single Tiled map object.
package org.andengine.extension.tmx;

public class TMXObjectProperty extends TMXProperty {
    TMXObjectProperty(final String pName, final String pValue) {
        super(pName, pValue);
    }
}
