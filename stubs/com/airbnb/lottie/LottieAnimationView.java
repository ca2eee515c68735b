package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for Lottie's LottieAnimationView. It holds what it is set up with (the animation's asset
 * name, the image-assets folder, the repeat mode and count) and, having no animation renderer, draws a
 * placeholder ring in its bounds. An asset that cannot be found is not an error here.
 */
public class LottieAnimationView extends ImageView {
    private final Paint placeholderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String animationName;
    private String imageAssetsFolder;
    private int repeatMode = 1;
    private int repeatCount;

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholderPaint.setStyle(Paint.Style.STROKE);
        placeholderPaint.setStrokeWidth(4f);
        placeholderPaint.setColor(Color.GRAY);
    }

    public void setAnimation(String assetName) {
        animationName = assetName;
        invalidate();
    }

    public String getAnimationName() {
        return animationName;
    }

    public void setImageAssetsFolder(String folder) {
        imageAssetsFolder = folder;
    }

    public String getImageAssetsFolder() {
        return imageAssetsFolder;
    }

    /** 1 restarts each repetition, 2 reverses it. */
    public void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    /** -1 repeats without end. */
    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f - placeholderPaint.getStrokeWidth();
        if (radius > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, placeholderPaint);
        }
    }
}
