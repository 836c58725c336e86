// Stand-in for AndEngine's Vector2Pool: hands out and takes back libGDX Vector2 instances.
package org.andengine.extension.physics.box2d.util;

import java.util.ArrayDeque;

import com.badlogic.gdx.math.Vector2;

public final class Vector2Pool {
    private static final ArrayDeque<Vector2> POOL = new ArrayDeque<Vector2>();

    private Vector2Pool() {
    }

    public static synchronized Vector2 obtain() {
        final Vector2 vector = POOL.poll();
        return vector == null ? new Vector2() : vector.setZero();
    }

    public static Vector2 obtain(final float pX, final float pY) {
        return obtain().set(pX, pY);
    }

    public static synchronized void recycle(final Vector2 pVector2) {
        POOL.push(pVector2);
    }
}
