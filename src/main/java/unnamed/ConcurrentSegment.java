package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import org.jetbrains.annotations.Nullable;

/**
 * kotlinx.coroutines.internal.Segment as SemaphoreSegment uses it: one segment of a linked list of
 * fixed-size slot arrays. It counts the slots whose request was cancelled; once all of them are, the
 * segment counts as removed. The pointer count the constructor takes is not tracked.
 */
public abstract class ConcurrentSegment<S extends ConcurrentSegment<S>> {

    private final long id;
    @Nullable
    private final S prev;
    private final AtomicInteger cancelledSlots = new AtomicInteger();

    public ConcurrentSegment(long id, @Nullable S prev, int pointers) {
        this.id = id;
        this.prev = prev;
    }

    public final long getId() {
        return this.id;
    }

    @Nullable
    public final S getPrev() {
        return this.prev;
    }

    /** Number of slots in this segment. */
    public abstract int getSegmentSize();

    public final boolean isRemoved() {
        return this.cancelledSlots.get() >= getSegmentSize();
    }

    /** Called once for each slot whose request was cancelled. */
    public final void onCancelledRequest() {
        this.cancelledSlots.incrementAndGet();
    }
}
