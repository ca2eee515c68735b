/*
 * Tracks how far an AudioTrack has played, in frames and microseconds, and reports timing
 * anomalies to a Listener. configure must run first: it binds the track, builds the
 * TimestampPoller and clears head, wrap and stall state. getCurrentPositionUs turns the 32-bit
 * playback head into an ever-growing frame count, handling wrap-around, passthrough offsets and
 * stalls. getPlaybackPositionUs builds on it, preferring poller timestamps and otherwise using a
 * rolling latency average that updateLatency maintains. After pause the position is extrapolated
 * from the stop time instead of read from the track, and release drops the track and poller.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.lang.reflect.Method;

public final class AudioPositionTracker {

    public interface Listener {

        void onUnderrun(int bufferSize, long bufferSizeMs);

        void onInvalidLatency(long latencyUs);

        void onPositionFramesMismatch(
                long positionFrames,
                long timestampPositionFrames,
                long systemTimeMs,
                long playbackPositionUs);

        void onSystemTimeUsMismatch(
                long positionFrames,
                long timestampPositionFrames,
                long systemTimeMs,
                long playbackPositionUs);
    }

    /**
     * checkForMismatch rejects a timestamp once either comparison differs from its reference by
     * more than 5 s.
     */
    public static final long MAX_MISMATCH_US = 5000_000L;
    public static final long MIN_STALL_DURATION_MS = 200L;
    public static final long MAX_INVALID_LATENCY_US = 5000_000L;
    public static final int TIMESTAMP_UPDATE_INTERVAL_US = 30_000;
    public static final int LATENCY_SAMPLE_WINDOW = 10;
    public static final int MIN_LATENCY_CHECK_INTERVAL_US = 500_000;
    public static final int PLAY_STATE_STOPPED = AudioTrack.PLAYSTATE_STOPPED;
    public static final int PLAY_STATE_PLAYING = AudioTrack.PLAYSTATE_PLAYING;
    public static final int PLAY_STATE_PAUSED = AudioTrack.PLAYSTATE_PAUSED;

    // Marks a time or position that has not been set.
    private static final long TIME_UNSET = -9223372036854775807L;

    public final Listener listener;

    public AudioTrack audioTrack;
    public TimestampPoller timestampPoller;
    public int bufferSize;
    public int sampleRate;
    public int frameSize;
    public boolean isPassthrough;
    public boolean isPcm;
    public long bufferSizeUs;
    /**
     * Added to the raw head in passthrough mode; it is captured from the last head position when a
     * paused track reports 0.
     */
    public long headOffset;
    public long lastPlaybackHeadPosition;
    /**
     * Number of times the unsigned 32-bit head has wrapped; shifted left 32 bits and added to the
     * head.
     */
    public long wrapCount;
    public boolean isUnderrunning;
    /**
     * TIME_UNSET while the track is read directly; pause sets it to the stop time in microseconds.
     */
    public long stopTimestampUs;
    public long framePositionUs;
    public long stopPositionUs;
    /**
     * Elapsed-realtime ms when the head first read 0 during playback, or TIME_UNSET when no stall
     * is in progress.
     */
    public long stallStartMs;

    public int latencyIndex;
    public int latencySampleCount;
    public long latencyUs;
    public long averageLatencyUs;
    public long lastLatencyCheckTimeUs;
    public long lastSampleUpdateTimeUs;
    public Method getLatencyMethod;
    /**
     * Ring buffer of the last LATENCY_SAMPLE_WINDOW latency samples; latencyIndex is the next slot
     * to overwrite.
     */
    public final long[] latencySamples;

    public AudioPositionTracker(Listener listener) {
        this.listener = Assertions.checkNotNull(listener);
        if (ByteTools.SDK_INT >= 18) {
            try {
                // Looked up reflectively. If it is absent the field stays null, and
                // updateLatencyFromGetter then does nothing.
                getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
            } catch (NoSuchMethodException e) {
                // Latency is then not read from the track.
            }
        }
        latencySamples = new long[LATENCY_SAMPLE_WINDOW];
    }

    /**
     * True only below SDK 23, and only for encoding values 5 or 6.
     */
    public static boolean isAc3Passthrough(int encoding) {

        return ByteTools.SDK_INT < 23
                && (encoding == 5 || encoding == 6);
    }

    /**
     * Clears only the latency-averaging state; head position, wrap count and stop state are kept.
     */
    public final void reset() {
        averageLatencyUs = 0;
        lastSampleUpdateTimeUs = 0;
        latencyIndex = 0;
        latencySampleCount = 0;
    }

    /**
     * Latency state is cleared either way, but the poller is reset and true returned only when no
     * pause is recorded.
     */
    public boolean maybeStop() {
        reset();
        if (stopTimestampUs == TIME_UNSET) {
            timestampPoller.reset();
            return true;
        }
        return false;
    }

    /**
     * Integer division truncates: 48000 frames at 48000 Hz give 1_000_000, and 1 frame at 44100 Hz
     * gives 22. A sampleRate of 0, as before configure, throws ArithmeticException.
     */
    public final long framesToUs(long frameCount) {
        return frameCount * 1000_000L / sampleRate;
    }

    /**
     * Freezes the position: later calls to getCurrentPositionUs extrapolate from these three
     * values instead of querying the track.
     */
    public void pause(long frames) {
        stopPositionUs = getCurrentPositionUs();
        stopTimestampUs = SystemClock.elapsedRealtime() * 1000L;
        this.framePositionUs = frames;
    }

    public final long getCurrentPositionUs() {

        if (stopTimestampUs != TIME_UNSET) {
            // At 48000 Hz, 10 ms after stopping adds 480 to the stored position; the result is
            // capped at framePositionUs.
            long elapsedTimeSinceStopUs = (SystemClock.elapsedRealtime() * 1000L) - stopTimestampUs;
            long catchupPositionUs = ((elapsedTimeSinceStopUs * sampleRate) / 1000_000L);
            long targetUs = Math.min(framePositionUs, stopPositionUs + catchupPositionUs);
            return targetUs;
        }

        int playState = audioTrack.getPlayState();
        if (playState == PLAY_STATE_STOPPED) {
            return 0L;
        }
        // Masking treats the int head as an unsigned 32-bit value.
        long rawPlaybackHeadPosition = 0xFFFFFFFFL & (long) audioTrack.getPlaybackHeadPosition();
        if (isPassthrough) {
            // A paused passthrough track can restart its head at 0. The last head is kept as an
            // offset so the position does not jump backwards.
            if (playState == PLAY_STATE_PAUSED && rawPlaybackHeadPosition == 0) {
                headOffset = lastPlaybackHeadPosition;
            }
            rawPlaybackHeadPosition += headOffset;
        }
        if (ByteTools.SDK_INT <= 28) {
            // On SDK 28 and below, a head of 0 during playback after earlier progress counts as a
            // stall. The previous head is returned, and the stall start is recorded once for
            // isStalledFor.
            if (rawPlaybackHeadPosition == 0
                    && lastPlaybackHeadPosition > 0
                    && playState == PLAY_STATE_PLAYING) {

                if (stallStartMs == TIME_UNSET) {
                    stallStartMs = SystemClock.elapsedRealtime();
                }
                return lastPlaybackHeadPosition;
            } else {
                stallStartMs = TIME_UNSET;
            }
        }
        if (lastPlaybackHeadPosition > rawPlaybackHeadPosition) {
            // The 32-bit head position wrapped around.
            wrapCount++;
        }
        lastPlaybackHeadPosition = rawPlaybackHeadPosition;
        // Example: a last head of 0xFFFFFFF0 followed by a raw value of 0x10 raises wrapCount to
        // 1, giving 0x100000010.
        return rawPlaybackHeadPosition + (wrapCount << 32);
    }

    /**
     * The poller's system time is compared with the first argument, and its frame position,
     * converted to microseconds, with the second. The system-time check runs first, so at most one
     * listener callback fires. A timestamp that triggers a callback is rejected; otherwise it is
     * accepted.
     */
    public final void checkForMismatch(long playbackPositionUs, long systemTimeUs) {
        if (!timestampPoller.hasTimestamp(playbackPositionUs)) {

            return;
        }
        long timestampPositionFrames = timestampPoller.getPositionFrames();
        long timestampSystemTimeUs = timestampPoller.getSystemTimeUs();
        boolean needPolling = false;
        if (Math.abs(timestampSystemTimeUs - playbackPositionUs) > MAX_MISMATCH_US) {
            listener.onSystemTimeUsMismatch(
                    timestampPositionFrames, timestampSystemTimeUs, playbackPositionUs, systemTimeUs);
            needPolling = true;
        } else if (Math.abs(framesToUs(timestampPositionFrames) - systemTimeUs) > MAX_MISMATCH_US) {
            listener.onPositionFramesMismatch(
                    timestampPositionFrames, timestampSystemTimeUs, playbackPositionUs, systemTimeUs);
            needPolling = true;
        }
        if (needPolling) {
            timestampPoller.rejectTimestamp();
        } else {
            timestampPoller.acceptTimestamp();
        }
    }

    /**
     * With an advancing timestamp, the result is the timestamp's position plus the time since it
     * was taken, when its system time is valid. Example: 96000 frames at 48000 Hz taken 5_000 us
     * ago gives 2_005_000. Without one, the result is the head position, or once latency samples
     * exist, now plus averageLatencyUs; only in this fallback is latencyUs subtracted while the
     * source has not started.
     */
    public long getPlaybackPositionUs(boolean sourceStarted) {
        if (audioTrack.getPlayState() == PLAY_STATE_PLAYING) {
            updateLatency();
        }

        long systemTimeUs = System.nanoTime() / 1000;
        long positionUs;
        if (timestampPoller.hasAdvancingTimestamp()) {

            long outputFramesPlayedAtSystemTimeUs =
                    framesToUs(timestampPoller.getPositionFrames());
            if (!timestampPoller.isSystemTimeValid()) {
                positionUs = outputFramesPlayedAtSystemTimeUs;
            } else {

                positionUs =
                        outputFramesPlayedAtSystemTimeUs + (systemTimeUs - timestampPoller.getSystemTimeUs());
            }
        } else {
            if (latencySampleCount == 0) {

                positionUs = getFramePositionUs();
            } else {

                positionUs = (systemTimeUs + averageLatencyUs);
            }
            if (!sourceStarted) {

                positionUs = (positionUs - latencyUs);
            }
        }
        return positionUs;
    }

    /**
     * isPositionStale uses this to count a paused passthrough track at position 0 as stale.
     */
    public final boolean isStalledAtStart() {
        return isPassthrough
                && audioTrack.getPlayState() == PLAY_STATE_PAUSED
                && getCurrentPositionUs() == 0;
    }

    /**
     * Must precede every other call except the constructor, because most methods dereference
     * audioTrack and timestampPoller. Example: 19200 bytes with 4-byte frames at 48000 Hz gives
     * 4800 frames, so bufferSizeUs is 100_000; non-PCM encodings leave it TIME_UNSET.
     */
    public void configure(
            AudioTrack audioTrack, int encoding, int frameSize, int bufferSize) {
        this.audioTrack = audioTrack;
        this.frameSize = frameSize;
        this.bufferSize = bufferSize;
        timestampPoller = new TimestampPoller(audioTrack);
        sampleRate = audioTrack.getSampleRate();
        isPassthrough = isAc3Passthrough(encoding);
        isPcm = ByteTools.isEncodingPcm(encoding);
        bufferSizeUs = isPcm ? framesToUs(bufferSize / frameSize) : TIME_UNSET;
        lastPlaybackHeadPosition = 0;
        wrapCount = 0;
        headOffset = 0;
        isUnderrunning = false;
        stopTimestampUs = TIME_UNSET;
        stallStartMs = TIME_UNSET;
        latencyUs = 0;
    }

    public boolean isPositionStale(long writtenFrames) {
        return writtenFrames > getCurrentPositionUs() || isStalledAtStart();
    }

    /**
     * For a passthrough track, it returns false when paused (also clearing isUnderrunning) or when
     * stopped at position 0. Otherwise it recomputes staleness and returns true. onUnderrun fires
     * on the change from stale to not stale while the track is not stopped, passing the buffer
     * size and its length in ms.
     */
    public boolean checkUnderrun(long writtenFrames) {
        int playState = audioTrack.getPlayState();
        if (isPassthrough) {

            if (playState == PLAY_STATE_PAUSED) {

                isUnderrunning = false;
                return false;
            } else if (playState == PLAY_STATE_STOPPED && getCurrentPositionUs() == 0) {
                return false;
            }
        }
        boolean wasUnderrunning = isUnderrunning;
        isUnderrunning = isPositionStale(writtenFrames);
        if (wasUnderrunning && !isUnderrunning && playState != PLAY_STATE_STOPPED && listener != null) {
            listener.onUnderrun(bufferSize, TimeConversions.usToMs(bufferSizeUs));
        }
        return true;
    }

    /**
     * True once a head stall recorded by getCurrentPositionUs has lasted at least
     * MIN_STALL_DURATION_MS and frames have been written.
     */
    public boolean isStalledFor(long writtenFrames) {
        return stallStartMs != TIME_UNSET
                && writtenFrames > 0
                && SystemClock.elapsedRealtime() - stallStartMs >= MIN_STALL_DURATION_MS;
    }

    public final long getFramePositionUs() {
        return framesToUs(getCurrentPositionUs());
    }

    /**
     * At most once per TIMESTAMP_UPDATE_INTERVAL_US, it stores position minus now as a latency
     * sample and recomputes the average; a zero position skips everything. Non-passthrough tracks
     * then check the poller timestamp and refresh latencyUs on every call.
     */
    public final void updateLatency() {
        long framePositionUs = getFramePositionUs();
        if (framePositionUs == 0) {

            return;
        }
        long systemTimeUs = System.nanoTime() / 1000;
        if (systemTimeUs - lastSampleUpdateTimeUs >= TIMESTAMP_UPDATE_INTERVAL_US) {
            long currentLatencyUs = framePositionUs - systemTimeUs;
            latencySamples[latencyIndex] = currentLatencyUs;
            // Index 9 wraps back to 0, so the eleventh sample overwrites the first.
            latencyIndex = (latencyIndex + 1) % LATENCY_SAMPLE_WINDOW;
            if (latencySampleCount < LATENCY_SAMPLE_WINDOW) {
                latencySampleCount++;
            }
            lastSampleUpdateTimeUs = systemTimeUs;
            averageLatencyUs = 0;
            for (int i = 0; i < latencySampleCount; i++) {
                // Each sample is divided before summing, so truncation happens per sample: samples
                // 25 and 36 with a count of 2 average to 12 + 18 = 30.
                averageLatencyUs += latencySamples[i] / latencySampleCount;
            }
        }

        if (isPassthrough) {
            return;
        }
        checkForMismatch(systemTimeUs, framePositionUs);
        updateLatencyFromGetter(systemTimeUs);
    }

    /**
     * Multiplication binds first: bufferSize 1000, 800 written, position 100 and frameSize 4 give
     * 1000 - (800 - 400) = 600.
     */
    public int getRemainingFrames(long writtenFrames) {
        return bufferSize
                - (int) (writtenFrames - getCurrentPositionUs() * frameSize);
    }

    /**
     * Throttled to one read per MIN_LATENCY_CHECK_INTERVAL_US; the check time advances even when
     * the read fails.
     */
    public final void updateLatencyFromGetter(long systemTimeUs) {
        if (isPcm && getLatencyMethod != null) {
            if (systemTimeUs - lastLatencyCheckTimeUs < MIN_LATENCY_CHECK_INTERVAL_US) {
                return;
            }
            try {
                // getLatency reports milliseconds, and the buffer's own duration is subtracted:
                // 150 ms with bufferSizeUs 100_000 gives 50_000.
                latencyUs = ((Integer) getLatencyMethod.invoke(audioTrack)) * 1000L - bufferSizeUs;
                latencyUs = Math.max(latencyUs, 0L);
                if (latencyUs > MAX_INVALID_LATENCY_US) {
                    listener.onInvalidLatency(latencyUs);
                    latencyUs = 0;
                }
            } catch (Exception e) {

                // Any reflective failure disables the getter for the rest of this tracker's life,
                // because configure does not restore it.
                getLatencyMethod = null;
            }
            lastLatencyCheckTimeUs = systemTimeUs;
        }
    }

    public void onPause() {
        timestampPoller.reset();
    }

    /**
     * After release, configure must run again before any position query, which would otherwise
     * dereference null.
     */
    public void release() {
        reset();
        audioTrack = null;
        timestampPoller = null;
    }

    public boolean isPlaying() {
        return audioTrack.getPlayState() == PLAY_STATE_PLAYING;
    }
}
