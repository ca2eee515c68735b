/*
 * Tests the light meter opened from the hub, which asks for BODY_SENSORS. A shadow light sensor is
 * registered, and readings are pushed to the listeners the screen registered. The dial's text and
 * arc sweep are checked, and the spinner's start angle is compared over looper time. That shows
 * the spinner turning while measuring and stopping when paused. A refused permission must start
 * nothing and show a toast.
 */
package com.zentevan.enttrace.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import com.umeng.message.inapp.UmengSplashMessageActivity;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.views.FlashButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LightMeterScreenTest {
    private final SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    private final Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);

    /**
     * Sends one reading to every listener currently registered with the shadow manager, so a
     * screen that has unregistered receives nothing.
     */
    private void shine(float lux) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[]{lux}).build());
    }

    /**
     * Reads the start angle, which is args[4], of the first arc the view draws.
     */
    private static float arcStart(View view) {
        return RecordingCanvas.draw(view).of("arc").get(0).args[4];
    }

    @Test
    public void afterThePermissionTheLightSensorFillsTheDialUntilPaused() {
        // Added before the hub click, so the sensor is registered before the screen starts.
        shadowOf(sensors).addSensor(light);
        Intent intent = new LifeHub().click(R.id.iiI11iIi1iiI11i)
                .confirmPermission(Manifest.permission.BODY_SENSORS, true)
                .started(UmengSplashMessageActivity.class);
        UmengSplashMessageActivity screen = Robolectric.buildActivity(UmengSplashMessageActivity.class, intent).setup().get();
        LifeHub.idle();
        View dial = screen.findViewById(R.id.life_light_progress);
        View spinner = screen.findViewById(R.id.life_light_sensor_view);
        FlashButton button = screen.findViewById(R.id.life_light_switch);

        shine(250f);
        RecordingCanvas canvas = RecordingCanvas.draw(dial);
        assertEquals("250", canvas.of("text").get(0).text);
        // 250 lux must sweep 90 degrees of the dial, and 5000 lux further down must sweep the full
        // 360.
        assertEquals(90f, canvas.of("arc").get(0).args[5], 0.01f);
        float before = arcStart(spinner);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 100 ms of looper time moves the spinner's start by 8 degrees, wrapping at 360.
        assertEquals((before + 8f) % 360f, arcStart(spinner), 0.01f);
        assertTrue(FlashButton.isRunning(button));

        button.performClick();
        // The switch must unregister the screen's sensor listener and stop the button's shine.
        assertFalse(shadowOf(sensors).hasListener(screen));
        assertFalse(FlashButton.isRunning(button));
        before = arcStart(spinner);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // While paused, 300 ms pass without the spinner moving.
        assertEquals(before, arcStart(spinner), 0.01f);

        // A second press resumes measuring, so the next reading reaches the screen again.
        button.performClick();
        shine(5000f);
        canvas = RecordingCanvas.draw(dial);
        assertEquals("5000", canvas.of("text").get(0).text);
        assertEquals(360f, canvas.of("arc").get(0).args[5], 0.01f);
    }

    @Test
    public void refusedPermissionOnlyTellsTheUser() {
        // The permission is refused at the system request; no screen starts and a toast is the
        // only response.
        LifeHub hub = new LifeHub().click(R.id.iiI11iIi1iiI11i).confirmPermission(Manifest.permission.BODY_SENSORS, false);
        assertNull(shadowOf(hub.activity).getNextStartedActivity());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
