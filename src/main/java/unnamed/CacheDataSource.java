/*
 * Serves a DataSpec from the cache file for its key, or on a miss from upstream while copying
 * every byte into a temporary file. open picks the mode. read then drains the cache file within
 * bytesRemaining, or copies upstream bytes to writeStream and commits the file when upstream ends
 * or expectedLength bytes are written. close releases whichever side is open and deletes a
 * temporary file that was never committed. Without upstream, a miss fails in open.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Reads through a {@link Cache}: a cached resource or range is read from disk; anything else is
 * read from the upstream source, and a resource or range read to its end is kept in the cache.
 * Without an upstream source (offline) only cached resources and ranges open.
 */
public final class CacheDataSource implements DataSource {

    public final Cache cache;
    @Nullable
    public final DataSource upstream;

    @Nullable private RandomAccessFile cacheFile;
    @Nullable private OutputStream writeStream;
    @Nullable private File writeFile;
    @Nullable private String key;
    @Nullable private Uri uri;
    private long bytesRemaining;
    private long expectedLength;
    private long bytesWritten;

    public CacheDataSource(Cache cache, @Nullable DataSource upstream) {
        this.cache = cache;
        this.upstream = upstream;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        key = CacheOps.getKey(dataSpec);
        uri = dataSpec.uri;
        long cachedLength = cache.getContentLength(key);
        if (cachedLength != -1) {
            // An unbounded spec reads the whole cached file; otherwise it reads the smaller of the
            // two, so 500 cached bytes under a 300-byte spec gives 300.
            bytesRemaining = dataSpec.length == -1 ? cachedLength : Math.min(cachedLength, dataSpec.length);
            cacheFile = new RandomAccessFile(cache.getFile(key), "r");
            return bytesRemaining;
        }
        if (upstream == null) {
            throw new IOException("Not in the cache: " + key);
        }
        expectedLength = upstream.open(dataSpec);
        writeFile = cache.startFile(key);
        writeStream = new FileOutputStream(writeFile);
        bytesWritten = 0;
        return expectedLength;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (cacheFile != null) {
            // Reports end of stream once the counted length is used up, even if the file holds
            // more.
            if (bytesRemaining == 0) {
                return -1;
            }
            int read = cacheFile.read(buffer, offset, (int) Math.min(readLength, bytesRemaining));
            if (read > 0) {
                bytesRemaining -= read;
            }
            return read;
        }
        int read = upstream.read(buffer, offset, readLength);
        if (writeStream != null) {
            if (read > 0) {
                writeStream.write(buffer, offset, read);
                bytesWritten += read;
            }
            // Committing at expectedLength as well as at -1 keeps a complete download even when
            // close comes before a final -1 read. When expectedLength is -1, only the end signal
            // commits.
            if (read == -1 || bytesWritten == expectedLength) {
                writeStream.close();
                writeStream = null;
                cache.commitFile(key, writeFile);
                writeFile = null;
            }
        }
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        uri = null;
        try {
            if (cacheFile != null) {
                cacheFile.close();
            } else if (upstream != null) {
                upstream.close();
            }
        } finally {
            cacheFile = null;
            if (writeStream != null) {
                writeStream.close(); // incomplete: dropped
                writeStream = null;
                // Only the temporary file goes; any file already committed under the key stays.
                writeFile.delete();
            }
        }
    }
}
