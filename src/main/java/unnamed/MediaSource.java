package unnamed;

import androidx.annotation.Nullable;

/** Media to play: it publishes its timeline and creates the period to play for an id. */
public interface MediaSource {

    /** Hears of the timeline of a source when it is known and when it changes. */
    interface Listener {

        void onSourceInfoRefreshed(MediaSource source, WrappedTimeline timeline, @Nullable Object manifest);
    }

    /** Starts the source; {@code listener} then hears its timeline. */
    void prepareSource(Listener listener);

    MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator);

    void releasePeriod(MediaPeriod mediaPeriod);

    /** Stops the source and forgets {@code listener}. */
    void releaseSource(Listener listener);

    /** Which period of the timeline a media period plays. */
    final class MediaPeriodId {

        public final int periodIndex;

        public MediaPeriodId(int periodIndex) {
            this.periodIndex = periodIndex;
        }

        public MediaPeriodId copyWithPeriodIndex(int periodIndex) {
            return this.periodIndex == periodIndex ? this : new MediaPeriodId(periodIndex);
        }
    }
}
