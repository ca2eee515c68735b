package unnamed;

import java.io.IOException;

/** Downloads a piece of media for offline use. */
public interface Downloader {

    /** Downloads what is not cached yet; blocks until done, cancelled or failed. */
    void download() throws IOException, InterruptedException;

    void cancel();

    long getDownloadedBytes();

    /** The percentage downloaded, or -1 if not known yet. */
    float getProgress();

    /** Removes the downloaded media from the cache. */
    void remove() throws InterruptedException;
}
