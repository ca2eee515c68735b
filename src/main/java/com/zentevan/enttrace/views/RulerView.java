/*
 * Draws an on-screen ruler with one tick per millimetre along the top and left edges, plus a
 * vertical and a horizontal indicator line that the user drags to read off a position. The
 * constructor converts dp and sp sizes to pixels and derives one pixels-per-millimetre scale from
 * the display's physical horizontal density. That scale spaces both scales and turns drag offsets
 * back into millimetres. onTouchEvent picks the indicators to move on ACTION_DOWN, then moves them
 * on ACTION_MOVE by the delta from lastTouch, which is updated after every event. onDraw paints
 * both scales first and the indicators on top.
 */
package com.zentevan.enttrace.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.zentevan.enttrace.R;

import java.nio.charset.StandardCharsets;

public class RulerView extends View {
    /**
     * Measured from startOffset, not from the view edge; handleMove clamps it to 0..view width.
     */
    private int xOffset; // X轴指示线偏移量（像素）
    private int yOffset; // Y轴指示线偏移量（像素）
    /**
     * Whole millimetres only, because handleMove truncates xOffset / pixelsPerMm toward zero.
     */
    private int xValue;        // X轴指示线位置（毫米）
    private int yValue;        // Y轴指示线位置（毫米）
    private final Paint tickPaint;      // 刻度线画笔
    private final Paint indicatorPaint; // 指示线及指示标画笔
    private final Paint textPaint;      // 刻度值文字画笔
    private final int rulerThickness;   // 标尺厚度（像素）
    private final int startOffset; // 起始偏移量
    private final int shortTickLength; // 短刻度线长度
    private final int mediumTickLength;  // 中等刻度线长度
    /**
     * Also serves as the long tick length and as the half-width of the touch area in
     * handleTouchDown.
     */
    private final int markerRadius; // 指示标半径，也是长刻度线长度
    /**
     * Derived from xdpi alone and used for both axes.
     */
    private final float pixelsPerMm;    // 每毫米对应像素数
    private final float textBaselineOffset; // 文字基线偏移量
    /**
     * Position of the previous touch event, the origin for each move delta.
     */
    private final PointF lastTouch = new PointF();
    /**
     * Both flags can be true together when a touch lands near where the two indicators cross, so
     * one drag moves both.
     */
    private boolean draggingX = false; // 是否正在拖动 X 轴
    private boolean draggingY = false; // 是否正在拖动 Y 轴

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 初始化尺寸参数（使用dp转px）
        rulerThickness = dpToPx(context, 50);       // 标尺厚度50dp
        markerRadius = dpToPx(context, 25);        // 指示标半径25dp
        mediumTickLength = dpToPx(context, 22);      // 中等刻度线22dp
        shortTickLength = dpToPx(context, 17);       // 短刻度线17dp
        startOffset = dpToPx(context, 16);         // 起始偏移量16dp
        // 初始化画笔
        tickPaint = createTickPaint(context);
        indicatorPaint = createIndicatorPaint(context);
        textPaint = createTextPaint(context);

        // 计算比例尺（通过系统DPI获取）
        // 获取屏幕的物理像素密度（xdpi），而非密度分档
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Metrics come from the system resources rather than the view's context.
        float dpi = metrics.xdpi; // 每英寸的物理像素数
        // 将 DPI 转换为像素/毫米
        pixelsPerMm = dpi / 25.4f; // 1 英寸等于 25.4 毫米

        // 基线调整计算
        Paint.FontMetrics textFontMetrics = textPaint.getFontMetrics();
        // drawText positions by baseline, so adding this to a y coordinate centres the text
        // vertically on it; e.g. top -10 and bottom 3 give 13 / 2 - 3 = 3.5 px below the centre
        // line.
        textBaselineOffset = (textFontMetrics.bottom - textFontMetrics.top) / 2 - textFontMetrics.bottom;
    }

    // XOR 解码工具方法
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int shouldLen = dataLen + RulerView.class.getName().length() - RulerView.class.getName().length();
        int j = 0;
        for (int i = 0; i < shouldLen; i++) {
            if (j >= keyLen) {
                j = 0;
            }
            // data is changed in place and returned; the key index wraps to its start once the key
            // is used up.
            data[i] ^= key[j];
            j++;
        }
        return data;
    }

    private void drawXIndicator(Canvas canvas) {
        float x = startOffset + xOffset;
        canvas.drawLine(x, 0, x, getHeight(), indicatorPaint);
        // The arc's bounding box is centred on the bottom edge, and sweeping 180° from -180° with
        // useCenter true fills the upper half, so a half-disc sits on the bottom edge.
        canvas.drawArc(x - markerRadius, getHeight() - markerRadius, x + markerRadius, getHeight() + markerRadius, -180, 180, true, indicatorPaint);

        // xValue / 10.0 turns millimetres into centimetres for the label, e.g. 37 mm gives 3.7.
        String marker = String.format(RulerView.decodeString(new byte[]{}, new byte[]{}), xValue / 10.0);
        canvas.drawText(marker, x, getHeight() - markerRadius / 2f + textBaselineOffset, textPaint);
    }

    private Paint createTextPaint(Context context) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setTextSize(spToPx(context, 10));
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * The delta is relative to lastTouch, which onTouchEvent sets after handling the previous
     * event.
     */
    private void handleMove(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float dx = x - lastTouch.x;
        float dy = y - lastTouch.y;
        if (draggingX) {
            // The int cast truncates each sum, so fractional movement is dropped on every event.
            xOffset = (int) (xOffset + dx);
            xOffset = Math.max(0, Math.min(xOffset, getWidth()));
            // Example: xOffset 160 at 15.87 px/mm gives 10.08, stored as 10 mm.
            xValue = (int)(xOffset / pixelsPerMm);
            invalidate();
        }
        if (draggingY) {
            yOffset = (int) (yOffset + dy);
            yOffset = Math.max(0, Math.min(yOffset, getHeight()));
            yValue = (int)(yOffset / pixelsPerMm);
            invalidate();
        }
    }

    private Paint createTickPaint(Context context) {
        Paint paint = new Paint();
        paint.setColor(context.getColor(R.color.life_ruler_tick));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(context, 1));  // 线宽1dp
        return paint;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] resultBytes = xorBytes(data, key);
        return new String(resultBytes, StandardCharsets.UTF_8);
    }

    private void drawVerticalScale(Canvas canvas) {  // 垂直标尺绘制逻辑
        float y = startOffset;
        int i = 0;
        // i counts millimetres from startOffset. y stays a float, so rounding does not build up
        // across ticks.
        while (y < getMeasuredHeight()) {
            // 第1到第4格不绘制，但照常前移位置
            if (i < 1 || i >= 5) {
                // Each 10th millimetre gets a long tick with a centimetre label, each 5th a medium
                // tick, and the rest a short tick; e.g. i = 15 draws medium, and i = 20 draws long
                // with label "2".
                if (i % 10 == 0) {
                    canvas.drawLine(0, y, markerRadius, y, tickPaint);
                    // 只在10的整数倍应用文字偏移
                    if (i != 0) {
                        // The label sits to the right of the long tick's end, half a text height
                        // past markerRadius.
                        canvas.drawText(String.valueOf(i / 10),
                                markerRadius + textPaint.getTextSize() / 2,
                                textBaselineOffset + y, // 应用偏移量
                                textPaint);
                    }
                } else {
                    canvas.drawLine(0, y, i % 5 == 0 ? mediumTickLength : shortTickLength, y, tickPaint);
                }
            }
            i++;
            y += pixelsPerMm;
        }
    }

    private void handleTouchDown(MotionEvent event) {
        float xPos =  startOffset + xOffset;
        float yPos =  startOffset +  yOffset;
        // Only x decides this, so a touch anywhere in the column of the vertical line grabs it;
        // e.g. with the line at x = 200 and markerRadius 75 px, any x in 125..275 grabs it.
        draggingX = event.getX() > xPos - markerRadius && event.getX() < xPos + markerRadius;
        draggingY = event.getY() > yPos - markerRadius && event.getY() < yPos + markerRadius;
    }

    private void drawHorizontalScale(Canvas canvas) {
        float x = startOffset;
        int i = 0;
        while (x < getMeasuredWidth()) {
            // 第1到第4格不绘制，但照常前移位置
            if (i < 1 || i >= 5) {
                if (i % 10 == 0) {
                    canvas.drawLine(x, 0, x, markerRadius, tickPaint);
                    // 只在10的整数倍应用文字偏移
                    if (i != 0) {
                        canvas.drawText(String.valueOf(i / 10),
                                x,
                                markerRadius + textPaint.getTextSize() / 2 + textBaselineOffset, // 应用偏移量
                                textPaint);
                    }
                } else {
                    canvas.drawLine(x, 0, x, i % 5 == 0 ? mediumTickLength : shortTickLength, tickPaint);
                }
            }
            i++;
            x += pixelsPerMm;
        }
    }

    private int dpToPx(Context context, int dp) {
        // Truncates, e.g. 25 dp at density 2.625 is 65.625, giving 65 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    private int spToPx(Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private Paint createIndicatorPaint(Context context) {
        Paint paint = new Paint();
        paint.setColor(context.getColor(R.color.life_ruler_indicator));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(context, 1));  // 线宽1dp
        return paint;
    }

    private void drawYIndicator(Canvas canvas) {
        float y = startOffset + yOffset;
        canvas.drawLine(0, y, getWidth(), y, indicatorPaint);
        // A full circle centred markerRadius in from the right edge, with the label drawn in its
        // centre.
        canvas.drawCircle(getWidth() - markerRadius, y, markerRadius, indicatorPaint);

        String marker = String.format(RulerView.decodeString(new byte[]{}, new byte[]{}), yValue / 10.0);
        canvas.drawText(marker, getWidth() - markerRadius, y + textBaselineOffset, textPaint);
    }

    /** X 指示线位置（毫米） */
    public int getXValue() {
        return xValue;
    }

    /** Y 指示线位置（毫米） */
    public int getYValue() {
        return yValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The scales are drawn first so the indicators paint over the ticks.
        drawVerticalScale(canvas);
        drawHorizontalScale(canvas);
        drawXIndicator(canvas); // X轴指示线（竖线）
        drawYIndicator(canvas); // Y轴指示线（横线）
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_UP and other actions are not handled, so the drag flags stay set until the next
        // ACTION_DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
        }
        // Also runs on ACTION_DOWN, so the first move's delta is measured from the down point.
        lastTouch.set(event.getX(), event.getY());
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture's events
        // coming to this view.
        return true;
    }
}
