/*
 * Draws a ring-shaped progress indicator: a full background circle, a foreground arc sweeping
 * progress times 360 degrees, and a text label centred inside. Colours come from resources at
 * construction, and the setters store new values and invalidate. onDraw derives every size from
 * the current view dimensions.
 */
package com.zentevan.enttrace.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zentevan.enttrace.R;
import org.jetbrains.annotations.Nullable;


public class CircularProgressBar extends View {
    private Paint progressPaint;
    private Paint backgroundPaint;
    private Paint textPaint;
    private int textColor;
    private int progressColor;
    private int backgroundColor;
    private float progress;
    private String content;
    private Rect textBounds;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(
            Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        progressColor = getResources().getColor(R.color.i11i1iiIiIiIiI11);
        backgroundColor = getResources().getColor(R.color.llL1l1ll111lLlL);
        textColor = getResources().getColor(R.color.nmmnNnmnnmnnNnN);
        progress = 0;
        content = "";

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);

        textBounds = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Sizes scale with the smaller half-dimension: a 200 × 300 view gives centre (100, 150),
        // radius 80, stroke 8 and text size 48.
        float radius = Math.min(centerX, centerY) * 0.8f;
        float strokeWidth = radius * 0.1f;

        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        // The arc starts at -90 degrees, the top of the circle, and sweeps clockwise. progress is
        // a fraction, so 0.25 draws a quarter ring and 0 draws no visible arc.
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius,
                -90, 360 * progress, false, progressPaint);

        textPaint.setTextSize(radius * 0.6f);
        // content must be non-null here because its length is read. The measured bounds centre the
        // label: subtracting the rectangle's exact centre from the view centre places the text's
        // middle on it.
        textPaint.getTextBounds(content, 0, content.length(), textBounds);
        canvas.drawText(content, centerX - textBounds.exactCenterX(),
                centerY - textBounds.exactCenterY(), textPaint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setContent(String content) {
        this.content = content;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // The other colours are copied onto their paints on every draw, but the text colour is
        // only set here and at construction, so it must be pushed to the paint at once.
        textPaint.setColor(textColor);
        invalidate();
    }
}
