package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * Polls {@link AudioTrack#getTimestamp} now and then: quickly while it waits for a first timestamp
 * and for it to advance, slowly once it advances or when the track gives none.
 */
public final class TimestampPoller {

    private static final int STATE_INITIALIZING = 0;
    private static final int STATE_TIMESTAMP = 1;
    private static final int STATE_TIMESTAMP_ADVANCING = 2;
    private static final int STATE_NO_TIMESTAMP = 3;
    private static final int STATE_ERROR = 4;

    private static final int FAST_POLL_INTERVAL_US = 5_000;
    private static final int SLOW_POLL_INTERVAL_US = 10_000_000;
    private static final int ERROR_POLL_INTERVAL_US = 500_000;
    private static final int INITIALIZING_DURATION_US = 500_000;

    private final AudioTrack audioTrack;
    private final AudioTimestamp audioTimestamp = new AudioTimestamp();

    private int state;
    private long initializeSystemTimeUs;
    private long sampleIntervalUs;
    private long lastPollTimeUs;
    private long initialPositionFrames;
    private long wrapCount;
    private long lastRawPositionFrames;
    private long positionFrames;

    public TimestampPoller(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        reset();
    }

    /** Polls if the interval has passed; returns whether a new timestamp came. */
    public boolean hasTimestamp(long systemTimeUs) {
        if (systemTimeUs - lastPollTimeUs < sampleIntervalUs) {
            return false;
        }
        lastPollTimeUs = systemTimeUs;
        boolean updated = audioTrack.getTimestamp(audioTimestamp);
        if (updated) {
            long raw = audioTimestamp.framePosition;
            if (lastRawPositionFrames > raw) {
                wrapCount++; // the 32-bit frame position wrapped around
            }
            lastRawPositionFrames = raw;
            positionFrames = raw + (wrapCount << 32);
        }
        switch (state) {
            case STATE_INITIALIZING:
                if (updated) {
                    if (getSystemTimeUs() >= initializeSystemTimeUs) {
                        initialPositionFrames = positionFrames;
                        setState(STATE_TIMESTAMP);
                    } else {
                        updated = false; // taken before the last reset
                    }
                } else if (systemTimeUs - initializeSystemTimeUs > INITIALIZING_DURATION_US) {
                    setState(STATE_NO_TIMESTAMP);
                }
                break;
            case STATE_TIMESTAMP:
                if (!updated) {
                    reset();
                } else if (positionFrames > initialPositionFrames) {
                    setState(STATE_TIMESTAMP_ADVANCING);
                }
                break;
            case STATE_TIMESTAMP_ADVANCING:
                if (!updated) {
                    reset();
                }
                break;
            case STATE_NO_TIMESTAMP:
                if (updated) {
                    reset();
                }
                break;
            default:
                break; // STATE_ERROR waits for acceptTimestamp
        }
        return updated;
    }

    /** Marks the last timestamp as bad: polling slows down until one is accepted. */
    public void rejectTimestamp() {
        setState(STATE_ERROR);
    }

    public void acceptTimestamp() {
        if (state == STATE_ERROR) {
            reset();
        }
    }

    /** Whether a usable timestamp is held. */
    public boolean hasAdvancingTimestamp() {
        return state == STATE_TIMESTAMP || state == STATE_TIMESTAMP_ADVANCING;
    }

    /** Whether the held timestamp advances, so that the system time since it counts. */
    public boolean isSystemTimeValid() {
        return state == STATE_TIMESTAMP_ADVANCING;
    }

    public void reset() {
        setState(STATE_INITIALIZING);
    }

    public long getSystemTimeUs() {
        return audioTimestamp.nanoTime / 1000;
    }

    public long getPositionFrames() {
        return positionFrames;
    }

    private void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_INITIALIZING:
                lastPollTimeUs = 0;
                initialPositionFrames = -1;
                initializeSystemTimeUs = System.nanoTime() / 1000;
                sampleIntervalUs = FAST_POLL_INTERVAL_US;
                break;
            case STATE_TIMESTAMP:
                sampleIntervalUs = FAST_POLL_INTERVAL_US;
                break;
            case STATE_ERROR:
                sampleIntervalUs = ERROR_POLL_INTERVAL_US;
                break;
            default:
                sampleIntervalUs = SLOW_POLL_INTERVAL_US;
                break;
        }
    }
}
