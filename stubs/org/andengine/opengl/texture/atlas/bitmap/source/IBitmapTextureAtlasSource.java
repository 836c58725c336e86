// Stand-in for AndEngine's IBitmapTextureAtlasSource: an image that goes into an atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
    String getName();

    int getTextureWidth();

    int getTextureHeight();
}
