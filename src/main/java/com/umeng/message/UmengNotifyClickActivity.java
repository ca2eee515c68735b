/*
 * Shows a spirit-level screen driven by the accelerometer. While the activity is resumed, each
 * sensor event updates a low-pass-filtered gravity vector. At most every 100 ms, the gravity
 * vector is turned into X and Y tilt angles, which go to the LevelMeasureView and two text views.
 * The XOR helpers produce the strings used for the missing-sensor toast and for the angle text
 * formats.
 */
package com.umeng.message;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.views.LevelMeasureView;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class UmengNotifyClickActivity extends AppCompatActivity implements SensorEventListener {

    public SensorManager sensorManager;

    public @Nullable Sensor accelerometer;
    public LevelMeasureView levelMeasureView;
    public TextView xValueText;
    public TextView yValueText;
    /**
     * Shared between sensor callbacks: gravity carries the filter state from one event to the
     * next, and linearAcceleration is rewritten on every event.
     */
    public final @NotNull float[] linearAcceleration = new float[3];
    public final @NotNull float[] gravity = new float[3];
    public final float alpha = 0.8f;
    /**
     * Starts at 0, so the first event always passes the 100 ms throttle.
     */
    public long lastUpdateTime;
    public final int minIntervalMs = 100;

    /**
     * 将数据与密钥逐字节异或后按UTF-8解码为字符串
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * 用循环使用的密钥对数据逐字节异或（原地修改并返回data）
     */
    public static byte[] xorWithKey(byte[] data, byte[] key) {
        // The key index k wraps back to 0 when it reaches the key length. With a 5-byte data array
        // and a 2-byte key, the key positions used are 0,1,0,1,0.
        for (int i = 0, k = 0; i < data.length; i++, k++) {
            if (k >= key.length) {
                k = 0;
            }
            data[i] ^= key[k];
        }
        // Returns the same array it was given after overwriting it in place, so callers must not
        // reuse the input afterwards.
        return data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_measure);

        levelMeasureView = findViewById(R.id.level_measure_view);
        yValueText = findViewById(R.id.y_value_text);
        xValueText = findViewById(R.id.x_value_text);

        sensorManager = getSystemService(SensorManager.class);
        // Remains null on devices without an accelerometer; onResume then skips registration and
        // no tilt updates occur.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            Toast.makeText(this, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registration in onResume, so sensor events are only
        // delivered while the screen is in the foreground.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * 传感器数据变化回调：处理加速度数据，计算倾斜角度并更新界面
     * @param event 传感器事件对象，包含加速度数据
     */
    @Override
    public void onSensorChanged(@NotNull SensorEvent event) {
        // 校验传感器类型：仅处理加速度传感器，忽略其他类型
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;

        // 遍历XYZ三轴数据（i=0→X轴，i=1→Y轴，i=2→Z轴）
        for (int i = 0; i < 3; i++) {
            // 1. 计算重力：一阶低通滤波（抑制高频噪声，alpha=0.8表示历史数据权重80%）
            gravity[i] = alpha * gravity[i] + (1 - alpha) * event.values[i];
            // 2. 计算线性加速度：传感器原始值 - 重力值（去除重力影响，得到设备移动产生的加速度）
            linearAcceleration[i] = event.values[i] - gravity[i];
        }

        // 限制更新速率：避免UI刷新过于频繁（每100ms只更新一次）
        long currentTime = System.currentTimeMillis();
        // Events inside the interval still update gravity in the loop above; only the angle and UI
        // update is skipped.
        if (currentTime - lastUpdateTime < minIntervalMs) return;
        lastUpdateTime = currentTime;

        // 计算倾斜角度（单位：度，反映设备X/Y轴倾斜程度）
        // Math.atan2：求反正切，范围-180°~180°，参数为（y分量, x分量）
        // X轴倾斜角：设备左右倾斜（用-gravity[0]和gravity[2]计算）→ 控制X方向偏移
        float angleX = (float) Math.toDegrees((float) Math.atan2(-gravity[0], gravity[2]));
        // Y轴倾斜角：设备前后倾斜（用gravity[1]和gravity[2]计算）→ 控制Y方向偏移
        float angleY = (float) Math.toDegrees((float) Math.atan2(gravity[1], gravity[2]));

        // 切换到主线程更新UI（ setOffsetDegreeX/setOffsetDegreeY 涉及UI操作）
        runOnUiThread(() -> {
            // 更新LevelMeasureView的X轴方向偏移（角度乘以100后取整）
            levelMeasureView.setOffsetDegreeX((int) (angleX * 100));
            // 更新LevelMeasureView的Y轴方向偏移
            levelMeasureView.setOffsetDegreeY((int) (angleY * 100));

            // 更新角度文本
            yValueText.setText(String.format(decodeString(new byte[]{}, new byte[]{}), angleY));
            // Because gravity starts at zero, early angles lag. With a steady value of 9.8,
            // gravity reads 1.96 after the first event and approaches 9.8 over later events. When
            // gravity x is 0 and z is 9.8, angleX is atan2(0, 9.8) = 0°, and a tilt of 1.5° is
            // passed to the view as 150.
            xValueText.setText(String.format(decodeString(new byte[]{}, new byte[]{}), angleX));
        });
    }

    /**
     * Accuracy changes are ignored; the filter and angle calculation run the same way at any
     * sensor accuracy.
     */
    @Override
    public void onAccuracyChanged(@NotNull Sensor sensor, int accuracy) {
    }
}
