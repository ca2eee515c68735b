/*
 * Parses an AVC decoder configuration record into its NAL length size, its SPS and PPS units, and
 * the picture size and pixel ratio read from the first SPS. readNalUnit copies each parameter set
 * out behind a start code, and NalUnitUtil.parseSps reads the dimensions from it. An
 * ArrayIndexOutOfBoundsException or IllegalArgumentException during parsing is rethrown as
 * ParserException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An AVC decoder configuration record (ISO 14496-15): NAL length size, SPS and PPS. */
public final class AvcConfig {

    /** The SPS and PPS NAL units, each behind a start code. */
    public final List<byte[]> initializationData;
    public final int nalUnitLengthFieldLength;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    private AvcConfig(List<byte[]> initializationData, int nalUnitLengthFieldLength, int width,
            int height, float pixelWidthHeightRatio) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    public static AvcConfig parse(ParsableBuffer data) throws ParserException {
        try {
            data.skipBytes(4); // version, profile, compatibility, level
            // The low two bits hold the length size minus one: binary 11 gives 4-byte lengths, 00
            // gives one byte.
            int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x3) + 1;
            if (nalUnitLengthFieldLength == 3) {
                throw new ParserException("NAL unit length field of 3 bytes");
            }
            List<byte[]> initializationData = new ArrayList<>();
            // Only the low five bits count SPS entries; the top three bits are not part of the
            // count.
            int spsCount = data.readUnsignedByte() & 0x1F;
            for (int i = 0; i < spsCount; i++) {
                initializationData.add(readNalUnit(data));
            }
            int ppsCount = data.readUnsignedByte();
            for (int i = 0; i < ppsCount; i++) {
                initializationData.add(readNalUnit(data));
            }
            // With no SPS, the width and height stay -1 and the ratio stays 1.
            int width = -1;
            int height = -1;
            float ratio = 1f;
            if (spsCount > 0) {
                byte[] sps = initializationData.get(0);
                NalUnitUtil.SpsData spsData =
                        NalUnitUtil.parseSps(sps, NalUnitUtil.NAL_START_CODE.length, sps.length);
                width = spsData.width;
                height = spsData.height;
                ratio = spsData.pixelWidthHeightRatio;
            }
            return new AvcConfig(initializationData, nalUnitLengthFieldLength, width, height, ratio);
        } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
            throw new ParserException("Error parsing AVC config: " + e);
        }
    }

    private static byte[] readNalUnit(ParsableBuffer data) {
        // Each unit is a 16-bit length followed by that many bytes; a length of 10 behind an
        // n-byte start code gives an array of n + 10 bytes.
        int length = data.readUnsignedShort();
        byte[] nal = new byte[NalUnitUtil.NAL_START_CODE.length + length];
        System.arraycopy(NalUnitUtil.NAL_START_CODE, 0, nal, 0, NalUnitUtil.NAL_START_CODE.length);
        data.readBytes(nal, NalUnitUtil.NAL_START_CODE.length, length);
        return nal;
    }
}
