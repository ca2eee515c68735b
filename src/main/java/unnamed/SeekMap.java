package unnamed;

import java.util.List;

/** Segments in time: which ones apply at a time, how many there are and when each starts. */
public interface SeekMap {

    List<Segment> getSegments(long timeUs);

    int getSegmentCount();

    /** The number of the segment at {@code timeUs}, or -1 if none. */
    int getSegmentNum(long timeUs);

    long getTimeUs(int segmentNum);
}
