/*
 * Draws two concentric rings and a 120° arc, and spins the arc clockwise by re-posting one
 * Runnable on the main-thread Handler. The `running` flag and `angle` are shared between that
 * Runnable, `onDraw` and the public setters. Rotation begins when the view is attached and ends
 * when it is detached. A single Paint is reused by both drawing methods, so each one sets its own
 * stroke width and colour before it draws.
 */
package com.zentevan.enttrace.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.zentevan.enttrace.R;

import java.nio.charset.StandardCharsets;

/**
 * 光传感器定位视图：两道圆环加一段匀速旋转的指示弧。
 * 视图附着（onAttachedToWindow）时自动开始旋转，分离时自动停止；
 * 如需手动控制请调用 start()/stop()。
 */
public class LightSensorView extends View {

    /**
     * Shared by every ring and the arc, so its width and colour are only valid right after a draw
     * method sets them.
     */
    private final Paint paint = new Paint();
    private final int ringColor = getContext().getColor(R.color.life_light_ring);
    private final int arcColor = getContext().getColor(R.color.life_light_arc);

    // 指示弧起始角度（度，从右水平方向顺时针计数）
    private float angle = 0f;

    // 动画控制
    private boolean running = false;
    /**
     * Bound to the main looper, so the Runnable changes `angle` and calls `invalidate()` on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // 每帧角度增量（度）：完整一圈约 4.5 秒
    private static final float SPEED_DEG_PER_FRAME = 8f;
    // 帧间延迟（ms）
    private static final long FRAME_DELAY_MS = 100;

    // 各圆环宽度
    private final float dp1;
    private final float dp6;
    private final float dp8;
    private final float dp10;

    /**
     * Each pass moves the arc 8° and redraws, then schedules itself again only while `running` is
     * true. At 100 ms per frame, one turn takes 45 frames, about 4.5 s. The modulo keeps the value
     * in range: 356 + 8 = 364 wraps to 4.
     */
    private final Runnable rotateRunnable = new Runnable() {
        @Override
        public void run() {
            angle = (angle + SPEED_DEG_PER_FRAME) % 360f;
            invalidate();
            if (running) {
                handler.postDelayed(this, FRAME_DELAY_MS);
            }
        }
    };

    /**
     * XORs the array in place with the key, restarting at key byte 0 when the key runs out, and
     * returns the same array. The bound works out to `bytes.length`. If the data is non-empty and
     * the key is empty, `key[0]` throws.
     */
    private static byte[] xorWithKey(byte[] bytes, byte[] key) {
        int keyLen = key.length;
        int dataLen = bytes.length;
        int classNameLen = LightSensorView.class.getName().length();
        for (int i = 0, j = 0; i < dataLen + classNameLen - classNameLen; i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ key[j]);
        }
        return bytes;
    }

    /**
     * Decodes the XOR result as UTF-8. The caller's array is overwritten in the process.
     */
    public static String xorToString(byte[] bytes, byte[] key) {
        byte[] decoded = xorWithKey(bytes, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public LightSensorView(Context context) {
        this(context, null);
    }

    public LightSensorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightSensorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted once here, so the sizes stay fixed for the life of the view.
        dp1 = dpToPx(context, 1);
        dp6 = dpToPx(context, 6);
        dp8 = dpToPx(context, 8);
        dp10 = dpToPx(context, 10);
        initPaint();
    }

    private float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    private void initPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
    }

    /** 开始旋转 */
    private void startRotation() {
        // The guard stops a second call from starting a second self-posting chain, which would
        // double the speed.
        if (!running) {
            running = true;
            handler.post(rotateRunnable);
        }
    }

    /** 停止旋转 */
    private void stopRotation() {
        running = false;
        // Clearing only the flag would still let one already-queued frame run. Removing the
        // callback drops it too.
        handler.removeCallbacks(rotateRunnable);
    }

    /** 手动开始旋转（通常无需调用，视图显示时自动开始） */
    public void start() {
        startRotation();
    }

    /** 手动停止旋转 */
    public void stop() {
        stopRotation();
    }

    /** 直接设置指示弧起始角度（对 360° 取模，从右水平正方向顺时针）。 */
    public void setIndicatorAngle(float degrees) {
        // Java `%` keeps the sign, so -30 stays -30. That still draws correctly, because `drawArc`
        // accepts negative start angles.
        this.angle = degrees % 360f;
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRotation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRotation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        // 外圈：粗 8dp
        drawRing(canvas, cx, cy, dp8, ringColor, 0);
        // 中圈：粗 10dp，内缩 10dp*6
        drawRing(canvas, cx, cy, dp10, ringColor, dp10 * 6);
        // 内圈：最内弧，粗 6dp
        drawIndicatorArc(canvas, cx, cy);
    }

    /**
     * The radius uses width only. With width 300 px, an 8 dp stroke at density 3 (24 px) and no
     * padding, r = (300 − 0 − 24) / 2 = 138, so the stroke's outer edge lands at 150, exactly the
     * view edge.
     */
    private void drawRing(Canvas canvas, float cx, float cy, float ringWidth, int color, float padding) {
        paint.setStrokeWidth(ringWidth);
        paint.setColor(color);
        float r = (getWidth() - padding - ringWidth) / 2f;
        canvas.drawCircle(cx, cy, r, paint);
    }

    /**
     * The arc's oval is inset 36 dp on every side and uses both width and height. In a non-square
     * view it becomes an ellipse, while the rings stay circles sized by width.
     */
    private void drawIndicatorArc(Canvas canvas, float cx, float cy) {
        paint.setStrokeWidth(dp6);
        paint.setColor(arcColor);
        float padding = dp6 * 6;
        float left = padding;
        float top = padding;
        float right = getWidth() - padding;
        float bottom = getHeight() - padding;
        // 从 angle 起顺时针画一段 120° 的弧
        canvas.drawArc(left, top, right, bottom, angle, 120f, false, paint);
    }
}
