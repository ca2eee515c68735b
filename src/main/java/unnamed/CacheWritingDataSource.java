/*
 * Tees an upstream source: each successful read is returned to the caller and also handed to a
 * CacheWriter, which open creates from the cache key, a content length looked up by the spec's
 * key, and the spec's start position.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

/**
 * A {@link DataSource} that passes data read from an upstream source through a {@link CacheWriter}.
 */
public final class CacheWritingDataSource implements DataSource {
  public final DataSource upstream;
  public final byte[] cacheKey;
  public CacheWriter cacheSink;

  public CacheWritingDataSource(byte[] cacheKey, DataSource upstream) {
    this.upstream = upstream;
    this.cacheKey = cacheKey;
  }

  @Override
  public void close() throws IOException {
    // The writer exists only between open and close, so read must follow an open; after close a
    // new open builds a fresh writer.
    cacheSink = null;
    upstream.close();
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    long length = upstream.open(dataSpec);
    long contentLength = ContentLengths.forKey(dataSpec.key);
    cacheSink = new CacheWriter(2, cacheKey, contentLength, dataSpec.position);
    return length;
  }

  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    // Zero-length requests return at once without calling upstream or the writer, and end of input
    // (-1) passes through with nothing written.
    if (readLength == 0) {
      return 0;
    }

    int read = upstream.read(buffer, offset, readLength);
    if (read == -1) {
      return -1;
    }

    cacheSink.write(buffer, offset, read);
    return read;
  }
}
