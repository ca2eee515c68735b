package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Reads Ogg packets from {@link StreamInput}s.
 */
public final class OggPacketReader {

    public final OggPageHeader header = new OggPageHeader();
    public final ParsableBuffer payload = new ParsableBuffer(new byte[255 * 255], 0);

    /**
     * The index of the next segment to be read in the current page, or -1 when a new page has to be
     * read first.
     */
    public int nextSegmentIndex = -1;
    /**
     * The number of segments consumed by the last call to {@link #readPacketLength(int)}.
     */
    public int segmentOffset;
    /** Indicates whether the current packet has been finished to be read. */
    public boolean packetFinished;

    public OggPageHeader getHeader() {
        return header;
    }

    /** Resets the reader so that a new packet can be read. */
    public void reset() {
        header.reset();
        payload.reset();
        nextSegmentIndex = -1;
        packetFinished = false;
    }

    /**
     * Reads the next packet from {@code input} into the payload, reading further pages when
     * needed. Returns false if no further page could be read.
     */
    public boolean readPacket(StreamInput input) throws IOException, InterruptedException {
        Assertions.checkState(input != null);
        if (packetFinished) {
            packetFinished = false;
            payload.reset();
        }
        while (!packetFinished) {
            if (nextSegmentIndex < 0) {
                if (!header.populate(input, true)) {
                    return false;
                }
                int segmentIndex = 0;
                int headerSize = header.headerSize;
                if ((header.type & 0x01) == 0x01 && payload.limit() == 0) {
                    headerSize += readPacketLength(0);
                    segmentIndex += segmentOffset;
                }
                input.skipFully(headerSize);
                nextSegmentIndex = segmentIndex;
            }
            int packetLength = readPacketLength(nextSegmentIndex);
            int segmentIndex = nextSegmentIndex + segmentOffset;
            if (packetLength > 0) {
                if (payload.capacity() < payload.limit() + packetLength) {
                    payload.data =
                            Arrays.copyOf(payload.data, payload.limit() + packetLength);
                }
                input.readFully(payload.data, payload.limit(), packetLength);
                payload.setLimit(payload.limit() + packetLength);
                packetFinished = header.segmentTable[segmentIndex - 1] != 255;
            }
            segmentIndex = segmentIndex == header.pageSegmentCount ? -1 : segmentIndex;
            nextSegmentIndex = segmentIndex;
        }
        return true;
    }

    /**
     * Sums the lacing values of the packet starting at segment {@code index} and stores the number
     * of segments used in {@link #segmentOffset}.
     */
    public final int readPacketLength(int index) {
        int length = 0;
        segmentOffset = 0;
        int segment;
        do {
            if (index + segmentOffset >= header.pageSegmentCount) {
                break;
            }
            segment = header.segmentTable[index + segmentOffset];
            length += segment;
            segmentOffset++;
        } while (segment == 255);
        return length;
    }

    public void ensureCapacity() {
        if (payload.data.length == 65025) {
            return;
        }
        payload.data = Arrays.copyOf(payload.data, Math.max(65025, payload.limit()));
    }

    public ParsableBuffer getPayload() {
        return payload;
    }
}
