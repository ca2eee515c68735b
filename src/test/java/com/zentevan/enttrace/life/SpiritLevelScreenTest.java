/*
 * Robolectric tests for a spirit-level screen, driven by fake accelerometer events and checked
 * through its LevelMeasureView. Each test opens the screen, feeds x, y, z readings with tilt, and
 * compares the view's offsets with atan2 angles in hundredths of a degree. The tests also check
 * the readings throttle, the low-pass gravity filter, the clamp on the Y offset, where the bubble
 * is drawn, the outer ring's stroke width, and that the listener is removed on pause.
 */
package com.zentevan.enttrace.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;

import com.umeng.message.UmengNotifyClickActivity;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.views.LevelMeasureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SpiritLevelScreenTest {
    /**
     * The application's SensorManager is the one the activity gets, so sensors added to its shadow
     * and events sent through it reach the screen.
     */
    private final SensorManager sensors =
            RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    private ActivityController<UmengNotifyClickActivity> open() {
        // The sensor is registered before setup, so it already exists when the activity starts and
        // registers its listener.
        shadowOf(sensors).addSensor(accelerometer);
        Intent intent = new LifeHub().click(R.id.nnNnmnNnNmmnNmmn).started(UmengNotifyClickActivity.class);
        return Robolectric.buildActivity(UmengNotifyClickActivity.class, intent).setup();
    }

    private void tilt(float x, float y, float z) {
        // Delivers one reading to every listener registered on the manager, with values in x, y, z
        // order as in m/s².
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{x, y, z}).build());
    }

    private static double degrees(double a, double b) {
        // Angle of the vector (b, a) in degrees. For example, degrees(4.9, 8.5) is about 29.96,
        // which the view reports as about 2996 hundredths.
        return Math.toDegrees(Math.atan2(a, b));
    }

    @Test
    public void tiltMovesTheBubbleUntilTheScreenCloses() {
        ActivityController<UmengNotifyClickActivity> controller = open();
        LevelMeasureView level = controller.get().levelMeasureView;
        tilt(-4.9f, 2f, 8.5f);
        // A negative x reading gives a positive X offset, so the expected angle uses 4.9 and not
        // -4.9.
        assertEquals(degrees(4.9, 8.5) * 100, level.getOffsetDegreeX(), 1);
        assertEquals(degrees(2, 8.5) * 100, level.getOffsetDegreeY(), 1);
        // the bubble sits right of and above the centre
        RecordingCanvas.Op dot = RecordingCanvas.draw(level).of("circle").get(2);
        assertTrue(dot.args[0] > level.getWidth() / 2f && dot.args[1] < level.getHeight() / 2f);

        controller.pause();
        // After pause the activity must no longer listen, which shows it unregisters in onPause.
        assertFalse(shadowOf(sensors).hasListener(controller.get()));
    }

    @Test
    public void anglesFollowTheFilteredGravityAtMostTenTimesASecond() throws InterruptedException {
        LevelMeasureView level = open().get().levelMeasureView;
        tilt(0f, 0f, 9.8f);
        // Gravity (0, 0, 9.8) is level, so the X offset is exactly 0.
        assertEquals(0, level.getOffsetDegreeX());
        tilt(-9.8f, 0f, 0f);
        assertEquals("a reading within 100 ms is not shown", 0, level.getOffsetDegreeX());
        Thread.sleep(120);
        tilt(-9.8f, 0f, 0f);
        // gravity after three low-pass steps: x = -9.8 (0.2·0.8 + 0.2), z = 9.8·0.2·0.64
        double gx = 9.8 * (0.2 * 0.8 + 0.2);
        double gz = 9.8 * 0.2 * 0.64;
        assertEquals(degrees(gx, gz) * 100, level.getOffsetDegreeX(), 1);
        tilt(0f, 0f, -9.8f);
        // A value below -10000 is clamped to -10000, so the offset never goes beyond 100 degrees
        // that way.
        level.setOffsetDegreeY(-20000);
        assertEquals(-10000, level.getOffsetDegreeY());
    }

    @Test
    public void theOuterRingKeepsItsWidthOnEveryDraw() {
        LevelMeasureView level = open().get().levelMeasureView;
        // 8 dp converted to pixels with the display density.
        float ring = 8 * level.getResources().getDisplayMetrics().density;
        assertEquals(ring, RecordingCanvas.draw(level).of("circle").get(0).strokeWidth, 0.01f);
        // Drawing twice must give the same width, so the paint's stroke width does not build up
        // across draws.
        assertEquals(ring, RecordingCanvas.draw(level).of("circle").get(0).strokeWidth, 0.01f);
    }
}
