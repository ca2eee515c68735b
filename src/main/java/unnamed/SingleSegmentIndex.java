/*
 * Answers seek queries with one fixed segment list. Any non-negative time maps to segment number 0
 * and that list, while a negative time gets an empty list or -1.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** {@link SeekMap} with one list of segments that applies from time zero on. */
public final class SingleSegmentIndex implements SeekMap {

    public final List<Segment> segments;

    public SingleSegmentIndex(List<Segment> segments) {
        // This is a read-only view, so the caller's list is not copied.
        this.segments = Collections.unmodifiableList(segments);
    }

    @Override
    public List<Segment> getSegments(long timeUs) {
        return timeUs >= 0 ? segments : Collections.emptyList();
    }

    @Override
    public int getSegmentCount() {
        return 1;
    }

    @Override
    public int getSegmentNum(long timeUs) {
        return timeUs >= 0 ? 0 : -1;
    }

    @Override
    public long getTimeUs(int segmentNum) {
        Assertions.checkArgument(segmentNum == 0);
        return 0;
    }
}
