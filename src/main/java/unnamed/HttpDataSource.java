package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Reads a range of a resource over HTTP(S); the upstream of the download cache. */
public final class HttpDataSource implements DataSource {

    @Nullable private HttpURLConnection connection;
    @Nullable private InputStream stream;
    @Nullable private Uri uri;

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        long from = dataSpec.absoluteStreamPosition;
        if (from != 0 || dataSpec.length != -1) {
            String to = dataSpec.length == -1 ? "" : String.valueOf(from + dataSpec.length - 1);
            connection.setRequestProperty("Range", "bytes=" + from + "-" + to);
        }
        int code = connection.getResponseCode();
        if (code / 100 != 2) {
            close();
            throw new IOException("HTTP " + code + " for " + dataSpec.uri);
        }
        stream = connection.getInputStream();
        if (code == 200 && from != 0 && stream.skip(from) != from) {
            throw new IOException("Range not served: " + dataSpec.uri);
        }
        long length = connection.getContentLengthLong();
        return length == -1 ? -1 : code == 200 ? length - from : length;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return readLength == 0 ? 0 : stream.read(buffer, offset, readLength);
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
            if (stream != null) {
                stream.close();
            }
        } finally {
            stream = null;
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
    }
}
