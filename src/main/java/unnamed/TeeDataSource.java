package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class TeeDataSource implements DataSource {

    public final DataSource upstream;
    public final DataSink sink;

    public long bytesRemaining;
    public boolean opened;

    /**
     * Constructs an instance using the passed {@link DataSource}, and a {@link DataSink} to which
     * any data read from upstream is written.
     *
     * @param upstream Wrapped upstream {@link DataSource}.
     * @param sink {@link DataSink} to which any data read from upstream is written.
     */
    public TeeDataSource(DataSource upstream, DataSink sink) {
        this.upstream = Checks.checkNotNull(upstream);
        this.sink = Checks.checkNotNull(sink);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        bytesRemaining = upstream.open(dataSpec);
        if (bytesRemaining == 0) {
            return 0;
        }
        if (dataSpec.length == -1L
                && bytesRemaining != -1L) {
            // Length is capped at bytesRemaining.
            dataSpec = new DataSpec(dataSpec.uri, dataSpec.absoluteStreamPosition, dataSpec.position, bytesRemaining,
                    dataSpec.key, dataSpec.flags);
        }
        opened = true;
        sink.open(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (bytesRemaining == 0) {
            return -1;
        }
        int bytesRead = upstream.read(buffer, offset, readLength);
        if (bytesRead > 0) {
            sink.write(buffer, offset, bytesRead);
            if (bytesRemaining != -1L) {
                bytesRemaining -= bytesRead;
            }
        }
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() throws IOException {
        try {
            upstream.close();
        } finally {
            if (opened) {
                opened = false;
                sink.close();
            }
        }
    }

}
