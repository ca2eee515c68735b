/*
 * Sweeps a white shine shape across the button on a repeating timer. startShine runs a 1450 ms
 * linear animator; its updates move the shape's x offset during the first part of each cycle and
 * invalidate the view. onDraw then blends the shape with a full-size alpha mask in an offscreen
 * layer, drawn over the normal button. onSizeChanged must run first, because it scales the shape
 * to the view height and builds the mask; without a mask only the plain button is drawn. Touch
 * state picks the blend mode at each repeat, so a press hides the shine from the next cycle on.
 */
package com.zentevan.enttrace.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import com.zentevan.enttrace.R;

import java.nio.charset.StandardCharsets;

import unnamed.ImageHelper;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 流光按钮
 */
public final class FlashButton extends AppCompatButton {
    /**
     * Set on touch down and cleared on up or cancel, but read only at repeat boundaries, so it
     * chooses the blend mode for the following cycle.
     */
    private boolean pressed;
    /**
     * Stops startShine from starting a second animator; clearing it stops the shine at once, while
     * the animator itself stops later.
     */
    private boolean running;

    @NotNull
    private final Paint paint = new Paint();

    /**
     * Blend mode for the mask draw: SRC_IN keeps the white mask only where the shape has pixels,
     * while CLEAR empties the layer so no shine shows.
     */
    @NotNull
    private PorterDuffXfermode xfermode;

    //底图
    private Bitmap sourceBitmap;

    //遮罩图
    private Bitmap maskBitmap;
    /**
     * Left edge of the shape; it starts at minus the shape width, so the first frame puts the
     * shape just off the left side.
     */
    private float offsetX;
    /**
     * Distance covered by one sweep: the view width plus twice the scaled shape width, set in
     * onSizeChanged.
     */
    private float shineWidth;
    /**
     * Handed to each animator when it starts, so a change affects only animators started
     * afterwards.
     */
    private int repeatCount;

    /**
     * Each of the three constructors sets the same defaults: SRC_IN blending, endless repetition,
     * and the shape loaded from resources.
     */
    public FlashButton(@NotNull Context context) {
        super(context);
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        this.repeatCount = ValueAnimator.INFINITE;
        this.initResources(context);
    }

    public FlashButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        repeatCount = ValueAnimator.INFINITE;
        initResources(context);
    }

    public FlashButton(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        repeatCount = ValueAnimator.INFINITE;
        initResources(context);
    }

    private final void initResources(Context context) {
        ImageHelper imageHelper = ImageHelper.INSTANCE;

        Drawable drawable1 = context.getResources().getDrawable(R.drawable.mmMmnmnnnmMnmM);
        Preconditions.checkNotNullValue(drawable1, decode(new byte[]{}, new byte[]{}));

        Bitmap fromDrawable = imageHelper.drawableToBitmap(drawable1);
        if(fromDrawable == null) {
            // The 1×1 fallback keeps sourceBitmap non-null, so later width and height reads still
            // work when the drawable cannot be converted.
            fromDrawable = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

            Preconditions.checkNotNullValue(fromDrawable, decode(new byte[]{}, new byte[]{}));
        }
        this.sourceBitmap = fromDrawable;
        Bitmap bitmap = this.sourceBitmap;
        if(bitmap == null) {
            Preconditions.throwNpe(decode(new byte[]{}, new byte[]{}));

            bitmap = null;
        }
        // This uses the unscaled width; once onSizeChanged rescales the shape, updateShine works
        // from the scaled width.
        this.offsetX = (float)(-bitmap.getWidth());
        this.paint.setAntiAlias(true);
        // Besides being the shine colour, the opaque paint is what onSizeChanged uses to fill the
        // mask.
        this.paint.setColor(Color.WHITE);
    }

    /**
     * These static accessors let the animator listener read and write this button's private state;
     * they make no checks.
     */
    public static final boolean isRunning(FlashButton button) {
        return button.running;
    }

    public static final boolean isPressed(FlashButton button) {
        return button.pressed;
    }

    public static final void setXfermode(FlashButton button, PorterDuffXfermode xfermode) {
        button.xfermode = xfermode;
    }

    /**
     * 重复次数
     * @return 重复次数
     */
    public final int getRepeatCount() {
        return this.repeatCount;
    }

    /**
     * 重复次数
     */
    public final void setRepeatCount(int value) {
        this.repeatCount = value;
    }

    /**
     * A call while running does nothing. Each cycle restarts from 0 and is then repeated
     * repeatCount more times.
     */
    public final void startShine() {
        if(this.running) {
            return;
        }

        this.running = true;

        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        animator.addUpdateListener(animation -> updateShine(this, animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(@NotNull Animator animator) {
                Preconditions.checkNotNull(animator, decode(new byte[]{}, new byte[]{}));

                // stopShine only clears the flag, so the animator is cancelled at the first repeat
                // after that; posting runs the cancel after this callback has returned.
                if(!isRunning(FlashButton.this)) {
                    FlashButton.this.post(() -> cancelAnimator(animator));
                    return;
                }

                // Because the mode only switches here, a press during a sweep takes effect on the
                // next one; with a repeat count of 0 this callback never runs.
                if(isPressed(FlashButton.this)) {
                    setXfermode(FlashButton.this, new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                } else {
                    setXfermode(FlashButton.this, new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                }
            }

            @Override
            public void onAnimationEnd(@NotNull Animator animator) {
                // 有限次数的闪光播完后可再次 startShine
                if (FlashButton.this.getRepeatCount() != ValueAnimator.INFINITE) {
                    stopShine();
                    invalidate();
                }
            }
        });
        animator.setRepeatCount(this.repeatCount);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(1450L).setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Clears the flag only. onDraw stops drawing the shine right away, and the animator stops at
     * its next repeat or at its own end.
     */
    public final void stopShine() {
        this.running = false;
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        Preconditions.checkNotNull(canvas, decode(new byte[]{}, new byte[]{}));

        super.onDraw(canvas);

        // Nothing extra is drawn when stopped, or when onSizeChanged returned early and never
        // built a mask.
        if(!this.running || this.maskBitmap == null) {
            return;
        }

        // The offscreen layer limits the blend to shape and mask; without it, the mask would also
        // blend with the button that super already drew.
        int saveCount = canvas.saveLayer(0.0F, 0.0F, getWidth(), getHeight(), this.paint, Canvas.ALL_SAVE_FLAG);
        Bitmap bitmap = this.sourceBitmap;
        if(bitmap == null) {
            Preconditions.throwNpe(decode(new byte[]{}, new byte[]{}));

            bitmap = null;
        }
        canvas.drawBitmap(bitmap, this.offsetX, 0.0F, this.paint);
        // The mode is set only for the mask draw and cleared afterwards, because the same paint
        // also draws the shape and fills the mask.
        this.paint.setXfermode(xfermode);
        bitmap = this.maskBitmap;
        if(bitmap == null) {
            Preconditions.throwNpe(decode(new byte[]{}, new byte[]{}));

            bitmap = null;
        }
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, this.paint);
        this.paint.setXfermode(null);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        float factor;

        // Returns early for an empty size; the shine then stays hidden.
        if(w <= 0 || h <= 0) {
            return;
        } else {
            ImageHelper imageHelper = ImageHelper.INSTANCE;
            // Returns early for a view wider than ImageHelper's maximum width or taller than
            // toPx(100); the shine then stays hidden.
            if(w > imageHelper.getMaxWidth() || h > imageHelper.toPx(100.0F)) {
                return;
            }

            Bitmap bitmap = this.sourceBitmap;
            if(bitmap == null) {
                Preconditions.throwNpe(decode(new byte[]{}, new byte[]{}));

                bitmap = null;
            }

            // Scales the shape's height to the view's height. Example: a 40×20 shape in a 60 px
            // tall view gives factor 3 and becomes 120×60. A 20 px tall shape in a 120 px view
            // gives 6 and is rejected.
            factor = ((float)h) / ((float)bitmap.getHeight());
            if(factor > 5.0F) {
                return;
            }
        }

        Bitmap bitmap1 = this.sourceBitmap;
        if(bitmap1 == null) {
            Preconditions.throwNpe(decode(new byte[]{}, new byte[]{}));

            bitmap1 = null;
        }

        Bitmap bitmap2 = this.sourceBitmap;
        if(bitmap2 == null) {
            Preconditions.throwNpe(decode(new byte[]{}, new byte[]{}));

            bitmap2 = null;
        }
        // Replaces sourceBitmap, so a later size change rescales the already scaled shape; the
        // factor comes from its current height, so the height still ends up at h.
        this.sourceBitmap = ImageHelper.INSTANCE.scaleBitmap(bitmap1, (int)(((float)bitmap2.getWidth()) * factor), h);
        Bitmap scaled = this.sourceBitmap;
        if(scaled == null) {
            Preconditions.throwNpe(decode(new byte[]{}, new byte[]{}));

            scaled = null;
        }
        // Example: w 300 with scaled width 120 gives 540, so the sweep runs from -120 to 420, from
        // fully off the left edge to fully off the right.
        this.shineWidth = ((float)w) + 2.0F * ((float)scaled.getWidth());

        this.maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
        Preconditions.checkNotNullValue(this.maskBitmap, decode(new byte[]{}, new byte[]{}));

        Bitmap bitmap = this.maskBitmap;
        if(bitmap == null) {
            Preconditions.throwNpe(decode(new byte[]{}, new byte[]{}));

            bitmap = null;
        }
        // The paint has no blend mode here and is opaque, so the whole mask becomes fully covered.
        new Canvas(bitmap).drawRect(new RectF(0.0F, 0.0F, (float)w, (float)h), this.paint);
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        Preconditions.checkNotNull(event, decode(new byte[]{}, new byte[]{}));

        // Only down, up and cancel change pressed, and move leaves it unchanged; returning super's
        // result keeps the normal click handling.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.pressed = true;
                break;
            }
            default: {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        this.pressed = false;
                        break;
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private static final void updateShine(FlashButton button, ValueAnimator it) {
        Preconditions.checkNotNull(button, decode(new byte[]{}, new byte[]{}));
        // The sweep uses only the first 0.31034482 of each cycle, which is 450 of the 1450 ms. For
        // the rest of the cycle the shape stays near its end, past the right edge. The factor
        // 3.2222223 is about the reciprocal of that cutoff, so the offset nears -width +
        // shineWidth at the cutoff. Example: width 120, shineWidth 540, fraction 0.155 gives about
        // 150.
        if(it.getAnimatedFraction() < 0.31034482F) {
            Bitmap bitmap = button.sourceBitmap;
            if(bitmap == null) {
                Preconditions.throwNpe(decode(new byte[]{}, new byte[]{}));

                bitmap = null;
            }
            button.offsetX = (float)(-bitmap.getWidth()) + button.shineWidth * it.getAnimatedFraction() * 3.2222223F;
            button.invalidate();
        }
    }

    /**
     * XORs the cipher with the keyword, repeating the keyword as needed, and reads the bytes as
     * UTF-8; the cipher array is overwritten.
     */
    public static String decode(byte[] cipher, byte[] keyword) {
        byte[] tempBuffer = xorBytes(cipher, keyword);
        String result = new String(tempBuffer, StandardCharsets.UTF_8);
        return result;
    }


    // 用密钥循环异或密文,原地解码
    private static byte[] xorBytes(byte[] cipher, byte[] keyword){
        int lenCipher = cipher.length;
        int lenKeyword = keyword.length;

        int tempIndex = 0;

        // The two class-name length terms cancel, so the loop runs cipher.length times. An empty
        // keyword with a non-empty cipher throws ArrayIndexOutOfBoundsException.
        for(int i = 0; i < FlashButton.class.getName().length() + lenCipher - FlashButton.class.getName().length(); i++){
            // Wraps the key index; a keyword of length 3 gives 0, 1, 2, 0, 1 and so on.
            if(tempIndex >= lenKeyword){ tempIndex = 0; }
            cipher[i] = (byte)(cipher[i] ^ keyword[tempIndex]);
            tempIndex++;
        }

        return cipher;
    }

    /**
     * Called through post from the repeat callback.
     */
    private static final void cancelAnimator(Animator it) {
        Preconditions.checkNotNull(it, decode(new byte[]{}, new byte[]{}));
        it.cancel();
    }
}
