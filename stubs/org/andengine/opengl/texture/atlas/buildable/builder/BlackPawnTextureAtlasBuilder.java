// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: packs the sources, biggest first, into a
// binary tree of free rectangles; a source that finds no room fails the whole build.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T> implements ITextureAtlasBuilder<S, T> {
    private final int mBorderSpacing;
    private final int mSourceSpacing;
    private final int mSourcePadding;

    public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
        mBorderSpacing = pBorderSpacing;
        mSourceSpacing = pSourceSpacing;
        mSourcePadding = pSourcePadding;
    }

    @Override
    public int[][] build(final int pAtlasWidth, final int pAtlasHeight, final List<S> pSources) throws TextureAtlasBuilderException {
        final List<Integer> order = new ArrayList<Integer>();
        for (int i = 0; i < pSources.size(); i++) {
            order.add(i);
        }
        order.sort((a, b) -> area(pSources.get(b)) - area(pSources.get(a)));

        final int extra = 2 * mSourcePadding + mSourceSpacing;
        final Node root = new Node(mBorderSpacing, mBorderSpacing, pAtlasWidth - 2 * mBorderSpacing + mSourceSpacing,
                pAtlasHeight - 2 * mBorderSpacing + mSourceSpacing);
        final int[][] positions = new int[pSources.size()][];
        for (final int index : order) {
            final S source = pSources.get(index);
            final Node node = root.insert(source.getTextureWidth() + extra, source.getTextureHeight() + extra);
            if (node == null) {
                throw new TextureAtlasBuilderException("Could not build: '" + source.getName() + "' does not fit into the atlas.");
            }
            positions[index] = new int[] {node.mX + mSourcePadding, node.mY + mSourcePadding};
        }
        return positions;
    }

    private static int area(final IBitmapTextureAtlasSource pSource) {
        return pSource.getTextureWidth() * pSource.getTextureHeight();
    }

    private static final class Node {
        final int mX;
        final int mY;
        final int mWidth;
        final int mHeight;
        Node mChildA;
        Node mChildB;
        boolean mUsed;

        Node(final int pX, final int pY, final int pWidth, final int pHeight) {
            mX = pX;
            mY = pY;
            mWidth = pWidth;
            mHeight = pHeight;
        }

        Node insert(final int pWidth, final int pHeight) {
            if (mChildA != null) {
                final Node placed = mChildA.insert(pWidth, pHeight);
                return placed != null ? placed : mChildB.insert(pWidth, pHeight);
            }
            if (mUsed || pWidth > mWidth || pHeight > mHeight) {
                return null;
            }
            if (pWidth == mWidth && pHeight == mHeight) {
                mUsed = true;
                return this;
            }
            // Split along the side with more room left, then place into the first part.
            if (mWidth - pWidth > mHeight - pHeight) {
                mChildA = new Node(mX, mY, pWidth, mHeight);
                mChildB = new Node(mX + pWidth, mY, mWidth - pWidth, mHeight);
            } else {
                mChildA = new Node(mX, mY, mWidth, pHeight);
                mChildB = new Node(mX, mY + pHeight, mWidth, mHeight - pHeight);
            }
            return mChildA.insert(pWidth, pHeight);
        }
    }
}
