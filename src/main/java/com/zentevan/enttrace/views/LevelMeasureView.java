/*
 * Draws a circular level indicator: an outer ring, a small reference circle at the centre, and a
 * filled dot placed by two offsets. Each setter limits its offset to -10000..10000 and triggers a
 * redraw. onDraw maps full scale onto the distance from the centre to four stroke widths short of
 * the edge, flips Y, and pulls the dot back along its direction when it passes a limit circle.
 * onMeasure forces a square, so drawing takes the centre and all radii from the width alone.
 */
package com.zentevan.enttrace.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zentevan.enttrace.R;

public class LevelMeasureView extends View {

    // 两个画笔:大圆生效的画笔 圆点生效的画笔
    private final Paint ringPaint = new Paint();
    private final Paint dotPaint = new Paint();

    // 外圈描边宽度
    private final float strokeWidth;

    // 内圈描边宽度
    private final float innerStrokeWidth;

    // 圆点半径相对描边宽度的倍数
    private final float dotScale = 3;

    // X方向偏移量
    private int offsetDegreeX = 0;

    // Y方向偏移量
    private int offsetDegreeY = 0;

    // 平铺在屏幕的值域区间
    private final int maxValue = 10000;

    private final int noValue = -1;

    // 颜色
    private int color;

    public LevelMeasureView(Context context) {
        this(context, null);
    }

    public LevelMeasureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelMeasureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke widths are 8 dp and 1 dp; density 2 gives 16 px and 2 px.
        strokeWidth = dpToPx(context, 8);
        innerStrokeWidth = dpToPx(context, 1);
        color = context.getColor(R.color.llLlLlL1l11111);
        // 初始化颜色画笔
        initPaints();
    }

    private int clamp(int value){
        // The lower bound is the literal -10000 and the upper is maxValue, so the range is
        // symmetric only while maxValue stays 10000.
        return Math.min(maxValue,Math.max(-10000,value));
    }

    // 初始化画笔属性
    private void initPaints() {
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setAntiAlias(true);

        ringPaint.setColor(color);
        ringPaint.setStrokeWidth(strokeWidth);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(color);
    }

    private float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerPoint = getWidth() / 2f;
        // Taking the stroke off keeps the ring's outer edge on the view edge: width 400 and stroke
        // 16 give radius 192, whose stroke reaches 200.
        float radius = (getWidth() - strokeWidth) / 2;

        // 绘制圆环
        ringPaint.setStrokeWidth(strokeWidth);
        // The outer stroke is set again on every frame because the reference circle below narrows
        // the shared paint.
        canvas.drawCircle(centerPoint, centerPoint, radius, ringPaint);

        // 绘制中心参考圆
        ringPaint.setStrokeWidth(innerStrokeWidth);
        ringPaint.setColor(color);
        // The reference radius is four stroke widths, for example 64 px when the stroke is 16.
        canvas.drawCircle(centerPoint, centerPoint, strokeWidth * 4, ringPaint);

        // 计算圆点位移
        final float cx = computeOffset(offsetDegreeX, centerPoint);
        final float cy = computeOffset(-offsetDegreeY, centerPoint); // 注意y轴方向反转

        // 限制位移范围
        final float[] pair = clampPoint(centerPoint, cx, cy);

        // 绘制限制圆点
        canvas.drawCircle(pair[0], pair[1], strokeWidth * dotScale, dotPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure modes are ignored; the smaller size becomes both sides.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int diameter = Math.min(widthSize, heightSize);

        setMeasuredDimension(diameter, diameter);
    }

    /**
     * 将度数转换为图形坐标
     *
     * @param degree      原始度数
     * @param centerPoint 中心点
     */
    private float computeOffset(int degree, float centerPoint) {
        final float radius = (centerPoint - strokeWidth * 4);
        // Example: width 400, stroke 16: centre 200, range 136; degree 5000 gives 268, and -10000
        // gives 64.
        return centerPoint + (degree / (float)maxValue) * radius;
    }

    /**
     * 限制点不超出圆环
     *
     * @param centerPoint 中心点
     * @param cx X坐标
     * @param cy Y坐标
     * @return 限制后的坐标
     */
    private float[] clampPoint(float centerPoint, float cx, float cy) {
        final float dx = cx - centerPoint;
        final float dy = cy - centerPoint;

        final float distance = (float) Math.sqrt(dx * dx + dy * dy);

        // 限制半径:中心到圆环内侧再减去圆点半径
        final float radiusLimit = centerPoint - strokeWidth * 4 - strokeWidth * 3;

        // Continuing the example, the limit is 200 - 64 - 48 = 88. X 5000 is 68 away and is kept.
        // X 10000 is 136 away and is scaled by 88/136 to 288. Diagonal points are limited by
        // distance, not per axis.
        if (distance > radiusLimit) {
            final float ratio = radiusLimit / distance;
            return new float[]{
                    centerPoint + dx * ratio,
                    centerPoint + dy * ratio,

            };
        } else {
            return new float[]{
                    cx,
                    cy,

            };
        }
    }

    /**
     * 25000 is stored as 10000 and -30000 as -10000; invalidate schedules the redraw.
     */
    public void setOffsetDegreeX(int degree) {
        this.offsetDegreeX = clamp(degree);
        invalidate();
    }

    public int getOffsetDegreeX() {
        return offsetDegreeX;
    }

    public int getOffsetDegreeY() {
        return offsetDegreeY;
    }

    public void setOffsetDegreeY(int degree) {
        this.offsetDegreeY = clamp(degree);
        invalidate();
    }



}
