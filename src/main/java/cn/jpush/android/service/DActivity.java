/*
 * Shows a live microphone sound level meter. onCreate binds the views, wires the close button and
 * opens an AudioRecord at 44.1 kHz, mono, 16-bit. A background thread then reads PCM blocks, turns
 * each block into an RMS value and a decibel estimate, and posts both to the main thread. There,
 * addLevel clamps the reading, keeps the running minimum, the peak and a recent average, and
 * updateLabels shows them, while the waveform view receives the raw RMS. The recorder and
 * isRecording are shared by the UI and reader threads; stopRecording, called from the close button
 * or onDestroy, ends the loop and releases the recorder.
 */
package cn.jpush.android.service;

import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.views.WaveformView;
import com.xiaomi.mipush.sdk.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DActivity extends BaseActivity {
    public final int sampleRate = 44100;
    /**
     * Minimum buffer size for the same rate and format the recorder is opened with; recordLoop
     * also uses it as the length of its sample array.
     */
    public final int bufferSize = AudioRecord.getMinBufferSize(sampleRate,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

    @NotNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Nullable
    public AudioRecord recorder;
    /**
     * Volatile so that the reader thread's while check sees the false written by stopRecording on
     * the UI thread and leaves the loop after its current pass.
     */
    public volatile boolean isRecording;

    public ImageView closeButton;
    public TextView currentText;
    public TextView averageText;
    public TextView peakText;
    public WaveformView waveformView;

    @NotNull
    public List<Double> levels = new ArrayList<>();
    public double minLevel;
    public double maxLevel;
    public double averageLevel;

    public final int refreshInterval = 100;

    public static final void runRecordLoop(DActivity activity) {
        // Entry point of the background thread started in startRecording; it returns once
        // isRecording turns false.
        Preconditions.checkNotNullParameter(activity, xorDecode(new byte[]{}, new byte[]{}));
        activity.recordLoop();
    }

    public static String xorDecode(byte[] data, byte[] key) {
        byte[] decoded = xorBytes5(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs data in place with the repeating key
    public static byte[] xorBytes5(byte[] data, byte[] key) {
        int i = 0, j = 0;
        // The two name-length terms cancel, so the loop runs exactly data.length times.
        while (i < data.length + DActivity.class.getName().length() - DActivity.class.getName().length()) {
            // Wraps the key index: data of length 5 with a key of length 2 uses key bytes 0, 1, 0,
            // 1, 0.
            if (j >= key.length) j = 0;
            data[i] = (byte) (data[i] ^ key[j]);
            i++;
            j++;
        }
        return data;
    }

    /**
     * Runs on the main thread via mainHandler. The decibel value feeds the statistics and labels,
     * while the waveform gets the unconverted RMS amplitude.
     */
    public static final void updateMeters(DActivity activity, double db, double rms) {
        Preconditions.checkNotNullParameter(activity, xorDecode(new byte[]{}, new byte[]{}));
        activity.addLevel(db);
        WaveformView waveformView = activity.waveformView;
        if (waveformView == null) {
            Preconditions.throwUninitialized(xorDecode(new byte[]{}, new byte[]{}));
            waveformView = null;
        }
        waveformView.addSample((float) rms);
    }

    /**
     * stopRecording runs before finish so that the reader thread and the microphone are shut down
     * at once; the later call from onDestroy then finds recorder null and only clears the flag
     * again.
     */
    public static final void onCloseClick(DActivity activity, View it) {
        Preconditions.checkNotNullParameter(activity, xorDecode(new byte[]{}, new byte[]{}));
        activity.stopRecording();
        activity.finish();
    }

    public final void startMonitoring() {
        startRecording();
    }

    /**
     * Writes the three readings, each formatted with String.format, then picks a colour from the
     * average: up to 20 is green, up to 40 the moderate colour, up to 60 the loud colour, and
     * above 60 red. An average of 55 picks the loud colour, which is applied to the
     * current-reading label.
     */
    public final void updateLabels(double current, double average, double peak) {
        TextView currentText = this.currentText;
        TextView currentText2 = null;
        if (currentText == null) {
            Preconditions.throwUninitialized(xorDecode(new byte[]{}, new byte[]{}));
            currentText = null;
        }
        String text = String.format(xorDecode(new byte[]{}, new byte[]{}), Double.valueOf(current));
        Preconditions.checkNotNullExpressionValue(text, xorDecode(new byte[]{}, new byte[]{}));
        currentText.setText(text);
        TextView averageText = this.averageText;
        if (averageText == null) {
            Preconditions.throwUninitialized(xorDecode(new byte[]{}, new byte[]{}));
            averageText = null;
        }
        text = String.format(xorDecode(new byte[]{}, new byte[]{}), Double.valueOf(average));
        Preconditions.checkNotNullExpressionValue(text, xorDecode(new byte[]{}, new byte[]{}));
        averageText.setText(text);
        TextView peakText = this.peakText;
        if (peakText == null) {
            Preconditions.throwUninitialized(xorDecode(new byte[]{}, new byte[]{}));
            peakText = null;
        }
        text = String.format(xorDecode(new byte[]{}, new byte[]{}), Double.valueOf(peak));
        Preconditions.checkNotNullExpressionValue(text, xorDecode(new byte[]{}, new byte[]{}));
        peakText.setText(text);
        int color;
        if (average <= 20.0) {
            TextView currentText3 = this.currentText;
            if (currentText3 == null) {
                Preconditions.throwUninitialized(xorDecode(new byte[]{}, new byte[]{}));
            } else {
                currentText2 = currentText3;
            }
            color = Color.GREEN;
        } else if (average <= 40.0) {
            TextView averageText2 = this.averageText;
            if (averageText2 == null) {
                Preconditions.throwUninitialized(xorDecode(new byte[]{}, new byte[]{}));
            } else {
                currentText2 = averageText2;
            }
            color = getColor(R.color.life_db_moderate);
        } else if (!(average <= 60.0)) {
            TextView peakText3 = this.peakText;
            if (peakText3 == null) {
                Preconditions.throwUninitialized(xorDecode(new byte[]{}, new byte[]{}));
            } else {
                currentText2 = peakText3;
            }
            color = Color.RED;
        } else {
            TextView peakText2 = this.peakText;
            if (peakText2 == null) {
                Preconditions.throwUninitialized(xorDecode(new byte[]{}, new byte[]{}));
            } else {
                currentText2 = peakText2;
            }
            color = getColor(R.color.life_db_loud);
        }
        currentText.setTextColor(color);
    }

    /**
     * Runs on the background thread. Each pass reads up to one buffer of samples, then pauses 50
     * ms. A read returning zero or a negative code is skipped, so computeRms never divides by
     * zero.
     */
    public final void recordLoop() {
        try {
            short[] buffer = new short[bufferSize];

            while (isRecording) {
                int readSize;
                // Holding the activity lock here and in the synchronized stopRecording means the
                // recorder cannot be stopped and released while a read is in progress.
                synchronized (this) {
                    AudioRecord recorder = this.recorder;
                    readSize = recorder != null ? recorder.read(buffer, 0, buffer.length) : 0;
                }

                if (readSize > 0) {
                    double rms = computeRms(buffer, readSize);
                    double db = toDecibels(rms);

                    // db and rms are fresh locals on each pass, so every posted update carries its
                    // own values.
                    mainHandler.post(() ->
                            DActivity.updateMeters(this, db, rms)
                    );
                }

                Thread.sleep(50);
            }
        } catch (Throwable e) {
            // Any failure, including an InterruptedException from sleep, is rethrown unchecked and
            // ends the reader thread.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Maps full-scale RMS 32767 to 90, and each factor of ten below it to 20 less: RMS 327.67
     * gives 50, and RMS 1 gives about -0.3, which addLevel clamps to 0. Silence (RMS 0) returns 0
     * instead of negative infinity.
     */
    public final double toDecibels(double rms) {
        return (rms > 0) ? (20 * Math.log10(rms / 32767.0) + 90) : 0.0;
    }

    /**
     * Must run after setContentView. The closing updateLabels call shows zeros and a green current
     * label before any audio arrives.
     */
    public final void initViews() {
        View findViewById = findViewById(R.id.mmMmmnmnnmmmMn);
        Preconditions.checkNotNullExpressionValue(findViewById, xorDecode(new byte[]{}, new byte[]{}));
        closeButton = (ImageView) findViewById;
        findViewById = findViewById(R.id.mnmmnmMmmMmMnmMmMmM);
        Preconditions.checkNotNullExpressionValue(findViewById, xorDecode(new byte[]{}, new byte[]{}));
        currentText = (TextView) findViewById;
        findViewById = findViewById(R.id.mnmmmMmMnmMnmMnmmM);
        Preconditions.checkNotNullExpressionValue(findViewById, xorDecode(new byte[]{}, new byte[]{}));
        averageText = (TextView) findViewById;
        findViewById = findViewById(R.id.mnnmMmnnmMmmM);
        Preconditions.checkNotNullExpressionValue(findViewById, xorDecode(new byte[]{}, new byte[]{}));
        peakText = (TextView) findViewById;
        findViewById = findViewById(R.id.i1iIiI1iIiiiiIiIiI);
        Preconditions.checkNotNullExpressionValue(findViewById, xorDecode(new byte[]{}, new byte[]{}));
        waveformView = (WaveformView) findViewById;
        updateLabels(0.0, 0.0, 0.0);
    }

    public final double computeRms(short[] buffer, int length) {
        double sum = 0.0;
        int i = 0;
        while (i < length) {
            short s = buffer[i];
            // The short product is computed as an int; the largest, 32768 squared, is 2^30 and
            // fits.
            sum += s * s;
            i++;
        }
        // For example, samples 3 and -4 give a sum of 25, a mean of 12.5 and an RMS of about 3.54.
        // Callers pass a length greater than zero.
        return Math.sqrt(sum / length);
    }

    public final void addLevel(double db) {
        // Clamp to the 0..120 dB range
        double value = db;
        if (value < 0.0) {
            value = 0.0;
        } else if (value > 120.0) {
            value = 120.0;
        }
        levels.add(value);

        // The size check lets the first reading set the minimum, since minLevel starts at 0 and
        // the comparison alone would never raise it. maxLevel needs no such case because clamped
        // values are never below its initial 0.
        if (levels.size() == 1 || value < minLevel) minLevel = value;
        if (value > maxLevel) maxLevel = value;

        // The average is taken over the list trimmed by takeLast with 50, while the peak passed to
        // updateLabels covers the whole session.
        averageLevel = CollectionUtils.averageOf(CollectionUtils.takeLast(levels, 50));

        updateLabels(value, averageLevel, maxLevel);
    }

    /**
     * Repeated calls do no more than clear the flag, because the recorder field is nulled after
     * release.
     */
    public final synchronized void stopRecording() {
        isRecording = false;
        if (recorder != null) {
            // stop is only called on an initialized recorder; release runs either way to free its
            // resources.
            if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                recorder.stop();
            }
            recorder.release();
        }
        recorder = null;
    }

    public final void startRecording() {
        try {
            recorder = new AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize
            );

            // A recorder that failed to initialize stays in the field without a reader thread;
            // stopRecording later releases it.
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                return;
            }

            recorder.startRecording();
            // The flag is set before the thread starts so that the thread's first while check
            // succeeds.
            isRecording = true;

            new Thread(() -> {
                DActivity.runRecordLoop(this);
            }).start();

        } catch (SecurityException e) {
            e.printStackTrace();
            // 权限问题
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iiIiI1iIiiI1iiIi);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(false)
                .init();

        // The order matters: the views must exist before setupListeners uses closeButton and
        // before any posted meter update reaches them.
        initViews();
        setupListeners();
        startMonitoring();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRecording();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void setupListeners() {
        ImageView closeButton = this.closeButton;
        if (closeButton == null) {
            Preconditions.throwUninitialized(xorDecode(new byte[]{}, new byte[]{}));
            closeButton = null;
        }
        closeButton.setOnClickListener(it ->
                DActivity.onCloseClick(this, it)
        );
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the declared RuntimeException return type only lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}
