// Stand-in for AndEngine's ITextureRegion: a rectangle of a texture atlas, sized from its image.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
    float getTextureX();

    float getTextureY();

    void setTexturePosition(float pTextureX, float pTextureY);

    float getWidth();

    float getHeight();

    ITexture getTexture();

    /** The asset the region's image came from (the stand-in's own addition, for the host's listing). */
    String getSourceName();

    ITextureRegion deepCopy();
}
