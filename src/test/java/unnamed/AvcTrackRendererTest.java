/*
 * Feeds hand-built FLV video tags to an AvcTrackRenderer and checks what reaches a recording
 * TrackOutput. An AVC sequence header must come first. It yields the Format, with size, aspect
 * ratio and parameter sets. Only after it do later tags turn length-prefixed NAL units into
 * start-code samples. Each test builds its own Track and renderer, so no state carries over
 * between them.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.android.exoplayer2.Format;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AvcTrackRendererTest {

    /**
     * Records the last Format, every sample byte in order, and one "time flags size" line per
     * sampleMetadata call; offset and crypto data are ignored.
     */
    static final class Track implements TrackOutput {
        Format format;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final List<String> samples = new ArrayList<>();

        public void format(Format format) {
            this.format = format;
        }

        public void sampleData(ParsableBuffer data, int length) {
            byte[] chunk = new byte[length];
            data.readBytes(chunk, 0, length);
            bytes.write(chunk, 0, length);
        }

        public void sampleMetadata(long timeUs, int flags, int size, int offset, byte[] cryptoData) {
            samples.add(timeUs + " " + flags + " " + size);
        }
    }

    /**
     * Exp-Golomb code: the binary of value + 1, led by one zero per extra bit. For example, ue(0)
     * is "1", ue(1) is "010" and ue(19) is "000010100".
     */
    static String ue(int value) {
        String bits = Integer.toBinaryString(value + 1);
        return "0".repeat(bits.length() - 1) + bits;
    }

    static byte[] bytes(String bits) {
        bits = bits + "1" + "0".repeat((8 - (bits.length() + 1) % 8) % 8); // stop bit and alignment
        // Example: 13 bits plus the stop bit give 14, so (8 - 6) % 8 = 2 zeros pad to 16 bits, two
        // bytes; 7 bits plus the stop bit need no padding.
        byte[] out = new byte[bits.length() / 8];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(bits.substring(i * 8, i * 8 + 8), 2);
        }
        return out;
    }

    /** Baseline SPS of 320x240 with cropping to 320x180 and a 4:3 sample aspect ratio. */
    static byte[] sps() {
        // Width is (19 + 1) macroblocks of 16 = 320 and height (14 + 1) × 16 = 240. With
        // frame_mbs_only set, the bottom crop of 30 counts in units of two rows, so 240 - 60 =
        // 180. Aspect idc 255 is followed by the 16-bit SAR values 4 and 3.
        String bits = "01100111" + "01000010" + "00000000" + "00011110" + ue(0) + ue(0) + ue(0) + ue(0) + ue(1) + "0"
                + ue(19) + ue(14) + "1" + "1" + "1" + ue(0) + ue(0) + ue(0) + ue(30)
                + "1" + "1" + "11111111" + "0000000000000100" + "0000000000000011";
        return bytes(bits);
    }

    /**
     * FLV video tag body: a header byte (frame type and codec), the AVC packet type, then the
     * composition time in milliseconds as 24-bit big-endian. write(int) keeps only the low 8 bits,
     * so the shifts give its three bytes.
     */
    static ParsableBuffer tag(int header, int packetType, int ctsMs, byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        out.write(packetType);
        out.write(ctsMs >> 16);
        out.write(ctsMs >> 8);
        out.write(ctsMs);
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return new ParsableBuffer(out.toByteArray());
    }

    @Test
    public void sequenceHeaderGivesFormatAndNalUnitsBecomeStartCodeSamples() throws Exception {
        Track track = new Track();
        AvcTrackRenderer reader = new AvcTrackRenderer(track);
        byte[] sps = sps();
        byte[] pps = {0x68, (byte) 0xCE, 0x3C, (byte) 0x80};
        // AVCDecoderConfigurationRecord: 0xFF selects 4-byte NAL length fields and 0xE1 announces
        // one SPS, followed by its 16-bit length, whose high byte is 0 here.
        byte[] record = {1, 0x42, 0, 0x1E, (byte) 0xFF, (byte) 0xE1, 0, (byte) sps.length};
        reader.consume(tag(0x17, 0, 0, record, sps, new byte[] {1, 0, (byte) pps.length}, pps), 0);

        assertEquals("video/avc", track.format.sampleMimeType);
        assertEquals(320, track.format.width);
        assertEquals(180, track.format.height);
        assertEquals(4f / 3f, track.format.pixelWidthHeightRatio, 1e-6);
        assertEquals(2, track.format.initializationData.size());
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0x68, (byte) 0xCE, 0x3C, (byte) 0x80},
                track.format.initializationData.get(1));

        byte[] nal1 = {0x65, 1, 2};
        byte[] nal2 = {0x06, 9};
        // A sample's time is the tag time plus the composition time: 1000000 + 40 ms × 1000 =
        // 1040000, as the first sample line shows.
        reader.consume(tag(0x17, 1, 40, new byte[] {0, 0, 0, 3}, nal1, new byte[] {0, 0, 0, 2}, nal2), 1000000);
        reader.consume(tag(0x27, 1, 0, new byte[] {0, 0, 0, 1}, new byte[] {0x41}), 1040000);

        // The key frame carries flag 1 and size 13, because each 4-byte length becomes a 4-byte
        // start code: (4 + 3) + (4 + 2). The inter frame from header 0x27 gets flag 0 and size 4 +
        // 1 = 5.
        assertEquals(List.of("1040000 1 13", "1040000 0 5"), track.samples);
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0x65, 1, 2, 0, 0, 0, 1, 0x06, 9, 0, 0, 0, 1, 0x41},
                track.bytes.toByteArray());
    }

    @Test
    public void otherCodecIsRefusedAndInfoFramesAndEarlySamplesAreSkipped() throws Exception {
        Track track = new Track();
        AvcTrackRenderer reader = new AvcTrackRenderer(track);
        try {
            // Codec id 2 in the low nibble of the header is not AVC, so consume throws before
            // writing any output.
            reader.consume(tag(0x12, 1, 0), 0); // Sorenson H.263
            fail();
        } catch (TagPayloadReader.UnsupportedFormatException expected) {
        }
        reader.consume(tag(0x57, 0, 0), 0); // video info frame: no payload read
        // No sequence header has been seen yet, so this key frame yields neither a format nor a
        // sample.
        reader.consume(tag(0x17, 1, 0, new byte[] {0, 0, 0, 1, 0x65}), 0); // before any sequence header
        assertNull(track.format);
        assertEquals(0, track.samples.size());
    }
}
