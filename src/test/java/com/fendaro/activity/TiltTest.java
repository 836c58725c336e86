/*
 * Adds a fake accelerometer, then pauses and resumes the activity so that it registers a listener
 * with the new sensor. It sends one reading and checks that its x and y become the activity's
 * gravity, and that pausing removes every listener.
 */
package com.fendaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(GameTestRunner.class)
public class TiltTest {
    @Test
    public void accelerometerSetsGravityOnlyWhileResumed() {
        final GameHost host = GameHost.startToMenu();
        final ShadowSensorManager sensors = shadowOf((SensorManager) host.activity.getSystemService(Context.SENSOR_SERVICE));
        final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        // The sensor is added after start, so the pause and resume are needed for the activity to
        // register with it.
        host.controller.pause().resume();

        // Only x and y are checked; the z value 0.5 is not read.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1.5f, -9.5f, 0.5f}).build());
        assertEquals(1.5f, host.activity.gravity.x, 0f);
        assertEquals(-9.5f, host.activity.gravity.y, 0f);

        host.controller.pause();
        // After the pause no listener may stay registered, so readings no longer reach the
        // gravity.
        assertTrue(sensors.getListeners().isEmpty());
    }
}
