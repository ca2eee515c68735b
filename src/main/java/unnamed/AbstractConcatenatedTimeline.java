/*
 * Joins child timelines end to end. To find the next or previous window, it first asks the current
 * child, and only when that child has none does it move to a neighbouring non-empty child, in list
 * order or in shuffleOrder's order. Subclasses supply the mapping between global indices and
 * children through the abstract methods. A global window index is the child's first window index
 * plus the child's own local index. Repeat-all is applied to the whole concatenation, never inside
 * one child.
 */
package unnamed;

/**
 * A timeline made of child timelines one after another. An atomic concatenation is played as one
 * item: repeating one repeats all, and it is never shuffled.
 */
public abstract class AbstractConcatenatedTimeline extends WrappedTimeline {

    private final int childCount;
    private final ShuffleOrder shuffleOrder;
    private final boolean isAtomic;

    public AbstractConcatenatedTimeline(boolean isAtomic, ShuffleOrder shuffleOrder) {
        this.isAtomic = isAtomic;
        this.shuffleOrder = shuffleOrder;
        // The shuffle order's length is taken as the number of children, so it must have exactly
        // one entry per child.
        this.childCount = shuffleOrder.getLength();
    }

    @Override
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (isAtomic) {
            // For an atomic timeline, repeating one window means repeating the whole
            // concatenation, which is why repeat-one becomes repeat-all here.
            repeatMode = repeatMode == REPEAT_MODE_ONE ? REPEAT_MODE_ALL : repeatMode;
            shuffleModeEnabled = false;
        }
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int firstInChild = getFirstWindowIndexByChildIndex(childIndex);
        int nextInChild = getTimelineByChildIndex(childIndex).getNextWindowIndex(windowIndex - firstInChild,
                repeatMode == REPEAT_MODE_ALL ? REPEAT_MODE_OFF : repeatMode, shuffleModeEnabled);
        if (nextInChild != INDEX_UNSET) {
            return firstInChild + nextInChild;
        }
        int nextChild = getNextChildIndex(childIndex, shuffleModeEnabled);
        // Empty children are skipped. Take children with 2, 0 and 3 windows, no shuffle, starting
        // from global window 1. Child 0 has no next window and child 1 is empty, so the search
        // lands on child 2: its first index 2 plus its first window 0 gives 2.
        while (nextChild != INDEX_UNSET && getTimelineByChildIndex(nextChild).isEmpty()) {
            nextChild = getNextChildIndex(nextChild, shuffleModeEnabled);
        }
        if (nextChild != INDEX_UNSET) {
            return getFirstWindowIndexByChildIndex(nextChild)
                    + getTimelineByChildIndex(nextChild).getFirstWindowIndex(shuffleModeEnabled);
        }
        // Past the last non-empty child: under repeat-all it wraps to the first window, and
        // otherwise there is no next window.
        return repeatMode == REPEAT_MODE_ALL ? getFirstWindowIndex(shuffleModeEnabled) : INDEX_UNSET;
    }

    @Override
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (isAtomic) {
            repeatMode = repeatMode == REPEAT_MODE_ONE ? REPEAT_MODE_ALL : repeatMode;
            shuffleModeEnabled = false;
        }
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int firstInChild = getFirstWindowIndexByChildIndex(childIndex);
        int previousInChild = getTimelineByChildIndex(childIndex).getPreviousWindowIndex(
                windowIndex - firstInChild, repeatMode == REPEAT_MODE_ALL ? REPEAT_MODE_OFF : repeatMode,
                shuffleModeEnabled);
        if (previousInChild != INDEX_UNSET) {
            return firstInChild + previousInChild;
        }
        // Mirrors the forward search backwards and lands on the previous non-empty child's last
        // window.
        int previousChild = getPreviousChildIndex(childIndex, shuffleModeEnabled);
        while (previousChild != INDEX_UNSET && getTimelineByChildIndex(previousChild).isEmpty()) {
            previousChild = getPreviousChildIndex(previousChild, shuffleModeEnabled);
        }
        if (previousChild != INDEX_UNSET) {
            return getFirstWindowIndexByChildIndex(previousChild)
                    + getTimelineByChildIndex(previousChild).getLastWindowIndex(shuffleModeEnabled);
        }
        return repeatMode == REPEAT_MODE_ALL ? getLastWindowIndex(shuffleModeEnabled) : INDEX_UNSET;
    }

    @Override
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        // With no children there is no first window.
        if (childCount == 0) {
            return INDEX_UNSET;
        }
        // An atomic timeline ignores shuffle here as well.
        shuffleModeEnabled = shuffleModeEnabled && !isAtomic;
        int child = shuffleModeEnabled ? shuffleOrder.getFirstIndex() : 0;
        // Walks forward past empty children; if every child is empty, the result is INDEX_UNSET.
        while (getTimelineByChildIndex(child).isEmpty()) {
            child = getNextChildIndex(child, shuffleModeEnabled);
            if (child == INDEX_UNSET) {
                return INDEX_UNSET;
            }
        }
        return getFirstWindowIndexByChildIndex(child)
                + getTimelineByChildIndex(child).getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (childCount == 0) {
            return INDEX_UNSET;
        }
        shuffleModeEnabled = shuffleModeEnabled && !isAtomic;
        // Without shuffle the search starts at the last child and walks back past empty ones.
        int child = shuffleModeEnabled ? shuffleOrder.getLastIndex() : childCount - 1;
        while (getTimelineByChildIndex(child).isEmpty()) {
            child = getPreviousChildIndex(child, shuffleModeEnabled);
            if (child == INDEX_UNSET) {
                return INDEX_UNSET;
            }
        }
        return getFirstWindowIndexByChildIndex(child)
                + getTimelineByChildIndex(child).getLastWindowIndex(shuffleModeEnabled);
    }

    private int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        // Without shuffle the order is 0, 1, …, childCount-1, and the last child has no next
        // child.
        return shuffleModeEnabled ? shuffleOrder.getNextIndex(childIndex)
                : childIndex < childCount - 1 ? childIndex + 1 : INDEX_UNSET;
    }

    private int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
        return shuffleModeEnabled ? shuffleOrder.getPreviousIndex(childIndex)
                : childIndex > 0 ? childIndex - 1 : INDEX_UNSET;
    }

    public abstract int getChildIndexByPeriodIndex(int periodIndex);

    public abstract int getChildIndexByWindowIndex(int windowIndex);

    /** The child with the given uid, or -1. */
    public abstract int getChildIndexByChildUid(Object childUid);

    public abstract WrappedTimeline getTimelineByChildIndex(int childIndex);

    public abstract int getFirstPeriodIndexByChildIndex(int childIndex);

    /**
     * Global window index of the child's first window, which the methods above add to child-local
     * indices.
     */
    public abstract int getFirstWindowIndexByChildIndex(int childIndex);

    public abstract Object getChildUidByChildIndex(int childIndex);
}
