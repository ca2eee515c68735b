package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Caching a range of a resource, asking what is cached, removing it. */
public final class CacheOps {

    /** Byte counts of the range of the last call. */
    public static final class Progress {
        /** Bytes the last call put into the cache. */
        public volatile long newBytesCached;
        /** Bytes of the range already in the cache. */
        public volatile long bytesCached;
        /** Length of the range, or -1 if not known. */
        public volatile long contentLength = -1;
    }

    private CacheOps() {
    }

    public static String buildCacheKey(Uri uri) {
        return uri.toString();
    }

    /** A range of a resource is kept under a key of its own, holding just its bytes. */
    static String getKey(DataSpec dataSpec) {
        String key = dataSpec.key != null ? dataSpec.key : buildCacheKey(dataSpec.uri);
        return dataSpec.absoluteStreamPosition == 0 && dataSpec.length == -1 ? key
                : key + "#bytes=" + dataSpec.absoluteStreamPosition + "+" + dataSpec.length;
    }

    /** Fills {@code progress} for the range of {@code dataSpec}. */
    public static void getCacheStatus(DataSpec dataSpec, Cache cache, Progress progress) {
        long cached = cache.getContentLength(getKey(dataSpec));
        progress.contentLength = dataSpec.length != -1 ? dataSpec.length : cached;
        progress.bytesCached = cached == -1 ? 0
                : dataSpec.length == -1 ? cached : Math.min(cached, dataSpec.length);
        progress.newBytesCached = 0;
    }

    /**
     * Reads the range through {@code dataSource} so that it ends up in the cache, unless it is
     * cached already.
     *
     * @param enableEOFException whether a range that ends early is an error
     */
    public static void cacheSegment(DataSpec dataSpec, Cache cache, CacheDataSource dataSource,
            byte[] buffer, BufferListener priorityTaskManager, int priority, Progress progress,
            AtomicBoolean isCanceled, boolean enableEOFException) throws IOException, InterruptedException {
        getCacheStatus(dataSpec, cache, progress);
        if (progress.contentLength != -1 && progress.bytesCached == progress.contentLength) {
            return;
        }
        if (priorityTaskManager != null) {
            priorityTaskManager.proceed(priority);
        }
        try {
            dataSource.open(dataSpec);
            while (true) {
                if (isCanceled != null && isCanceled.get()) {
                    throw new InterruptedException();
                }
                int read = dataSource.read(buffer, 0, buffer.length);
                if (read == -1) {
                    break;
                }
                progress.newBytesCached += read;
            }
        } finally {
            dataSource.close();
        }
        if (enableEOFException && dataSpec.length != -1 && progress.newBytesCached < dataSpec.length) {
            throw new EOFException();
        }
    }

    public static void removeFromCache(Cache cache, String key) {
        cache.removeResource(key);
    }
}
