/*
 * Declares a binary-format reader and the segment, header and record items it returns. Reader
 * holds file-wide fields set by its subclasses and declares abstract lookups: segments and records
 * by index, headers by offset and type. The three item classes only carry public fields.
 */
package unnamed;

import java.io.IOException;

public interface BinaryFormat {
    abstract class Reader {
        /**
         * Each mode is a distinct bit, so modes can be combined with OR: MODE_READ | MODE_APPEND
         * gives 0b11, which is 3.
         */
        public static final int MODE_READ = 0b01;
        public static final int MODE_APPEND = 0b10;
        public static final int MODE_REWRITE = 0b100;

        public int mode;
        public int version;
        public int recordCount;
        public int segmentCount;
        public int headerCount;
        public long timestamp;
        public long size;
        public boolean compressed;
        public int flags;

        public abstract Segment readSegment(long index) throws IOException;
        public abstract Header readHeader(long offset, int type) throws IOException;
        public abstract Record readRecord(int index) throws IOException;
    }

    abstract class Segment {
        public static final int STATE_OPEN = 1;
        public static final int STATE_CLOSED = 2;

        public long position = 0;
        public long start = 0;
        public long end = 0;
        public long size = 0;
    }

    abstract class Header {
        public static final int KIND_NONE = 0;
        public static final int KIND_DATA = 1;
        public static final int KIND_EXTRA = 5;

        public long offset = 0;
        public long length = 0;
    }

    abstract class Record {
        public long value;
    }
}
