// Stand-in for AndEngine's BuildableBitmapTextureAtlas: sources are collected first and placed by
// build(); their regions get their atlas positions then.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
    private final List<IBitmapTextureAtlasSource> mSourcesToPlace = new ArrayList<IBitmapTextureAtlasSource>();
    private final List<ITextureRegion> mRegionsToPlace = new ArrayList<ITextureRegion>();

    public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
            final TextureOptions pTextureOptions) {
        super(pTextureManager, pWidth, pHeight, pTextureOptions);
    }

    public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final ITextureRegion pRegion) {
        mSourcesToPlace.add(pSource);
        mRegionsToPlace.add(pRegion);
    }

    public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder)
            throws TextureAtlasBuilderException {
        final int[][] positions = pBuilder.build(mWidth, mHeight, mSourcesToPlace);
        for (int i = 0; i < positions.length; i++) {
            addTextureAtlasSource(mSourcesToPlace.get(i), positions[i][0], positions[i][1]);
            mRegionsToPlace.get(i).setTexturePosition(positions[i][0], positions[i][1]);
        }
        mSourcesToPlace.clear();
        mRegionsToPlace.clear();
        return this;
    }
}
