// Stand-in for AndEngine's BuildableBitmapTextureAtlas: sources are collected first and placed by
// build().
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
    private final List<IBitmapTextureAtlasSource> mSourcesToPlace = new ArrayList<IBitmapTextureAtlasSource>();

    public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
            final TextureOptions pTextureOptions) {
        super(pTextureManager, pWidth, pHeight, pTextureOptions);
    }

    public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource) {
        mSourcesToPlace.add(pSource);
    }

    public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder)
            throws TextureAtlasBuilderException {
        // Here the builder returns positions; AndEngine's builder places each source into the
        // atlas itself.
        final int[][] positions = pBuilder.build(mWidth, mHeight, mSourcesToPlace);
        for (int i = 0; i < positions.length; i++) {
            addTextureAtlasSource(mSourcesToPlace.get(i), positions[i][0], positions[i][1]);
        }
        mSourcesToPlace.clear();
        return this;
    }
}
