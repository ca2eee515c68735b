package unnamed;

/** A process-wide mask of feature flags; each caller marks its bit (32: the looper monitor is active). */
public final class FlagRegistry {
    public static volatile long flags;

    private FlagRegistry() {
    }

    public static synchronized void markFlag(long flag) {
        flags |= flag;
    }
}
