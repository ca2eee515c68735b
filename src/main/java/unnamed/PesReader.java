/*
 * Parses MPEG packetized elementary stream headers from bytes that arrive in chunks of any size,
 * and forwards each packet's payload to a sink together with its presentation timestamp. consume
 * drives a state machine: the 9-byte fixed header, then the variable optional header, then the
 * payload, or idle after a bad start code. bytesRead tracks progress inside the current state
 * across calls, and setState resets it. init must run before any timestamp is parsed, because
 * parsePts uses the corrector that init stores.
 */
package unnamed;

public final class PesReader implements PayloadReader {
    public static final String TAG = "PesReader";
    
    public static final int STATE_IDLE = 0;
    public static final int STATE_READING_FIXED_HEADER = 1;
    public static final int STATE_READING_OPTIONAL_HEADER = 2;
    public static final int STATE_READING_DATA = 3;
    
    /**
     * The fixed header is a 3-byte start code, a 1-byte stream id, a 2-byte length, 2 flag bytes
     * and a 1-byte header data length.
     */
    public static final int PES_HEADER_LENGTH = 9;
    /**
     * Only the first 10 optional-header bytes are kept, which is enough for a 5-byte PTS and a
     * 5-byte DTS.
     */
    public static final int TIMESTAMP_BUFFER_SIZE = 10;
    public static final int MAX_OPTIONAL_HEADER_LENGTH = 10;

    public final BitReader pesHeaderBits;
    public final StreamPayloadReader packetSink;

    public int state;
    public int bytesRead;
    public int pesHeaderDataLength;
    public int remainingPacketBytes;
    
    public boolean dataAlignment;
    public boolean hasPts;
    public boolean hasDts;
    
    public long pts;
    public TimestampCorrector timestampAdjuster;
    public boolean ptsAdjusted;

    public PesReader(StreamPayloadReader packetSink) {
        this.packetSink = packetSink;
        // The fixed header and the optional header share this buffer, and each is read into it
        // from offset 0.
        this.pesHeaderBits = new BitReader(new byte[TIMESTAMP_BUFFER_SIZE]);
        this.state = STATE_IDLE;
    }

    @Override
    public void init(TimestampCorrector timestampAdjuster, StreamOutput output, 
                   PayloadReader.IdGenerator generator) {
        this.timestampAdjuster = timestampAdjuster;
        this.packetSink.createTracks(output, generator);
    }

    public final void setState(int newState) {
        this.state = newState;
        bytesRead = 0;
    }

    public final boolean parseHeader() {
        pesHeaderBits.setPosition(0);
        int packetStartCode = pesHeaderBits.readBits(24);
        
        if (packetStartCode != 0x000001) {
            new StringBuilder().append("Unexpected start code prefix: ").append(packetStartCode);
            remainingPacketBytes = -1;
            return false;
        }

        pesHeaderBits.skipBits(8); // Skip stream_id
        int payloadLength = pesHeaderBits.readBits(16);
        // Skips the two marker bits, the two scrambling-control bits and the priority bit.
        pesHeaderBits.skipBits(5);
        dataAlignment = pesHeaderBits.readBit();
        
        pesHeaderBits.skipBits(2); // Skip copyright, original_or_copy
        hasPts = pesHeaderBits.readBit();
        hasDts = pesHeaderBits.readBit();
        
        // Skips the ESCR, ES rate, trick mode, additional copy info, CRC and extension flags.
        pesHeaderBits.skipBits(6); // Skip flags
        // Example: a length of 100 with 5 header data bytes leaves 100 + 6 - 9 - 5 = 92 payload
        // bytes; a length of 0 means the size is unknown.
        pesHeaderDataLength = pesHeaderBits.readBits(8);
        
        // The length field does not count the six bytes read before it
        remainingPacketBytes = (payloadLength == 0) ? -1 :
                payloadLength + 6 - PES_HEADER_LENGTH - pesHeaderDataLength;
        
        return true;
    }

    public final boolean readInto(ParsableBuffer input, byte[] buffer, int targetLength) {
        // Reads no more than the input holds and no more than this state still needs. It returns
        // true once targetLength bytes have built up over one or more calls, and at once if they
        // already have.
        int bytesToRead = Math.min(input.bytesLeft(), targetLength - bytesRead);
        if (bytesToRead <= 0) return true;
        
        // A null buffer discards the bytes, which drops optional-header bytes beyond the 10 that
        // are kept.
        if (buffer == null) {
            input.skipBytes(bytesToRead);
        } else {
            input.readBytes(buffer, bytesRead, bytesToRead);
        }
        
        bytesRead += bytesToRead;
        return bytesRead == targetLength;
    }

    @Override
    public final void consume(ParsableBuffer data, boolean packetStart) throws ParserException {
        // A packet start closes any packet still in progress, and the sink is told it finished
        // even when its length was unknown.
        if (packetStart) {
            if (state == STATE_READING_DATA) {
                if (remainingPacketBytes != -1) {
                    new StringBuilder().append("Unexpected start indicator: expected ").append(remainingPacketBytes)
                            .append(" more bytes");
                }
                packetSink.packetFinished();
            }
            setState(STATE_READING_FIXED_HEADER);
        }

        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_IDLE:
                    // Idle discards everything until the next packet start.
                    data.skipBytes(data.bytesLeft());
                    break;
                case STATE_READING_FIXED_HEADER:
                    if (readInto(data, pesHeaderBits.data, PES_HEADER_LENGTH)) {
                        setState(parseHeader() ? STATE_READING_OPTIONAL_HEADER : STATE_IDLE);
                    }
                    break;
                case STATE_READING_OPTIONAL_HEADER:
                    int toRead = Math.min(TIMESTAMP_BUFFER_SIZE, pesHeaderDataLength);
                    // Both reads share bytesRead. With 14 header data bytes, the first read fills
                    // 10 bytes and the second then skips the other 4.
                    if (readInto(data, pesHeaderBits.data, toRead) && 
                        readInto(data, null, pesHeaderDataLength)) {
                        parsePts();
                        packetSink.packetStarted(pts, dataAlignment);
                        setState(STATE_READING_DATA);
                    }
                    break;
                case STATE_READING_DATA:
                    int available = data.bytesLeft();
                    // This is the number of bytes past the end of the current packet. Example: 188
                    // available with 100 remaining gives 88, so the limit exposes only 100 bytes
                    // to the sink.
                    int dataToRead = (remainingPacketBytes != -1) ? (available - remainingPacketBytes) : 0;
                    
                    if (dataToRead > 0) {
                        available -= dataToRead;
                        data.setLimit(data.getPosition() + available);
                    }
                    packetSink.consume(data);
                    
                    if (remainingPacketBytes != -1) {
                        // A packet of unknown length (-1) ends only at the next packet start.
                        remainingPacketBytes -= available;
                        if (remainingPacketBytes == 0) {
                            packetSink.packetFinished();
                            setState(STATE_READING_FIXED_HEADER);
                        }
                    }
                    break;
            }
        }
    }

    public final void parsePts() {
        pesHeaderBits.setPosition(0);
        // Marker for an unset timestamp
        pts = -9223372036854775807L;
        
        if (hasPts) {
            // The 33-bit timestamp is split into 3, 15 and 15 bits with marker bits between them,
            // after a 4-bit prefix.
            pesHeaderBits.skipBits(4);
            long pts = ((long)pesHeaderBits.readBits(3)) << 30;
            pesHeaderBits.skipBits(1);
            pts |= ((long)pesHeaderBits.readBits(15)) << 15;
            pesHeaderBits.skipBits(1);
            pts |= pesHeaderBits.readBits(15);
            pesHeaderBits.skipBits(1);
            
            // After each seek, the first DTS is passed to the corrector once, before the PTS, and
            // its return value is unused.
            if (!ptsAdjusted && hasDts) {
                pesHeaderBits.skipBits(4);
                long dts = ((long)pesHeaderBits.readBits(3)) << 30;
                pesHeaderBits.skipBits(1);
                dts |= ((long)pesHeaderBits.readBits(15)) << 15;
                pesHeaderBits.skipBits(1);
                dts |= pesHeaderBits.readBits(15);
                pesHeaderBits.skipBits(1);
                timestampAdjuster.adjust(dts);
                ptsAdjusted = true;
            }
            
            // When there is no PTS flag, pts stays at the unset marker.
            this.pts = timestampAdjuster.adjust(pts);
        }
    }

    @Override
    public final void seek() {
        // Going idle ignores data until the next packet start; clearing ptsAdjusted lets a DTS be
        // passed to the corrector again.
        state = STATE_IDLE;
        bytesRead = 0;
        ptsAdjusted = false;
        packetSink.seek();
    }
}
