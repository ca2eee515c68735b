package unnamed;

import unnamed.Priorities.Priority;

/** Fetches the data of one load and hands it to a callback; cleanup frees it, cancel stops the load. */
public interface DataFetcher<T> {

    void loadData(Priority priority, DataCallback<? super T> callback);

    void cleanup();

    void cancel();

    ImageDataSource getDataSource();

    /** Receives the fetched data or the failure. */
    interface DataCallback<T> {

        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
