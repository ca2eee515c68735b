/*
 * Repeats a child media source by wrapping its timeline. After the child is prepared,
 * prepareSourceInternal records its period count and publishes a timeline. A finite loop count
 * gets a concatenated timeline holding repeatCount copies. Integer.MAX_VALUE gets a forwarding
 * timeline whose window navigation wraps from end to start. createPeriod maps a looped period
 * index back into the child with a modulo, releasePeriod hands periods back to the child, and
 * refreshSourceInfo triggers preparation of the child.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Loops a {@link MediaSource} a specified number of times.
 */
public final class LoopingMediaSource extends MediaSourceBase<Void> {

  public final MediaSource mediaSource;
  public final int repeatCount;

  /**
   * Child period count, set on each preparation and zeroed by resetPeriodCount; createPeriod uses
   * it as the modulus, so it must be set before periods are created.
   */
  public int periodCount;

  /**
   * Loops the {@link MediaSource} infinitely.
   */
  public LoopingMediaSource(MediaSource mediaSource) {
    this(mediaSource, Integer.MAX_VALUE);
  }

  /**
   * Loops the {@link MediaSource} a specified number of times.
   *
   * @param mediaSource The {@link MediaSource} to loop.
   * @param repeatCount The desired number of loops. Must be strictly positive.
   */
  public LoopingMediaSource(MediaSource mediaSource, int repeatCount) {
    Assertions.checkArgument(repeatCount > 0);
    this.mediaSource = mediaSource;
    this.repeatCount = repeatCount;
  }

  @Override
  public void resetPeriodCount() {
    super.resetPeriodCount();
    periodCount = 0;
  }

  @Override
  public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator allocator) {
    // For finite loops, a child with 3 periods maps looped index 7 to child index 1. Infinite
    // loops pass the id through unchanged, since the forwarding timeline keeps the child's own
    // indices.
    return repeatCount != Integer.MAX_VALUE
        ? mediaSource.createPeriod(id.copyWithPeriodIndex(id.periodIndex % periodCount), allocator)
        : mediaSource.createPeriod(id, allocator);
  }

  @Override
  public void prepareSourceInternal(Void ignored, MediaSource mediaSource,
        WrappedTimeline wrappedTimeline, @Nullable Object manifest) {
    periodCount = wrappedTimeline.getPeriodCount();
    WrappedTimeline nextTimeline =
        repeatCount != Integer.MAX_VALUE
            ? new LoopingConcatenatedTimeline(wrappedTimeline, repeatCount)
            : new LoopingForwardingTimeline(wrappedTimeline);
    updateSourceInfo(nextTimeline, manifest);
  }

  @Override
  public void refreshSourceInfo(
      WrappedTimeline timeline, boolean manifestIdentical) {
    super.refreshSourceInfo(timeline, manifestIdentical);
    prepareChildSource(null, mediaSource);
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {
    mediaSource.releasePeriod(mediaPeriod);
  }

  public static final class LoopingConcatenatedTimeline extends AbstractConcatenatedTimeline {

    public final int childPeriodCount;
    public final int childWindowCount;
    public final int repeatCount;
    public final WrappedTimeline timeline;

    public LoopingConcatenatedTimeline(WrappedTimeline timeline, int repeatCount) {
      // Each repetition is one child of the concatenation, so the shuffle order covers repeatCount
      // children.
      super(false, new ShuffleOrder.DefaultShuffleOrder(repeatCount));
      this.timeline = timeline;
      childPeriodCount = timeline.getPeriodCount();
      childWindowCount = timeline.getWindowCount();
      this.repeatCount = repeatCount;
      // Keeps childPeriodCount * repeatCount within int range; with 3 child periods at most
      // 715827882 repeats pass.
      if (childPeriodCount > 0) {
        Assertions.checkState(
            repeatCount <= (Integer.MAX_VALUE / childPeriodCount),
            "LoopingMediaSource contains too many periods");
      }
    }

    @Override
    public int getWindowCount() {
      return childWindowCount * repeatCount;
    }

    @Override
    public int getPeriodCount() {
      return childPeriodCount * repeatCount;
    }

    @Override
    public int getChildIndexByPeriodIndex(int periodIndex) {
      // Integer division gives the repetition, so period 7 with 3 child periods belongs to
      // repetition 2.
      return periodIndex / childPeriodCount;
    }

    @Override
    public int getChildIndexByWindowIndex(int windowIndex) {
      return windowIndex / childWindowCount;
    }

    @Override
    public int getChildIndexByChildUid(Object childUid) {
      // Child uids are repetition indices boxed as Integer; any other uid is unknown and yields
      // -1.
      if (!(childUid instanceof Integer)) {
        return -1;
      }
      return (Integer) childUid;
    }

    @Override
    public WrappedTimeline getTimelineByChildIndex(int childIndex) {
      // All repetitions share the one child timeline.
      return timeline;
    }

    @Override
    public int getFirstPeriodIndexByChildIndex(int childIndex) {
      return childIndex * childPeriodCount;
    }

    @Override
    public int getFirstWindowIndexByChildIndex(int childIndex) {
      return childIndex * childWindowCount;
    }

    @Override
    public Object getChildUidByChildIndex(int childIndex) {
      return childIndex;
    }
  }

  public static final class LoopingForwardingTimeline extends ForwardingTimeline {

    public LoopingForwardingTimeline(WrappedTimeline wrappedTimeline) {
      super(wrappedTimeline);
    }

    @Override
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      int nextIndex = timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
      // When the child has no next window (-1), navigation wraps to the first window, so playback
      // never reaches an end.
      return nextIndex == -1 ? getFirstWindowIndex(shuffleModeEnabled) : nextIndex;
    }

    @Override
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      int previousIndex =
          timeline.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
      // Symmetric wrap backwards: no previous window in the child moves to the last window.
      return previousIndex == -1 ? getLastWindowIndex(shuffleModeEnabled) : previousIndex;
    }
  }
}
