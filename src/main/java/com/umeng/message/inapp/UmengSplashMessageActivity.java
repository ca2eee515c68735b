/*
 * Reads the light sensor and shows each reading as a ring fill and a rounded lux number. The
 * measuring flag decides whether the listener is registered: onResume registers only while
 * measuring with a sensor present, and onPause always unregisters. The button flips the flag
 * through setMeasuring, and showMeasuring keeps the rotating arc, the button shine and the button
 * label in step with it.
 */
package com.umeng.message.inapp;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.Toast;

import com.xiaomi.mipush.sdk.BaseActivity;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.views.CircularProgressBar;
import com.zentevan.enttrace.views.FlashButton;
import com.zentevan.enttrace.views.LightSensorView;

/**
 * 光照计：光线传感器的照度（lux）显示在圆环进度里，测量时指示弧旋转、按钮流光；按钮暂停/继续测量
 */
public final class UmengSplashMessageActivity extends BaseActivity implements SensorEventListener {
    public static final Companion Companion = new Companion();

    // 圆环满格对应的照度
    private static final float FULL_SCALE_LUX = 1000f;

    private SensorManager sensorManager;
    private Sensor lightSensor;
    private LightSensorView lightSensorView;
    private CircularProgressBar luxProgress;
    private FlashButton switchButton;
    /**
     * Starts true, so the first onResume begins measuring without a tap.
     */
    private boolean measuring = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.life_light_meter);
        lightSensorView = findViewById(R.id.life_light_sensor_view);
        luxProgress = findViewById(R.id.life_light_progress);
        switchButton = findViewById(R.id.life_light_switch);

        sensorManager = getSystemService(SensorManager.class);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // With no light sensor only a toast appears. The screen stays open and the button still
        // toggles the animations, but no readings arrive.
        if (lightSensor == null) {
            Toast.makeText(this, R.string.life_no_light_sensor, Toast.LENGTH_SHORT).show();
        }
        switchButton.setOnClickListener(v -> setMeasuring(!measuring));
        showMeasuring();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (measuring && lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered on every pause, whether measuring or not, so no readings arrive while the
        // screen is hidden; onResume registers again if measuring is still on.
        sensorManager.unregisterListener(this);
    }

    private void setMeasuring(boolean on) {
        measuring = on;
        if (!on) {
            sensorManager.unregisterListener(this);
        } else if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_UI);
        }
        showMeasuring();
    }

    private void showMeasuring() {
        if (measuring) {
            lightSensorView.start();
            switchButton.startShine();
        } else {
            lightSensorView.stop();
            switchButton.stopShine();
        }
        switchButton.setText(measuring ? R.string.life_light_pause : R.string.life_light_resume);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only light events are read, and for them values[0] holds the illuminance in lux.
        if (event.sensor.getType() != Sensor.TYPE_LIGHT) return;
        float lux = event.values[0];
        // The fill is the share of FULL_SCALE_LUX, capped at 1: 250 lux gives 0.25 and 1500 lux
        // gives 1. The text is rounded, so 249.6 shows 250.
        luxProgress.setProgress(Math.min(lux / FULL_SCALE_LUX, 1f));
        luxProgress.setContent(String.valueOf(Math.round(lux)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public static final class Companion {
        private Companion() {
        }

        /** 打开光照计 */
        public final void start(Context context) {
            context.startActivity(new Intent(context, UmengSplashMessageActivity.class));
        }
    }
}
