/*
 * Scrolling amplitude display. addSample appends values to a window of at most 100 samples,
 * dropping the oldest, then redraws. onDraw draws a grey centre baseline, then for each adjacent
 * pair of samples draws mirrored upper and lower segments plus a vertical bar, scaled by
 * maxAmplitude and coloured by level band. maxAmplitude starts at 1.0 and only grows, so heights
 * are relative to the largest value seen, or to 1.
 */
package com.zentevan.enttrace.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zentevan.enttrace.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmOverloads;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WaveformView extends View {
    @NotNull
    private final Paint linePaint;
    @NotNull
    private final Paint baselinePaint;
    @NotNull
    private final List<Float> samples;
    private final int maxSamples;
    private float maxAmplitude;
    // 各电平段（每 0.2 一段）的颜色
    private static final int[] LEVEL_COLORS = {R.color.life_wave_1, R.color.life_wave_2, R.color.life_wave_3,
            R.color.life_wave_4, R.color.life_wave_5};

    @JvmOverloads
    public WaveformView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        Preconditions.checkNotNullParameter(context, WaveformView.decodeString(new byte[]{}, new byte[]{}));
    }

    @JvmOverloads
    public WaveformView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Preconditions.checkNotNullParameter(context, WaveformView.decodeString(new byte[]{}, new byte[]{}));
    }

    @JvmOverloads
    public WaveformView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context,attributeSet,defStyleAttr);
        Preconditions.checkNotNullParameter(context, WaveformView.decodeString(new byte[]{}, new byte[]{}));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3.0f);
        paint.setStyle(Paint.Style.STROKE);
        this.linePaint = paint;
        Paint paint2 = new Paint();
        paint2.setColor(Color.GRAY);
        paint2.setStrokeWidth(2.0f);
        paint2.setStyle(Paint.Style.STROKE);
        this.baselinePaint = paint2;
        this.samples = new ArrayList<>();
        this.maxSamples = 100;
        this.maxAmplitude = 1.0f;
    }

    public WaveformView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        // Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0;
        // the one-argument constructor passes 6 (both) and the two-argument one passes 4 (style
        // only).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // XOR 解码工具方法
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int shouldLen = dataLen + WaveformView.class.getName().length() - WaveformView.class.getName().length();
        int j = 0;
        for (int i = 0; i < shouldLen; i++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] ^= key[j];
            j++;
        }
        return data;
    }

    private final int colorForLevel(float level) {
        String colorHex;
        if (level < 0.2f) {
            colorHex = WaveformView.decodeString(new byte[]{}, new byte[]{});
        } else if (level < 0.4f) {
            colorHex = WaveformView.decodeString(new byte[]{}, new byte[]{});
        } else if (level < 0.6f) {
            colorHex = WaveformView.decodeString(new byte[]{}, new byte[]{});
        } else {
            colorHex = level < 0.8f ? WaveformView.decodeString(new byte[]{}, new byte[]{}) : WaveformView.decodeString(new byte[]{}, new byte[]{});
        }
        // Band index is level * 5 truncated and capped at 4; e.g. 0.45 gives 2.25, so index 2, and
        // 1.0 gives 5, capped to 4.
        return getContext().getColor(LEVEL_COLORS[Math.min((int) (level * 5), 4)]);
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] resultBytes = xorBytes(data, key);
        return new String(resultBytes, StandardCharsets.UTF_8);
    }

    public final void addSample(float value) {
        this.samples.add(Float.valueOf(value));
        if (this.samples.size() > this.maxSamples) {
            // Removing index 0 of the ArrayList shifts every remaining sample left by one.
            this.samples.remove(0);
        }
        // Never shrinks; e.g. after a sample of 4.0, a later 2.0 is drawn at half height.
        this.maxAmplitude = Math.max(this.maxAmplitude, value);
        invalidate();
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        Preconditions.checkNotNullParameter(canvas, WaveformView.decodeString(new byte[]{}, new byte[]{}));
        super.onDraw(canvas);
        float centerY = getHeight() / 2.0f;
        float width = getWidth();
        canvas.drawLine(0.0f, centerY, width, centerY, this.baselinePaint);
        // With fewer than two samples there is no segment to draw, so only the baseline shows.
        if (this.samples.size() < 2) {
            return;
        }
        // Spacing uses maxSamples rather than the current count, so a partly filled window grows
        // from the left; e.g. width 990 gives step 10, and the 100th sample lands at x = 990.
        float step = width / (this.maxSamples - 1);
        int size = this.samples.size() - 1;
        for (int i = 0; i < size; i++) {
            float x = i * step;
            int next = i + 1;
            // Capped at 1 so a bar never exceeds the 80% height limit.
            float amplitude = Math.min(this.samples.get(i) / this.maxAmplitude, 1.0f);
            float nextAmplitude = Math.min(this.samples.get(next) / this.maxAmplitude, 1.0f);
            // Example: height 200 gives centerY 100; amplitude 0.5 gives halfSpan 40, top 60 and
            // bottom 140.
            float halfSpan = amplitude * centerY * 0.8f;
            float top = centerY - halfSpan;
            float bottom = centerY + halfSpan;
            float nextHalfSpan = nextAmplitude * centerY * 0.8f;
            // The colour comes from the left sample of each pair and applies to all three lines
            // drawn for it.
            this.linePaint.setColor(colorForLevel(amplitude));
            float nextX = next * step;
            canvas.drawLine(x, top, nextX, centerY - nextHalfSpan, this.linePaint);
            canvas.drawLine(x, bottom, nextX, centerY + nextHalfSpan, this.linePaint);
            canvas.drawLine(x, top, x, bottom, this.linePaint);
        }
    }
}
