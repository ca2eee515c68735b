package unnamed;

/** Time unit conversions that keep the unset marker. */
public final class TimeConversions {

    public static final long TIME_UNSET = -9223372036854775807L;

    private TimeConversions() {
    }

    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }
}
