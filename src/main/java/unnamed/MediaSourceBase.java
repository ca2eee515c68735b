package unnamed;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * A media source made of child sources, keyed by an id of type T. It prepares the children it is
 * asked to, hears their timelines through {@link #prepareSourceInternal} and publishes its own with
 * {@link #updateSourceInfo}.
 */
public abstract class MediaSourceBase<T> implements MediaSource {

    private final Map<T, MediaSource> children = new HashMap<>();
    private final Map<T, Listener> childListeners = new HashMap<>();
    @Nullable private Listener listener;
    @Nullable private WrappedTimeline timeline;
    @Nullable private Object manifest;

    @Override
    public final void prepareSource(Listener listener) {
        Assertions.checkState(this.listener == null, "MediaSource is already prepared");
        this.listener = listener;
        refreshSourceInfo(timeline, true);
    }

    /**
     * Called when the source is prepared, with the timeline it has so far (null at first):
     * hands it to the listener. Subclasses prepare their children here.
     */
    public void refreshSourceInfo(@Nullable WrappedTimeline timeline, boolean manifestIdentical) {
        if (timeline != null && listener != null) {
            listener.onSourceInfoRefreshed(this, timeline, manifest);
        }
    }

    @Override
    public final void releaseSource(Listener listener) {
        if (this.listener != listener) {
            return;
        }
        for (Map.Entry<T, MediaSource> child : children.entrySet()) {
            child.getValue().releaseSource(childListeners.get(child.getKey()));
        }
        children.clear();
        childListeners.clear();
        this.listener = null;
        timeline = null;
        manifest = null;
        resetPeriodCount();
    }

    /** Called when the source is released: subclasses drop what they know of their children. */
    public void resetPeriodCount() {
    }

    /** Prepares a child; its timelines come to {@link #prepareSourceInternal} under {@code id}. */
    public final void prepareChildSource(@Nullable final T id, MediaSource mediaSource) {
        Assertions.checkArgument(!children.containsKey(id));
        Listener childListener = new Listener() {
            @Override
            public void onSourceInfoRefreshed(MediaSource source, WrappedTimeline timeline, @Nullable Object manifest) {
                prepareSourceInternal(id, source, timeline, manifest);
            }
        };
        children.put(id, mediaSource);
        childListeners.put(id, childListener);
        mediaSource.prepareSource(childListener);
    }

    /** A child's timeline is known or changed. */
    public abstract void prepareSourceInternal(@Nullable T id, MediaSource mediaSource,
            WrappedTimeline timeline, @Nullable Object manifest);

    /** Publishes the timeline of this source. */
    public final void updateSourceInfo(WrappedTimeline timeline, @Nullable Object manifest) {
        this.timeline = timeline;
        this.manifest = manifest;
        if (listener != null) {
            listener.onSourceInfoRefreshed(this, timeline, manifest);
        }
    }
}
