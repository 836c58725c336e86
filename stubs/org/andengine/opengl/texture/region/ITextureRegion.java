// Stand-in for AndEngine's ITextureRegion: a rectangle of a texture atlas, sized from its image.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();

    /** The asset the region's image came from (the stand-in's own addition, for the host's listing). */
    String getSourceName();

    ITextureRegion deepCopy();
}
