package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Feeds hand-built MPEG PES packets to PesReader and records in Sink everything it passes on:
 * track creation, packet start with time and alignment, payload bytes, packet end and seek. pes
 * writes stream id 0xE0, the length, flags for data alignment and a PTS, and the 33-bit PTS split
 * with marker bits. TimestampCorrector turns 90 kHz ticks into microseconds, follows the 33-bit
 * wrap and, with an offset, moves the first timestamp onto it. BitReader is checked for
 * most-significant-first reads that cross bytes.
 */
public class PesReaderTest {

    /** Records what the PES reader hands on. */
    static final class Sink implements StreamPayloadReader {
        final List<String> events = new ArrayList<>();
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        public void createTracks(StreamOutput output, PayloadReader.IdGenerator generator) {
            // The first id the generator hands out is 0.
            events.add("tracks " + generator.generateNewId());
        }

        public void packetStarted(long timeUs, boolean dataAligned) {
            events.add("start " + timeUs + " " + dataAligned);
        }

        public void consume(ParsableBuffer data) {
            // Each call drains what is left in the given chunk, so bytes holds the payloads in
            // arrival order.
            byte[] chunk = new byte[data.bytesLeft()];
            data.readBytes(chunk, 0, chunk.length);
            bytes.write(chunk, 0, chunk.length);
        }

        public void packetFinished() {
            events.add("end");
        }

        public void seek() {
            events.add("seek");
        }
    }

    /** A PES packet of stream 0xE0 with a PTS and the payload; length 0 leaves it unbounded. */
    static byte[] pes(long pts, byte[] payload, boolean bounded) {
        // The length counts the bytes after the length field: 3 flag bytes, 5 PTS bytes and the
        // payload, so 14 for a 6-byte payload.
        int length = bounded ? 3 + 5 + payload.length : 0;
        // 0x84 sets data alignment, 0x80 says a PTS follows, and 5 is its size. The PTS is split
        // as bits 32 to 30, then 29 to 15 and then 14 to 0, each group closed by a marker bit of
        // 1.
        byte[] header = {0, 0, 1, (byte) 0xE0, (byte) (length >> 8), (byte) length, (byte) 0x84, (byte) 0x80, 5,
                (byte) (0x21 | ((pts >> 29) & 0x0E)), (byte) (pts >> 22), (byte) (((pts >> 14) & 0xFE) | 1),
                (byte) (pts >> 7), (byte) (((pts << 1) & 0xFE) | 1)};
        byte[] packet = new byte[header.length + payload.length];
        System.arraycopy(header, 0, packet, 0, header.length);
        System.arraycopy(payload, 0, packet, header.length, payload.length);
        return packet;
    }

    static ParsableBuffer part(byte[] packet, int from, int to) {
        byte[] chunk = java.util.Arrays.copyOfRange(packet, from, to);
        return new ParsableBuffer(chunk);
    }

    @Test
    public void packetAcrossTwoTransportPacketsGivesPayloadWithTime() throws Exception {
        Sink sink = new Sink();
        PesReader reader = new PesReader(sink);
        reader.init(new TimestampCorrector(TimestampCorrector.DO_NOT_OFFSET), null, new PayloadReader.IdGenerator());
        byte[] payload = {10, 20, 30, 40, 50, 60};
        // 180000 ticks at 90 kHz is 2 s, which is 2000000 µs when no offset is applied.
        byte[] packet = pes(90000L * 2, payload, true);

        // The header is 14 bytes, so this chunk stops after 2 of the 5 PTS bytes and the reader
        // must keep the partial header across calls.
        reader.consume(part(packet, 0, 11), true); // ends inside the PTS
        reader.consume(part(packet, 11, packet.length), false);

        // Because the packet is bounded, "end" comes as soon as its payload is complete, with no
        // next start needed.
        assertEquals(List.of("tracks 0", "start 2000000 true", "end"), sink.events);
        assertArrayEquals(payload, sink.bytes.toByteArray());
    }

    @Test
    public void unboundedPacketEndsAtNextStartAndBadPrefixIsSkipped() throws Exception {
        Sink sink = new Sink();
        PesReader reader = new PesReader(sink);
        // With offset 0, the first PTS of 900000, which is 10 s, maps to 0, and the identical
        // second packet maps there too.
        reader.init(new TimestampCorrector(0), null, new PayloadReader.IdGenerator());
        byte[] first = pes(900000, new byte[] {1, 2}, false);
        reader.consume(part(first, 0, first.length), true);
        reader.consume(part(first, 0, first.length), true); // ends the first; the corrector shifted it to 0
        byte[] bad = first.clone();
        bad[2] = 2;
        // The new start ends the second packet, but the 0,0,2 prefix starts nothing, so its
        // payload never reaches the sink.
        reader.consume(part(bad, 0, bad.length), true);

        assertEquals(List.of("tracks 0", "start 0 true", "end", "start 0 true", "end"), sink.events);
        assertArrayEquals(new byte[] {1, 2, 1, 2}, sink.bytes.toByteArray());
        // seek is passed on to the payload reader as the last event.
        reader.seek();
        assertEquals("seek", sink.events.get(sink.events.size() - 1));
    }

    @Test
    public void timestampsFollowTheWrapOfThe33BitCounter() {
        TimestampCorrector corrector = new TimestampCorrector(TimestampCorrector.DO_NOT_OFFSET);
        // 0x200000000 is 2^33, so this is one second of ticks before the counter wraps. After the
        // wrap, 0 and 90000 must continue from it, 1 s and 2 s later.
        long beforeWrap = corrector.adjust(0x200000000L - 90000);
        assertEquals(beforeWrap + 1000000, corrector.adjust(0));
        assertEquals(beforeWrap + 2000000, corrector.adjust(90000));

        TimestampCorrector shifted = new TimestampCorrector(500);
        // With an offset of 500 µs, the first timestamp maps to 500 and one second later gives
        // 1000500.
        assertEquals(500, shifted.adjust(90000));
        assertEquals(1000500, shifted.adjust(180000));
    }

    @Test
    public void bitsAreReadMostSignificantFirstAcrossBytes() {
        // Bit 1 gives true, then 011. After 2 skipped bits, 1101 takes two bits from each byte.
        // setPosition counts bytes here, so position 1 reads the whole second byte, 0x5F.
        BitReader bits = new BitReader(new byte[] {(byte) 0b10110011, (byte) 0b01011111});
        assertEquals(true, bits.readBit());
        assertEquals(0b011, bits.readBits(3));
        bits.skipBits(2);
        assertEquals(0b1101, bits.readBits(4));
        bits.setPosition(1);
        assertEquals(0x5F, bits.readBits(8));
    }
}
