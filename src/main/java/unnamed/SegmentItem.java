package unnamed;

/** An element of a {@link SegmentList}. */
public interface SegmentItem {
}
