/*
 * Text view whose glyphs are painted with a grey–white–grey horizontal gradient that slides across
 * the text in a loop. onSizeChanged builds the gradient and matrix once, at the first positive
 * width, and sets the gradient as the text paint's shader. onDraw animates only after
 * gradientMatrix exists: it moves the gradient a fifth of the width per frame and schedules the
 * next frame 200 ms later.
 */
package com.zentevan.enttrace.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShiningFontView extends AppCompatTextView {
    private Paint textPaint;
    private Matrix gradientMatrix;
    private int viewWidth;
    private int translateX;
    private LinearGradient shimmerGradient;

    public ShiningFontView(Context context) {
        super(context);
    }

    public ShiningFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShiningFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gradientMatrix != null) {
            // Example at width 500: translateX runs 100, 200 … 1000, then 1100 exceeds 1000 and
            // resets to -500, so the highlight re-enters from the left.
            translateX += viewWidth / 5;
            if (translateX > 2 * viewWidth) {
                translateX = -viewWidth;
            }
            gradientMatrix.setTranslate(translateX, 0);
            shimmerGradient.setLocalMatrix(gradientMatrix);
            // 延迟刷新界面
            postInvalidateDelayed(200);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Later size changes skip this, so the gradient keeps the first width.
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
            if (viewWidth > 0) {
                textPaint = getPaint();
                shimmerGradient = new LinearGradient(0, 0, viewWidth, 0,
                        new int[]{Color.GRAY, Color.WHITE, Color.GRAY},
                        null, Shader.TileMode.CLAMP);
                textPaint.setShader(shimmerGradient);
                gradientMatrix = new Matrix();
            }
        }
    }
}
