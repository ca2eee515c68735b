package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * kotlinx.coroutines.AbstractTimeSource under another name, with its member names as
 * called by ThreadHookRegistry: a pluggable clock, parking and task-tracking source.
 */
public abstract class ThreadHooks {

    public abstract long currentTimeMillis();

    public abstract long nanoTime();

    @Nullable
    public abstract Runnable wrapTask(@NotNull Runnable block);

    public abstract void trackTask();

    public abstract void untrackTask();

    public abstract void registerThread();

    public abstract void unregisterThread();

    public abstract void parkNanos(@NotNull Object blocker, long nanos);

    public abstract void unpark(@NotNull Thread thread);
}
