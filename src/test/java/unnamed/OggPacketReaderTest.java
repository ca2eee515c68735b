package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

/**
 * Builds Ogg pages by hand and feeds them to OggPacketReader. Each readPacket call yields one
 * packet, with laced segments joined across page boundaries, and getPayload exposes the current
 * one. page writes a type byte after "OggS" and the version, where 1 marks a page that continues a
 * packet, then the segment count, the lacing values and a body filled with one byte value. The
 * tests cover a packet split over two pages, dropping a continued packet's tail after reset, and
 * how ensureCapacity grows and trims the buffer.
 */
public class OggPacketReaderTest {

    /** An Ogg page: "OggS", version 0, the type, 20 bytes of positions and checksum, lacing, body. */
    static byte[] page(int type, int[] lacing, byte fill) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {'O', 'g', 'g', 'S', 0, (byte) type});
        out.writeBytes(new byte[20]);
        out.write(lacing.length);
        // The body length is the sum of the lacing values, which is how long the reader expects it
        // to be.
        int body = 0;
        for (int lace : lacing) {
            out.write(lace);
            body += lace;
        }
        byte[] data = new byte[body];
        Arrays.fill(data, fill);
        out.writeBytes(data);
        return out.toByteArray();
    }

    static byte[] join(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    static ParsableBuffer read(OggPacketReader reader, StreamInput input) throws Exception {
        assertTrue(reader.readPacket(input));
        return reader.getPayload();
    }

    @Test
    public void packetLacedAcrossTwoPagesIsJoined() throws Exception {
        // Laces 3 and 255 give a 3-byte packet and then 255 bytes that go on past the page, since
        // 255 means "continues". On the second page, lace 10 closes that packet at 265 bytes, and
        // lace 5 makes one more packet.
        byte[] first = page(0, new int[] {3, 255}, (byte) 1);
        byte[] second = page(1, new int[] {10, 5}, (byte) 2);
        StreamInput input = new BytesInput(join(first, second), false);
        OggPacketReader reader = new OggPacketReader();

        assertEquals(3, read(reader, input).limit());
        ParsableBuffer joined = read(reader, input);
        assertEquals(265, joined.limit());
        // Index 254 is the last byte from the first page (1), and index 264 is the last from the
        // second (2).
        assertEquals(1, joined.data[254]);
        assertEquals(2, joined.data[264]);
        assertEquals(5, read(reader, input).limit());
        assertFalse(reader.readPacket(input));
    }

    @Test
    public void afterResetTheRestOfAContinuedPacketIsSkipped() throws Exception {
        OggPacketReader reader = new OggPacketReader();
        // After reset, the page's first 10 bytes belong to a packet whose start was never seen, so
        // they are dropped and the first packet read is the 5-byte one.
        reader.reset();
        StreamInput input = new BytesInput(page(1, new int[] {10, 5}, (byte) 2), true);
        assertEquals(5, read(reader, input).limit());
        // A truncated capture pattern ends reading with false rather than an exception.
        assertFalse(reader.readPacket(new BytesInput(new byte[] {'O', 'g', 'g'}, true)));
    }

    @Test
    public void bufferGrowsForAHugePacketAndIsTrimmedBack() throws Exception {
        // 255 laces of 255 give 65025 continuing bytes, and the next page's lace of 10 ends the
        // packet at 65035.
        int[] full = new int[255];
        Arrays.fill(full, 255);
        StreamInput input = new BytesInput(join(page(0, full, (byte) 1), page(1, new int[] {10, 4}, (byte) 2)), true);
        OggPacketReader reader = new OggPacketReader();

        assertEquals(65035, read(reader, input).limit());
        reader.ensureCapacity();
        // While the large packet is current, ensureCapacity keeps the array at its 65035 bytes.
        assertEquals(65035, reader.getPayload().data.length);
        assertEquals(4, read(reader, input).limit());
        reader.ensureCapacity();
        // After a small packet, the array is trimmed to 65025, which is 255 × 255, the most one
        // page's lacing can describe.
        assertEquals(65025, reader.getPayload().data.length);
    }
}
