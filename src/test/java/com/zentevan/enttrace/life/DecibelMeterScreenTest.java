/*
 * Tests the sound level meter opened from the hub. The shadow AudioRecord returns a constant
 * sample, so its levels are predictable. The test polls until the meter has readings, then checks
 * the statistics, the label colour and the waveform, and that closing stops recording. The other
 * two tests cover a refused microphone permission, and the conversion, clamping and colour bands
 * called directly.
 */
package com.zentevan.enttrace.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;

import cn.jpush.android.service.DActivity;

import com.zentevan.enttrace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DecibelMeterScreenTest {

    /**
     * Grants RECORD_AUDIO up front, so the hub click can be followed straight away by the started
     * DActivity intent.
     */
    private static DActivity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new LifeHub().click(R.id.oOOoOooOooOOooOOooO).started(DActivity.class);
        return Robolectric.buildActivity(DActivity.class, intent).setup().get();
    }

    @Test
    public void microphoneLevelsShowWithAWaveformUntilClosed() throws InterruptedException {
        // a steady signal of RMS 328: 20·log10(328 / 32767) + 90 ≈ 50 dB
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                // Each read fills the whole requested range with 328 and reports all of it as
                // read, so every buffer has the same RMS.
                Arrays.fill(data, offset, offset + size, (short) 328);
                return size;
            }
        });
        DActivity meter = open();
        // Readings arrive over real time, so the loop sleeps and idles until at least three levels
        // exist. It gives up after 200 rounds of 10 ms, about two seconds.
        for (int i = 0; i < 200 && meter.levels.size() < 3; i++) {
            Thread.sleep(10);
            LifeHub.idle();
        }
        assertEquals(50.0, meter.averageLevel, 0.1);
        assertEquals(50.0, meter.maxLevel, 0.1);
        assertEquals(meter.getColor(R.color.life_db_loud), meter.currentText.getCurrentTextColor());
        // The waveform view must have drawn at least four lines from the gathered levels.
        assertFalse(RecordingCanvas.draw(meter.waveformView).of("line").size() < 4);

        meter.closeButton.performClick();
        // Closing must finish the activity, stop recording and clear the recorder field.
        assertTrue(meter.isFinishing());
        assertFalse(meter.isRecording);
        assertNull(meter.recorder);
    }

    @Test
    public void withoutThePermissionTheMeterStaysClosed() {
        LifeHub hub = new LifeHub().click(R.id.oOOoOooOooOOooOOooO).confirmPermission(Manifest.permission.RECORD_AUDIO, false);
        // Refusing the system request leaves no activity started.
        assertNull(shadowOf(hub.activity).getNextStartedActivity());
    }

    @Test
    public void decibelsAreClampedAndTheAverageColoursTheCurrentLabel() {
        DActivity meter = open();
        // Recording is stopped and the list emptied, so the direct addLevel calls below are the
        // only samples.
        meter.stopRecording();
        LifeHub.idle();
        meter.levels.clear();
        // toDecibels gives 20·log10(a / 32767) + 90. Full scale gives 90, and one hundredth of it
        // gives 90 − 40 = 50. Zero, where the log would be minus infinity, must give 0.
        assertEquals(90.0, meter.toDecibels(32767), 1e-9);
        assertEquals(50.0, meter.toDecibels(327.67), 1e-9);
        assertEquals(0.0, meter.toDecibels(0), 1e-9);
        // addLevel keeps values within 0..120: 130 is stored as 120 and −10 as 0, so the minimum
        // is 0, the maximum 120 and the average 60.
        meter.addLevel(130);
        meter.addLevel(-10);
        assertEquals(Arrays.asList(120.0, 0.0), meter.levels);
        assertEquals(0.0, meter.minLevel, 0);
        assertEquals(120.0, meter.maxLevel, 0);
        assertEquals(60.0, meter.averageLevel, 0);

        int average = meter.averageText.getCurrentTextColor();
        int peak = meter.peakText.getCurrentTextColor();
        // Each pair is a level and the colour the current label must show for it: 10 green, 30
        // moderate, 50 loud and 70 red.
        int[][] bands = {{10, Color.GREEN}, {30, meter.getColor(R.color.life_db_moderate)},
                {50, meter.getColor(R.color.life_db_loud)}, {70, Color.RED}};
        for (int[] band : bands) {
            meter.updateLabels(band[0], band[0], band[0]);
            assertEquals(band[1], meter.currentText.getCurrentTextColor());
        }
        // Only the current label changes colour with the level; the average and peak labels keep
        // the colours read before the loop.
        assertEquals(average, meter.averageText.getCurrentTextColor());
        assertEquals(peak, meter.peakText.getCurrentTextColor());
    }
}
