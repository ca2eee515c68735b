/*
 * Robolectric tests for AudioPositionTracker, driven by a real AudioTrack that plays 16-bit stereo
 * at 44100 Hz with a one-second buffer. The TimestampTrack shadow lets a test feed timestamps
 * through static fields, and the listener records each tracker warning as a string, so tests
 * assert both positions and which warnings fired. Every test configures the tracker with the track
 * before using it. Timestamps are reported only while framePosition is 0 or more, and the test
 * that sets one puts it back to -1 at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTimestamp;
import android.media.AudioTrack;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioPositionTrackerTest.TimestampTrack.class)
public class AudioPositionTrackerTest {

    /** An AudioTrack that reports the timestamp the test sets (none while framePosition is -1). */
    @Implements(AudioTrack.class)
    public static class TimestampTrack extends ShadowAudioTrack {
        /**
         * Static so the test can change it between tracker calls. At -1, getTimestamp returns
         * false.
         */
        static long framePosition = -1;
        static long nanoTime;

        @Implementation
        protected boolean getTimestamp(AudioTimestamp timestamp) {
            timestamp.framePosition = framePosition;
            timestamp.nanoTime = nanoTime;
            return framePosition >= 0;
        }
    }

    static final int RATE = 44100;
    static final int FRAME = 4; // 16-bit stereo
    /**
     * 44100 frames of 4 bytes each, 176400 bytes, is one second of audio.
     */
    static final int BUFFER = 44100 * FRAME; // one second

    final List<String> events = new ArrayList<>();
    final AudioPositionTracker.Listener listener = new AudioPositionTracker.Listener() {
        public void onUnderrun(int bufferSize, long bufferSizeMs) {
            events.add("underrun " + bufferSize + " " + bufferSizeMs);
        }

        public void onInvalidLatency(long latencyUs) {
            events.add("latency " + latencyUs);
        }

        public void onPositionFramesMismatch(long a, long b, long c, long d) {
            events.add("frames mismatch");
        }

        public void onSystemTimeUsMismatch(long a, long b, long c, long d) {
            events.add("time mismatch");
        }
    };

    AudioTrack newTrack() {
        return new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, BUFFER, AudioTrack.MODE_STREAM);
    }

    static void write(AudioTrack track, int frames) {
        // Writes silence of frames times 4 bytes, so RATE / 10 frames is 17640 bytes, a tenth of a
        // second.
        track.write(new byte[frames * FRAME], 0, frames * FRAME);
    }

    @Test
    public void positionFollowsTheFramesPlayed() {
        AudioTrack track = newTrack();
        AudioPositionTracker tracker = new AudioPositionTracker(listener);
        tracker.configure(track, AudioFormat.ENCODING_PCM_16BIT, FRAME, BUFFER);
        // Before play, the position is 0.
        assertEquals(0, tracker.getPlaybackPositionUs(false));

        track.play();
        tracker.onPause(); // the track starts
        write(track, RATE / 10);
        assertTrue(tracker.isPlaying());
        long positionUs = tracker.getPlaybackPositionUs(false);
        // 4410 frames written at 44100 Hz is 100000 us. The 20000 us margin allows for timing in
        // the shadow.
        assertTrue("position " + positionUs, Math.abs(positionUs - 100_000) < 20_000);
        // Passing the 17640 bytes written returns BUFFER, and passing 40 bytes more lowers the
        // result by exactly 40.
        assertEquals(BUFFER, tracker.getRemainingFrames(RATE / 10 * FRAME));
        assertEquals(BUFFER - 40, tracker.getRemainingFrames(RATE / 10 * FRAME + 40));
    }

    @Test
    public void positionComesFromAdvancingTimestampsAndFarOffOnesAreRejected() throws Exception {
        AudioTrack track = newTrack();
        AudioPositionTracker tracker = new AudioPositionTracker(listener);
        tracker.configure(track, AudioFormat.ENCODING_PCM_16BIT, FRAME, BUFFER);
        track.play();
        write(track, RATE);
        // Frame 22050 is half of RATE, so the position reads 500000 us.
        TimestampTrack.framePosition = RATE / 2;
        TimestampTrack.nanoTime = System.nanoTime();
        assertEquals(500_000, tracker.getPlaybackPositionUs(false)); // a first timestamp, not yet advancing

        Thread.sleep(10);
        TimestampTrack.framePosition = RATE;
        TimestampTrack.nanoTime = System.nanoTime();
        // About 10 ms later the timestamp reaches frame 44100, and the position lies between one
        // second and 1.1 seconds to allow for time since the stamp.
        long positionUs = tracker.getPlaybackPositionUs(false);
        assertTrue("position " + positionUs, positionUs >= 1_000_000 && positionUs < 1_100_000);

        tracker.onPause(); // restart: a timestamp ten seconds off is rejected
        // The stamp time is ten seconds ahead, and only the time mismatch warning fires, with no
        // frames mismatch.
        TimestampTrack.nanoTime = System.nanoTime() + 10_000_000_000L;
        tracker.getPlaybackPositionUs(false);
        assertEquals(List.of("time mismatch"), events);
        // Reset so later getTimestamp calls report no timestamp again.
        TimestampTrack.framePosition = -1;
    }

    @Test
    public void underrunIsReportedWhenTheWrittenFramesAreAllPlayed() {
        AudioTrack track = newTrack();
        AudioPositionTracker tracker = new AudioPositionTracker(listener);
        tracker.configure(track, AudioFormat.ENCODING_PCM_16BIT, FRAME, BUFFER);
        track.play();
        write(track, 100);

        assertTrue(tracker.checkUnderrun(200)); // 100 frames still pending
        assertTrue(tracker.isPositionStale(200));
        assertTrue(events.isEmpty());
        assertTrue(tracker.checkUnderrun(100)); // everything written has played
        // The underrun report carries the buffer size, 176400, and its length in ms, 1000.
        assertEquals(List.of("underrun " + BUFFER + " 1000"), events);
    }

    /** The stall workaround (head stuck at zero while playing) is for API 28 and lower; here a drop is a wrap. */
    @Test
    public void headPositionGoingBackIsTakenAsAWrapOfThe32BitCounter() {
        AudioTrack track = newTrack();
        AudioPositionTracker tracker = new AudioPositionTracker(listener);
        tracker.configure(track, AudioFormat.ENCODING_PCM_16BIT, FRAME, BUFFER);
        track.play();
        write(track, 100);
        // getCurrentPositionUs reads 100 after 100 frames were written.
        assertEquals(100, tracker.getCurrentPositionUs());
        track.pause();
        track.flush(); // the head position drops back to zero
        track.play();
        write(track, 5);

        // After the flush the head went from 100 back to 5, a drop, so the tracker adds 2^32:
        // 4294967296 + 5 = 4294967301.
        assertEquals((1L << 32) + 5, tracker.getCurrentPositionUs());
        ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(250));
        // With the drop counted as a wrap, the tracker is not reported as stalled even after 250
        // ms.
        assertFalse(tracker.isStalledFor(100));
    }

    @Test
    public void afterEndOfStreamThePositionRunsOnToTheWrittenFrames() {
        AudioTrack track = newTrack();
        AudioPositionTracker tracker = new AudioPositionTracker(listener);
        tracker.configure(track, AudioFormat.ENCODING_PCM_16BIT, FRAME, BUFFER);
        track.play();
        write(track, 1000);
        assertTrue(tracker.maybeStop()); // playing: the track may be paused

        // pause takes the total frames written, 45100. The position then runs on with the clock:
        // 1000 at first, 1000 + 22050 after 500 ms, and it stops at 45100 however much later it is
        // read.
        tracker.pause(1000 + RATE); // one more second was written
        assertFalse(tracker.maybeStop());
        assertEquals(1000, tracker.getCurrentPositionUs());
        ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(500));
        assertEquals(1000 + RATE / 2, tracker.getCurrentPositionUs());
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));
        assertEquals(1000 + RATE, tracker.getCurrentPositionUs());

        // release drops the tracker's reference to the track.
        tracker.release();
        assertEquals(null, tracker.audioTrack);
    }
}
