/*
 * Rotates an image in an inflated layout with two linear ValueAnimators that share one rotation
 * angle. start() sets the started flag and, if the 3-second pulse isn't running, runs it and
 * reports onScanStarted. Each time the pulse ends it reruns while started; otherwise it
 * invalidates, reports onScanCancelled and starts the endlessly repeating 6-second spin. Both
 * update listeners add a fixed step per frame to the angle and wrap it at 360. stop() only clears
 * the flag, so the current pulse finishes before the switch.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zentevan.enttrace.R;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpinnerView extends FrameLayout {
    @NotNull
    private ValueAnimator spinAnimator;
    /**
     * Read only by pulse updates, where it picks the full step over the half step.
     */
    private boolean reverse;
    private boolean started;
    /**
     * Angle in degrees shared by both animators; it starts at 0 and stays in [0, 360) because
     * every step is positive.
     */
    private float rotation;
    @NotNull
    private ValueAnimator pulseAnimator;
    @Nullable
    private ScanListener scanListener;
    /**
     * inflate with attachToRoot true returns the root, so this holds the SpinnerView itself.
     */
    private final View contentView;
    public interface ScanListener {
        void onScanStarted();

        void onScanCancelled();
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;

        // XORs each data byte in place with the key repeated cyclically, so a key of length 3 is
        // used at indices 0, 1, 2, 0, and so on; the same array is returned.
        for(int i = 0; i < dataLength + SpinnerView.class.getName().length() - SpinnerView.class.getName().length(); ++i) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }

            data[i] ^= key[keyIndex];
            ++keyIndex;
        }

        return data;
    }

    public static String decodeString(byte[] encodedBytes, byte[] key) {
        byte[] resultBytes = xorBytes(encodedBytes, key);
        return new String(resultBytes, StandardCharsets.UTF_8);
    }

    public SpinnerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.iiIiiIiI1iIiiiI, this, true);
        Preconditions.requireNonNull(context, decodeString(new byte[]{}, new byte[]{}));
        // Captured by both update listeners; findViewById gives null if the id is absent, which
        // the apply methods check.
        ImageView resultLabel = (ImageView)this.contentView.findViewById(R.id.mnmMmnnmMmnmmn);
        this.spinAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        Preconditions.checkState(this.spinAnimator, decodeString(new byte[]{}, new byte[]{}));
        this.spinAnimator.setDuration(6000L);
        // -1 is ValueAnimator.INFINITE, so the spin runs until cancelled.
        this.spinAnimator.setRepeatCount(-1);
        this.spinAnimator.setInterpolator(new LinearInterpolator());
        this.spinAnimator.addUpdateListener((animation) -> {
            applySpinAnimation(this, 6.0012F, resultLabel, animation);
        });
        this.pulseAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        Preconditions.checkState(this.pulseAnimator, decodeString(new byte[]{}, new byte[]{}));
        this.pulseAnimator.setDuration(3000L);
        this.pulseAnimator.setInterpolator(new LinearInterpolator());
        this.pulseAnimator.addUpdateListener((animation) -> {
            applyPulseAnimation(this, 6.0012F, resultLabel, animation);
        });
        this.pulseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                ValueAnimator animator;
                // Still started means another pulse run; otherwise the view switches to the
                // endless spin.
                if (isStarted(SpinnerView.this)) {
                    animator = getPulseAnimator(SpinnerView.this);
                } else {
                    getPulseAnimator(SpinnerView.this).cancel();
                    SpinnerView.this.invalidate();
                    ScanListener eventListener = getScanListener(SpinnerView.this);
                    if (eventListener != null) {
                        eventListener.onScanCancelled();
                    }

                    animator = getSpinAnimator(SpinnerView.this);
                }

                animator.start();
            }
        });
    }

    public SpinnerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerView(@NotNull Context context) {
        this(context, (AttributeSet)null, 0);
    }

    public final void start() {
        started = true;
        // If a pulse is already running only the flag is set, so stop() then start() within one
        // run neither restarts it nor repeats onScanStarted.
        if (!pulseAnimator.isRunning()) {
            pulseAnimator.start();
            ScanListener eventListener = this.scanListener;
            if (eventListener != null) {
                eventListener.onScanStarted();
            }

        }
    }

    public final void startSpin(boolean direction, boolean restart) {
        reverse = direction;
        // The pulse isn't stopped here, and start() doesn't stop the spin, so both can update the
        // angle in the same frames.
        if (!spinAnimator.isRunning()) {
            spinAnimator.start();
        }
    }

    public final void stop() {
        started = false;
    }

    public final void setScanListener(@Nullable ScanListener listener) {
        scanListener = listener;
    }

    // Rotates at full speed when reverse is set, otherwise at half speed
    private static final void applyPulseAnimation(SpinnerView spinner, float speed, ImageView resultLabel, ValueAnimator animation) {
        Preconditions.requireNonNull(spinner, decodeString(new byte[]{}, new byte[]{}));
        // Floats are summed, widened to double for the modulo, then narrowed; from 358.0 a full
        // step of 6.0012 gives about 364.0012 % 360 = 4.0012.
        spinner.rotation = (float)((double)(spinner.rotation + (!spinner.reverse ? speed / 2 : speed)) % 360.0F);
        if (resultLabel != null) {
            resultLabel.setRotation(spinner.rotation);
        }

    }

    private static final void applySpinAnimation(SpinnerView spinner, float speed, ImageView resultLabel, ValueAnimator animation) {
        Preconditions.requireNonNull(spinner, decodeString(new byte[]{}, new byte[]{}));
        // Always the half step of 3.0006 degrees, added per callback, so the turn rate follows the
        // frame rate rather than the animated fraction.
        spinner.rotation = (float)((double)(spinner.rotation + speed / 2) % 360.0F);
        if (resultLabel != null) {
            resultLabel.setRotation(spinner.rotation);
        }

    }

    /**
     * Static readers used by the pulse end listener.
     */
    public static final ValueAnimator getSpinAnimator(SpinnerView spinner) {
        return spinner.spinAnimator;
    }

    public static final ValueAnimator getPulseAnimator(SpinnerView spinner) {
        return spinner.pulseAnimator;
    }

    public static final boolean isStarted(SpinnerView spinner) {
        return spinner.started;
    }

    public static final ScanListener getScanListener(SpinnerView spinner) {
        return spinner.scanListener;
    }
}
