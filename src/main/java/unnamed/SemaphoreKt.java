package unnamed;

import kotlinx.coroutines.internal.Symbol;
import org.jetbrains.annotations.NotNull;

/** kotlinx.coroutines.sync.SemaphoreKt as SemaphoreSegment uses it: the segment size and the CANCELLED slot marker. */
public final class SemaphoreKt {

    private static final int SEGMENT_SIZE = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16);
    private static final Symbol CANCELLED = new Symbol("CANCELLED");

    private SemaphoreKt() {
    }

    public static int getSegmentSize() {
        return SEGMENT_SIZE;
    }

    @NotNull
    public static Symbol getCancelled() {
        return CANCELLED;
    }
}
