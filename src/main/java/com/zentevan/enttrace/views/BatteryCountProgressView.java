/*
 * Draws a circular gauge of 50 short radial ticks. Ticks within percent of a full turn get the
 * progress colour and the rest get a fixed track colour. setPercent and setPbColor store their
 * value and invalidate, and onDraw reads both on each redraw through one lazily created paint.
 */
package com.zentevan.enttrace.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BatteryCountProgressView extends View {

    private final int trackColor = 0xff98bbff;
    private int progressColor;
    private float percent;
    private final PaintHolder paintHolder = new PaintHolder();

    public static final class PaintHolder {
        private Paint paint;

        private PaintHolder() {
        }

        /**
         * Creates the anti-aliased paint on first use and returns that same instance afterwards,
         * so no paint is allocated per tick.
         */
        public Paint getPaint() {
            if (paint == null) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            return paint;
        }
    }

    private void initDefaults() {
        percent = 0f;
        progressColor = 0xffffcb3f;
    }

    public final float getPercent() {
        return this.percent;
    }

    public final void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    public BatteryCountProgressView(@NonNull Context context) {
        this(context, null);
    }

    public BatteryCountProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryCountProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // Both axes use half the width, so the centre sits at (w/2, w/2) and the radius is
            // w/2.
            canvas.translate((float) canvas.getWidth() / 2.0F, (float) canvas.getWidth() / 2.0F);
            int radius = canvas.getWidth() / 2;
            int padding = 5;
            float start = (float) (-radius + padding);
            float length = (float) 48;
            // 整2π，平均分成100份
            int mMaxCount = 100;
            int mStrokeWidth = 9;
            int deg = 360;
            // With 100 slots each slot spans 3.6 degrees, and because the loop steps by two, ticks
            // land 7.2 degrees apart.
            float itemDeg = (float) deg / (mMaxCount * 1.0F);

            // only every second slot gets a tick
            for (int i = 0; i < mMaxCount; i += 2) {
                // Saving before each rotation and restoring in finally rotates every tick from the
                // same origin instead of adding up angles.
                int checkpoint = canvas.save();
                try {
                    canvas.rotate(itemDeg * (float) i, 0.0F, 0.0F);

                    // percent is a fraction of a turn. At 0.5 the limit is 180 degrees, so tick 48
                    // (49 × 3.6 = 176.4) is coloured and tick 50 (183.6) is not. The first tick is
                    // coloured even at zero, and values above 1 colour every tick.
                    if (((i + 1) * itemDeg) <= this.percent * 360.0F) {
                        this.paintHolder.getPaint().setColor(this.progressColor);
                    } else if (i == 0) {
                        this.paintHolder.getPaint().setColor(this.progressColor);
                    } else {
                        this.paintHolder.getPaint().setColor(this.trackColor);
                    }
                    this.paintHolder.getPaint().setStrokeWidth((float) mStrokeWidth);

                    // Each tick is 48 px long, starts 5 px inside the edge and points to twelve
                    // o'clock before rotation.
                    canvas.drawLine(0.0F, start, 0.0F, start + length, this.paintHolder.getPaint());
                } finally {
                    canvas.restoreToCount(checkpoint);
                }
            }
        }
    }

    public final void setPbColor(int color) {
        this.progressColor = color;
        this.invalidate();
    }
}
