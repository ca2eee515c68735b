/*
 * DataSource serving a slice of an in-memory array: open picks the slice, read drains it, and
 * close only clears the open flag that tests inspect.
 */
package unnamed;

import android.net.Uri;

/** A DataSource over bytes the test makes; it serves the range the DataSpec asks for. */
final class BytesSource implements DataSource {
    private final byte[] data;
    private int position;
    private int end;
    boolean open;

    BytesSource(byte[] data) {
        this.data = data;
    }

    public long open(DataSpec dataSpec) {
        position = (int) dataSpec.position;
        // Length -1 means read to the end of the data; with 100 bytes and position 30, open
        // returns 70.
        end = dataSpec.length == -1 ? data.length : (int) (position + dataSpec.length);
        open = true;
        return end - position;
    }

    public int read(byte[] buffer, int offset, int readLength) {
        // -1 signals the end of the requested range, not of the whole array.
        if (position == end) {
            return -1;
        }
        int n = Math.min(readLength, end - position);
        System.arraycopy(data, position, buffer, offset, n);
        position += n;
        return n;
    }

    public Uri getUri() {
        return null;
    }

    public void close() {
        open = false;
    }
}
