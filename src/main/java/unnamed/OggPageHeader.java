package unnamed;

import java.io.EOFException;
import java.io.IOException;

/** The header of an Ogg page: the 27 fixed bytes and the lacing table that follows. */
public final class OggPageHeader {

    public static final int EMPTY_PAGE_HEADER_SIZE = 27;
    public static final int CAPTURE_PATTERN = 0x4f676753; // OggS

    public final int[] segmentTable = new int[255];

    public int type;
    public int pageSegmentCount;
    public int headerSize;

    private final ParsableBuffer scratch = new ParsableBuffer(255);

    public void reset() {
        type = 0;
        pageSegmentCount = 0;
        headerSize = 0;
    }

    /**
     * Peeks the page header at the read position of {@code input}, which stays where it is. Returns
     * false if no valid header follows and {@code quiet} is set; throws otherwise.
     */
    public boolean populate(StreamInput input, boolean quiet) throws IOException, InterruptedException {
        reset();
        scratch.ensureCapacity(EMPTY_PAGE_HEADER_SIZE);
        long length = input.getLength();
        boolean enough = length == -1 || length - input.getPosition() >= EMPTY_PAGE_HEADER_SIZE;
        if (!enough || !input.peekFully(scratch.data, 0, EMPTY_PAGE_HEADER_SIZE, true)) {
            if (quiet) {
                return false;
            }
            throw new EOFException();
        }
        if (scratch.readUnsignedInt() != CAPTURE_PATTERN || scratch.readUnsignedByte() != 0) {
            if (quiet) {
                return false;
            }
            throw new ParserException("Not an Ogg page of version 0");
        }
        type = scratch.readUnsignedByte();
        scratch.skipBytes(20); // granule position, stream serial, page sequence, checksum
        pageSegmentCount = scratch.readUnsignedByte();
        headerSize = EMPTY_PAGE_HEADER_SIZE + pageSegmentCount;
        scratch.ensureCapacity(pageSegmentCount);
        input.peekFully(scratch.data, 0, pageSegmentCount, false);
        for (int i = 0; i < pageSegmentCount; i++) {
            segmentTable[i] = scratch.readUnsignedByte();
        }
        return true;
    }
}
