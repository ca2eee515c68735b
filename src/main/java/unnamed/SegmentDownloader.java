/*
 * Downloads a segmented media item into a cache and removes it again. download() asks the subclass
 * for a manifest and its segments through resolveSegments, drops the segments already fully
 * cached, sorts the rest by start time and caches each one. The volatile counters written there
 * are what getProgress and getDownloadedBytes read, possibly from another thread, and cancel()
 * sets the flag that download() hands to each caching call. remove() deletes every segment's cache
 * entry and then the entry keyed by the item's own uri.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SegmentDownloader<M extends Manifest<M, K>, K> implements Downloader {

    /**
     * A 128 KiB buffer, allocated once per download() and reused for every segment.
     */
    public static final int BUFFER_SIZE = 128 * 1024;

    public volatile long bytesDownloaded;
    public volatile int segmentsDownloaded;
    public final Uri uri;
    public final ArrayList<K> segments;
    public final Cache cache;
    public final CacheDataSource cacheReadDataSource;
    public final CacheDataSource cacheWriteDataSource;
    public final BufferListener priorityTaskManager;
    public volatile int segmentCount;
    public final AtomicBoolean isCanceled;

    public SegmentDownloader(Uri uri, List<K> list, CacheFactory factory) {
        this.uri = uri;
        this.segments = new ArrayList<>(list);
        this.cache = factory.getCache();
        this.cacheReadDataSource = factory.createDataSource(false);
        this.cacheWriteDataSource = factory.createDataSource(true);
        this.priorityTaskManager = factory.getPriorityTaskManager();
        // -1 marks segments not yet resolved; getProgress reports -1 until resolveSegments sets a
        // real count.
        segmentCount = -1;
        isCanceled = new AtomicBoolean();
    }

    @Override
    public void cancel() {
        isCanceled.set(true);
    }

    @Override
    public final void download() throws IOException, InterruptedException {
        // Registers with priority -1000 for the whole download; the matching remove sits in
        // finally so it runs even on failure or interruption.
        priorityTaskManager.add(-1000);
        try {
            List<Segment> list = resolveSegments();
            // Sorts by startTime through Segment.compareTo, so segments are cached in playback
            // order.
            Collections.sort(list);
            byte[] buffer = new byte[BUFFER_SIZE];
            CacheOps.Progress progress = new CacheOps.Progress();
            for (int i = 0; i < list.size(); i++) {
                Segment segment = list.get(i);
                CacheOps.cacheSegment(
                        segment.dataSpec, cache, cacheReadDataSource,
                        buffer, priorityTaskManager, -1000, progress,
                        isCanceled, true);
                segmentsDownloaded++;
                // The counters grow after each segment, so progress moves one whole segment at a
                // time.
                bytesDownloaded += progress.newBytesCached;
            }
        } finally {
            priorityTaskManager.remove(-1000);
        }
    }

    public final void removeCacheEntry(Uri uri) {
        CacheOps.removeFromCache(
                cache, CacheOps.buildCacheKey(uri));
    }

    public abstract List<Segment> getSegments(DataSource dataSource, M manifest, boolean removing) throws InterruptedException, IOException;

    public abstract M getManifest(DataSource dataSource, Uri uri) throws IOException;

    @Override
    public final long getDownloadedBytes() {
        return bytesDownloaded;
    }

    public final List<Segment> resolveSegments() throws IOException, InterruptedException {
        M manifest = getManifest(cacheReadDataSource, uri);
        // An empty key list means the whole manifest is kept; otherwise the manifest is narrowed
        // to those keys.
        if (!segments.isEmpty()) {
            manifest = (M) manifest.filter(segments);
        }
        List<Segment> segments = getSegments(this.cacheReadDataSource, manifest, false);
        CacheOps.Progress progress = new CacheOps.Progress();
        // The total is taken before cached segments are dropped, so progress counts them as
        // already done.
        segmentCount = segments.size();
        segmentsDownloaded = 0;
        bytesDownloaded = 0;
        // Segments that are already fully cached are counted and dropped.
        for (int i = segments.size() - 1; i >= 0; i--) {
            Segment segment = segments.get(i);
            CacheOps.getCacheStatus(segment.dataSpec, cache, progress);
            bytesDownloaded += progress.bytesCached;
            // With contentLength 500 and 500 bytes cached the segment is counted and dropped; with
            // 300 cached the 300 bytes count but the segment stays for download.
            if (progress.bytesCached == progress.contentLength) {
                segmentsDownloaded++;
                segments.remove(i);
            }
        }
        return segments;
    }

    @Override
    public final float getProgress() {
        // Each volatile field is read once, so the check and the division use the same values.
        int segmentCount = this.segmentCount;
        int segmentsDownloaded = this.segmentsDownloaded;
        if (segmentCount != -1 && segmentsDownloaded != -1) {
            if (segmentCount == 0) {
                // No segments at all counts as complete, which also avoids dividing by zero.
                return 100.0f;
            }
            // For example 3 of 12 segments gives 25.0.
            return ((segmentsDownloaded * 100.0f) / segmentCount);
        }
        return -1.0f;
    }

    @Override
    public final void remove() throws InterruptedException {
        try {
            // Uses the write data source and asks for segments with removing set to true.
            M manifest = getManifest(cacheWriteDataSource, uri);
            List<Segment> segments = getSegments(cacheWriteDataSource, manifest, true);
            for (int i = 0; i < segments.size(); i++) {
                CacheOps.removeFromCache(cache, CacheOps.getKey(segments.get(i).dataSpec));
            }
        } catch (IOException unused) {
        } finally {
            // Runs even when the manifest or segments cannot be read, since that IOException is
            // swallowed; an InterruptedException still propagates after this step.
            removeCacheEntry(uri);
        }
    }

    public static class Segment implements Comparable<Segment> {

        public final long startTime;
        public final DataSpec dataSpec;

        public Segment(long startTime, DataSpec dataSpec) {
            this.startTime = startTime;
            this.dataSpec = dataSpec;
        }

        @Override
        public int compareTo(@NonNull Segment other) {
            long compareResult = startTime - other.startTime;
            // Reduces the start-time difference to -1, 0 or 1.
            return compareResult == 0 ? 0 : ((compareResult < 0) ? -1 : 1);
        }
    }
}
