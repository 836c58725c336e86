// Stand-in for AndEngine's AccelerationData: one accelerometer reading.
package org.andengine.input.sensor.acceleration;

/**
 * Keeps no z, unlike AndEngine's.
 */
public class AccelerationData {
    private final float mX;
    private final float mY;

    public AccelerationData(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
}
