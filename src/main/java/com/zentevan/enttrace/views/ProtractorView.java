/*
 * Draws a 0–180° protractor whose centre sits near the bottom of the view. In measuring mode,
 * touches are turned into an angle that moves a red needle and is reported to an optional Kotlin
 * listener. `onSizeChanged` sets the centre and radius that every drawing method and the touch
 * maths rely on. `setMeasuringMode` and `reset` switch the state between measuring, locked (needle
 * still shown) and hidden.
 */
package com.zentevan.enttrace.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zentevan.enttrace.R;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ProtractorView extends View {
    private final Paint arcPaint = new Paint();
    private final Paint tickPaint = new Paint();
    private final Paint needlePaint = new Paint();
    private final Paint labelPaint = new Paint();

    private float centerX, centerY, radius;
    /**
     * Scale value, with 0 at the left end of the arc and 180 at the right.
     */
    private float angle = 0f; // 角度，范围 0-180
    /**
     * Called with the new angle on every DOWN and MOVE handled in measuring mode. May be null.
     */
    private Function1<? super Float, Unit> onAngleChangeListener;

    // 测量模式开关
    private boolean measuringMode = false;
    // 指针显示：测量开始后显示，锁定时保留，重置时隐藏
    private boolean needleShown = false;

    /**
     * Same in-place cyclic XOR as `xorToString` uses: the input array is overwritten and returned,
     * and an empty key throws on non-empty data.
     */
    private static byte[] xorWithKey(byte[] bytes, byte[] key) {
        int keyLen = key.length;
        int dataLen = bytes.length;
        int classNameLen = ProtractorView.class.getName().length();
        for (int i = 0, j = 0; i < dataLen + classNameLen - classNameLen; i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ key[j]);
        }
        return bytes;
    }

    public ProtractorView(Context context) {
        this(context, null);
    }

    public ProtractorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProtractorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 半圆弧画笔
        arcPaint.setColor(context.getColor(R.color.life_protractor_arc));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2f);
        arcPaint.setAntiAlias(true);

        // 刻度画笔
        tickPaint.setColor(context.getColor(R.color.life_protractor_tick));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(1f);
        tickPaint.setAntiAlias(true);

        // 指针画笔（红色）
        needlePaint.setColor(Color.RED);
        needlePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setStrokeWidth(3f);
        needlePaint.setAntiAlias(true);

        // 标签画笔
        labelPaint.setColor(context.getColor(R.color.life_protractor_label));
        labelPaint.setTextSize(24f);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);
    }

    /**
     * Draws 19 major ticks (0, 10, … 180) from 0.9 to 1.0 of the radius. It also draws 18 minor
     * ticks at the odd multiples of 5°. Every angle is mapped through π − θ so that 0 sits on the
     * left.
     */
    private void drawTicks(Canvas canvas) {
        // 10° 主刻度线
        for (int i = 0; i <= 18; i++) {
            double theta = Math.toRadians(i * 10);
            float innerRadiusRatio = 0.9f;
            float innerR = radius * innerRadiusRatio;

            // 计算起始和结束点
            float startX = centerX + innerR * (float) Math.cos(Math.PI - theta);
            float startY = centerY - innerR * (float) Math.sin(Math.PI - theta);
            float endX = centerX + radius * (float) Math.cos(Math.PI - theta);
            float endY = centerY - radius * (float) Math.sin(Math.PI - theta);

            canvas.drawLine(startX, startY, endX, endY, tickPaint);

            // 每 30°（i % 3 == 0）绘制标签
            if (i % 3 == 0) {
                // Labels fall on 0, 30, … 180, which gives seven of them, at 0.8 of the radius.
                // The `textSize / 3` shift moves the baseline down so the digits sit roughly
                // centred on that point.
                float labelRadiusRatio = 0.8f;
                float labelR = radius * labelRadiusRatio;
                float labelX = centerX + labelR * (float) Math.cos(Math.PI - theta);
                float labelY = centerY - labelR * (float) Math.sin(Math.PI - theta) + labelPaint.getTextSize() / 3;

                int labelValue = i * 10;
                canvas.drawText(labelValue + "", labelX, labelY, labelPaint);
            }
        }

        // 5°子刻度
        tickPaint.setStrokeWidth(0.5f);
        for (int i = 0; i <= 36; i++) {
            if (i % 2 != 0) { // 排除10°整数倍
                double theta = Math.toRadians(i * 5);
                float innerRadiusRatio = 0.95f;
                float innerR = radius * innerRadiusRatio;

                float startX = centerX + innerR * (float) Math.cos(Math.PI - theta);
                float startY = centerY - innerR * (float) Math.sin(Math.PI - theta);
                float endX = centerX + radius * (float) Math.cos(Math.PI - theta);
                float endY = centerY - radius * (float) Math.sin(Math.PI - theta);

                canvas.drawLine(startX, startY, endX, endY, tickPaint);
            }
        }
        tickPaint.setStrokeWidth(1f);
    }

    private void drawNeedle(Canvas canvas) {
        double theta = Math.toRadians(angle);
        float endX = centerX + radius * (float) Math.cos(Math.PI - theta);
        float endY = centerY - radius * (float) Math.sin(Math.PI - theta);
        canvas.drawLine(centerX, centerY, endX, endY, needlePaint);

        // 圆心处的角度弧
        Paint basePaint = new Paint();
        basePaint.setColor(getContext().getColor(R.color.life_protractor_angle));
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setStrokeWidth(2f);
        basePaint.setAntiAlias(true);
        // Canvas angles run clockwise with y pointing down. Starting at 180° (left) with a sweep
        // of `angle` therefore curves up from the left toward the needle.
        canvas.drawArc(centerX - radius * 0.3f, centerY - radius * 0.3f,
                centerX + radius * 0.3f, centerY + radius * 0.3f,
                180f, angle, false, basePaint);
    }

    /**
     * Passes `bytes` to the XOR helper, which modifies it in place, then decodes the result as
     * UTF-8.
     */
    public static String xorToString(byte[] bytes, byte[] key) {
        byte[] filteredValue = xorWithKey(bytes, key);
        return new String(filteredValue, StandardCharsets.UTF_8);
    }

    /**
     * The only path that hides the needle again. Turning measuring mode off keeps it visible.
     */
    public final void reset() {
        angle = 0;
        measuringMode = false;
        needleShown = false;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制半圆弧
        canvas.drawArc(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius,
                180f, 180f, false, arcPaint);

        // 绘制刻度
        drawTicks(canvas);

        // 绘制指针
        if (needleShown) {
            // Drawn only after measuring has been enabled at least once since the last `reset`.
            drawNeedle(canvas);
        }

        // 圆心
        canvas.drawCircle(centerX, centerY, 6f, needlePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 中心靠近底部
        centerX = w / 2f;
        // With a 400×300 view, the centre is (200, 240) and the radius is 0.35 × 300 = 105, so the
        // arc's top reaches y = 135.
        centerY = h * 0.8f;
        radius = Math.min(w, h) * 0.35f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when not measuring lets the touch go to other handlers.
        if (!measuringMode) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - centerX;
                // The Y difference is flipped so that `atan2` measures counter-clockwise with up
                // as positive.
                float dy = centerY - event.getY();
                float deg = (float) Math.toDegrees(Math.atan2(dy, dx));

                // 调整角度范围到 0-180
                if (deg < 0f) deg += 360f;
                if (deg > 180f) deg = 180f;

                angle = 180f - deg; // 刻度 0 在左、180 在右
                if (onAngleChangeListener != null) {
                    onAngleChangeListener.invoke(angle);
                }
                invalidate();
                return true;
            default:
                // UP, CANCEL and other actions are not handled here and go to `View`'s default
                // handling.
                return super.onTouchEvent(event);
        }
    }

    public final void setMeasuringMode(boolean enabled) {
        measuringMode = enabled;
        // Enabling the mode shows the needle. Disabling it leaves `needleShown` unchanged, so the
        // last angle stays visible as a locked reading.
        needleShown |= enabled;
        invalidate();
    }

    public final void setOnAngleChangeListener(Function1<? super Float, Unit> listener) {
        onAngleChangeListener = listener;
    }
}
