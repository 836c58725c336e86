// Stand-in for AndEngine's AccelerationData: one accelerometer reading.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
    private final float mX;
    private final float mY;
    private final float mZ;
    private final int mAccuracy;

    public AccelerationData(final float pX, final float pY, final float pZ, final int pAccuracy) {
        mX = pX;
        mY = pY;
        mZ = pZ;
        mAccuracy = pAccuracy;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public float getZ() { return mZ; }
    public int getAccuracy() { return mAccuracy; }
}
