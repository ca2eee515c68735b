package unnamed;

/**
 * The structure of a piece of media: its windows (what the user can play and seek in) and its
 * periods, and the order windows are played in under a repeat mode and shuffle. LoopingMediaSource
 * also calls it Timeline.
 */
public abstract class WrappedTimeline {

    public static final int INDEX_UNSET = -1;
    public static final int REPEAT_MODE_OFF = 0;
    public static final int REPEAT_MODE_ONE = 1;
    public static final int REPEAT_MODE_ALL = 2;

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /** The window played after {@code windowIndex}, or {@link #INDEX_UNSET} at the end. */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == REPEAT_MODE_ONE) {
            return windowIndex;
        }
        if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
            return repeatMode == REPEAT_MODE_ALL ? getFirstWindowIndex(shuffleModeEnabled) : INDEX_UNSET;
        }
        return windowIndex + 1;
    }

    /** The window played before {@code windowIndex}, or {@link #INDEX_UNSET} at the start. */
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == REPEAT_MODE_ONE) {
            return windowIndex;
        }
        if (windowIndex == getFirstWindowIndex(shuffleModeEnabled)) {
            return repeatMode == REPEAT_MODE_ALL ? getLastWindowIndex(shuffleModeEnabled) : INDEX_UNSET;
        }
        return windowIndex - 1;
    }

    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? INDEX_UNSET : 0;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? INDEX_UNSET : getWindowCount() - 1;
    }
}
