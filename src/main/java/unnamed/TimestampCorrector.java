package unnamed;

/**
 * Turns 33-bit 90 kHz transport-stream timestamps into microseconds. It follows the wrap-around of
 * the 33-bit counter and shifts every time so that the first one lands on the time given.
 */
public final class TimestampCorrector {

    /** Leave the times as they are instead of shifting the first one. */
    public static final long DO_NOT_OFFSET = Long.MAX_VALUE;

    private static final long TIME_UNSET = -9223372036854775807L;
    private static final long WRAP = 0x200000000L;

    private final long firstSampleTimestampUs;
    private long offsetUs;
    private long lastTimestamp = TIME_UNSET;

    public TimestampCorrector(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    /** Returns the time in microseconds for a 33-bit timestamp. */
    public long adjust(long timestamp) {
        if (timestamp == TIME_UNSET) {
            return TIME_UNSET;
        }
        if (lastTimestamp != TIME_UNSET) {
            // Pick the wrap count that puts the timestamp closest to the last one.
            long wraps = (lastTimestamp + WRAP / 2) / WRAP;
            long below = timestamp + WRAP * (wraps - 1);
            long above = timestamp + WRAP * wraps;
            timestamp = Math.abs(below - lastTimestamp) < Math.abs(above - lastTimestamp) ? below : above;
        } else if (firstSampleTimestampUs != DO_NOT_OFFSET) {
            offsetUs = firstSampleTimestampUs - timestamp * 1000000L / 90000;
        }
        lastTimestamp = timestamp;
        return timestamp * 1000000L / 90000 + offsetUs;
    }
}
