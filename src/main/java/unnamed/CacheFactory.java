package unnamed;

/** Builds the cache plumbing a downloader uses. */
public final class CacheFactory {

    private final Cache cache;
    private final DataSource upstream;
    private final BufferListener priorityTaskManager;

    /**
     * @param upstream where uncached data is read from
     */
    public CacheFactory(Cache cache, DataSource upstream, BufferListener priorityTaskManager) {
        this.cache = cache;
        this.upstream = upstream;
        this.priorityTaskManager = priorityTaskManager;
    }

    public Cache getCache() {
        return cache;
    }

    /** A source that reads through the cache; offline it reads the cache only. */
    public CacheDataSource createDataSource(boolean offline) {
        return new CacheDataSource(cache, offline ? null : upstream);
    }

    public BufferListener getPriorityTaskManager() {
        return priorityTaskManager;
    }
}
