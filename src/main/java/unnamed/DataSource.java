package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;

/** A source of media bytes: opened on a {@link DataSpec}, read, then closed. */
public interface DataSource {

    /** Opens the source; returns the number of bytes that can be read, or -1 if not known. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to {@code readLength} bytes; returns how many, or -1 at the end of the data. */
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    /** The URI opened, or null when not open. */
    @Nullable
    Uri getUri();

    void close() throws IOException;
}
