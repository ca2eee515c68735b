package unnamed;

import java.io.IOException;

/** Receives the bytes of a {@link DataSpec} as they are read. */
public interface DataSink {

    void open(DataSpec dataSpec) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
