// Stand-in for AndEngine's RectangularShape: an entity with an area, which can be touched (hit by
// its rotated, scaled rectangle) and tested for overlap with another such shape.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangularShape extends Entity implements ITouchArea {
    /**
     * The vertex buffer object manager is ignored in this stub; AndEngine uses it to build the
     * shape's vertex buffer for drawing.
     */
    public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight);
    }

    /**
     * This stub's body is empty; in AndEngine, enabling culling makes the shape skip drawing while
     * it lies outside the camera.
     */
    public void setCullingEnabled(final boolean pCullingEnabled) {
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }

    /** The four corners in scene coordinates, counter-clockwise from the local origin. */
    public float[] getSceneVertices() {
        final float[] a = convertLocalCoordinatesToSceneCoordinates(0, 0);
        final float[] b = convertLocalCoordinatesToSceneCoordinates(mWidth, 0);
        final float[] c = convertLocalCoordinatesToSceneCoordinates(mWidth, mHeight);
        final float[] d = convertLocalCoordinatesToSceneCoordinates(0, mHeight);
        return new float[] {a[0], a[1], b[0], b[1], c[0], c[1], d[0], d[1]};
    }

    /** Separating-axis test of the two rectangles as they stand in the scene. */
    public boolean collidesWith(final RectangularShape pOtherShape) {
        final float[] mine = getSceneVertices();
        final float[] other = pOtherShape.getSceneVertices();
        return !hasSeparatingAxis(mine, mine, other) && !hasSeparatingAxis(other, mine, other);
    }

    private static boolean hasSeparatingAxis(final float[] pEdgesOf, final float[] pA, final float[] pB) {
        for (int i = 0; i < 4; i++) {
            final int j = (i + 1) % 4;
            final float axisX = -(pEdgesOf[2 * j + 1] - pEdgesOf[2 * i + 1]);
            final float axisY = pEdgesOf[2 * j] - pEdgesOf[2 * i];
            float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
            for (int k = 0; k < 4; k++) {
                final float projectionA = pA[2 * k] * axisX + pA[2 * k + 1] * axisY;
                final float projectionB = pB[2 * k] * axisX + pB[2 * k + 1] * axisY;
                minA = Math.min(minA, projectionA);
                maxA = Math.max(maxA, projectionA);
                minB = Math.min(minB, projectionB);
                maxB = Math.max(maxB, projectionB);
            }
            if (maxA < minB || maxB < minA) {
                return true;
            }
        }
        return false;
    }
}
