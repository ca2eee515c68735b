/*
 * Pulls picture size out of H.264 data. unescape strips emulation prevention bytes, and parseSps
 * walks the sequence parameter set of that unescaped copy bit by bit with a BitReader, reaching
 * width, height and pixel aspect ratio. readUe decodes the Exp-Golomb numbers most SPS fields use,
 * and skipScalingList consumes scaling lists that are not needed. Every field before the wanted
 * ones must be read in exact order, since a single wrong bit count shifts all later values.
 */
package unnamed;

import java.util.Arrays;

/** Helpers for H.264 NAL units. */
public final class NalUnitUtil {

    public static final byte[] NAL_START_CODE = new byte[] {0, 0, 0, 1};

    /** aspect_ratio_idc value that gives the ratio explicitly. */
    public static final int EXTENDED_SAR = 0xFF;

    /** Pixel aspect ratios for aspect_ratio_idc values (H.264 table E-1). */
    public static final float[] ASPECT_RATIO_IDC_VALUES = new float[] {1f, 1f, 12f / 11f, 10f / 11f,
            16f / 11f, 40f / 33f, 24f / 11f, 20f / 11f, 32f / 11f, 80f / 33f, 18f / 11f, 15f / 11f,
            64f / 33f, 160f / 99f, 4f / 3f, 3f / 2f, 2f};

    private NalUnitUtil() {
    }

    /** Size of a sequence parameter set: {width, height} and the pixel width/height ratio. */
    public static final class SpsData {
        public final int width;
        public final int height;
        public final float pixelWidthHeightRatio;

        SpsData(int width, int height, float pixelWidthHeightRatio) {
            this.width = width;
            this.height = height;
            this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        }
    }

    /** Drops the emulation prevention bytes (the 3 in 0x000003) from a NAL unit. */
    public static byte[] unescape(byte[] data, int offset, int limit) {
        byte[] out = new byte[limit - offset];
        int length = 0;
        int zeros = 0;
        for (int i = offset; i < limit; i++) {
            // Two zero bytes followed by 3 mark an inserted escape byte, which is dropped; the
            // zero count restarts, so 00 00 03 01 becomes 00 00 01.
            if (zeros >= 2 && data[i] == 3) {
                zeros = 0;
                continue;
            }
            zeros = data[i] == 0 ? zeros + 1 : 0;
            out[length++] = data[i];
        }
        // The output is trimmed to the bytes kept, which is shorter by the number of escape bytes
        // removed.
        return Arrays.copyOf(out, length);
    }

    /** Parses the SPS NAL unit that starts (with its header byte) at {@code offset}. */
    public static SpsData parseSps(byte[] nal, int offset, int limit) {
        // Parsing the unescaped copy keeps escape bytes from shifting bit positions.
        BitReader data = new BitReader(unescape(nal, offset, limit));
        data.skipBits(8); // nal unit header
        int profileIdc = data.readBits(8);
        data.skipBits(16); // constraint flags, level_idc
        readUe(data); // seq_parameter_set_id
        int chromaFormatIdc = 1;
        // Only these profiles carry chroma format, bit depth and scaling matrix fields; all others
        // leave chromaFormatIdc at 1 (4:2:0).
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244
                || profileIdc == 44 || profileIdc == 83 || profileIdc == 86 || profileIdc == 118
                || profileIdc == 128 || profileIdc == 138) {
            chromaFormatIdc = readUe(data);
            if (chromaFormatIdc == 3) {
                data.skipBits(1); // separate_colour_plane_flag
            }
            readUe(data); // bit_depth_luma_minus8
            readUe(data); // bit_depth_chroma_minus8
            data.skipBits(1); // qpprime_y_zero_transform_bypass_flag
            if (data.readBit()) { // seq_scaling_matrix_present_flag
                // There are 8 lists, or 12 when chroma is 4:4:4; lists 0 to 5 are 4x4 (16
                // entries), the rest 8x8 (64).
                for (int i = 0; i < (chromaFormatIdc != 3 ? 8 : 12); i++) {
                    if (data.readBit()) {
                        skipScalingList(data, i < 6 ? 16 : 64);
                    }
                }
            }
        }
        readUe(data); // log2_max_frame_num_minus4
        int picOrderCntType = readUe(data);
        if (picOrderCntType == 0) {
            readUe(data); // log2_max_pic_order_cnt_lsb_minus4
        } else if (picOrderCntType == 1) {
            data.skipBits(1); // delta_pic_order_always_zero_flag
            // These two fields are signed, but a signed Exp-Golomb code has the same bit length as
            // an unsigned one, so readUe still consumes it correctly; the value is discarded.
            readUe(data); // offset_for_non_ref_pic (signed)
            readUe(data); // offset_for_top_to_bottom_field (signed)
            int cycle = readUe(data);
            for (int i = 0; i < cycle; i++) {
                readUe(data); // offset_for_ref_frame
            }
        }
        readUe(data); // max_num_ref_frames
        data.skipBits(1); // gaps_in_frame_num_value_allowed_flag
        int widthInMbs = readUe(data) + 1;
        int heightInMapUnits = readUe(data) + 1;
        boolean frameMbsOnly = data.readBit();
        // Without frame-only coding, map units are field pairs, so 34 map units give 68
        // macroblocks, 1088 pixels before cropping.
        int heightInMbs = (frameMbsOnly ? 1 : 2) * heightInMapUnits;
        if (!frameMbsOnly) {
            data.skipBits(1); // mb_adaptive_frame_field_flag
        }
        data.skipBits(1); // direct_8x8_inference_flag
        int width = widthInMbs * 16;
        int height = heightInMbs * 16;
        if (data.readBit()) { // frame_cropping_flag
            int left = readUe(data);
            int right = readUe(data);
            int top = readUe(data);
            int bottom = readUe(data);
            // Crop offsets count chroma samples. With chroma 1 a unit is 2 pixels each way, so a
            // frame-only 1088 height with bottom 4 becomes 1088 - 4 * 2 = 1080.
            int unitX = chromaFormatIdc == 0 || chromaFormatIdc == 3 ? 1 : 2;
            int unitY = (chromaFormatIdc == 1 ? 2 : 1) * (frameMbsOnly ? 1 : 2);
            width -= (left + right) * unitX;
            height -= (top + bottom) * unitY;
        }
        float ratio = 1f;
        // The aspect-ratio flag is read only when VUI is present; without either, the ratio stays
        // 1.
        if (data.readBit() && data.readBit()) { // vui_parameters_present, aspect_ratio_info_present
            int aspectRatioIdc = data.readBits(8);
            if (aspectRatioIdc == EXTENDED_SAR) {
                int sarWidth = data.readBits(16);
                int sarHeight = data.readBits(16);
                // A zero in either part would make the ratio 0 or infinite, so 1 is kept.
                if (sarWidth != 0 && sarHeight != 0) {
                    ratio = (float) sarWidth / sarHeight;
                }
            } else if (aspectRatioIdc < ASPECT_RATIO_IDC_VALUES.length) {
                ratio = ASPECT_RATIO_IDC_VALUES[aspectRatioIdc];
            }
        }
        return new SpsData(width, height, ratio);
    }

    /** Reads an unsigned Exp-Golomb code. */
    private static int readUe(BitReader data) {
        int leadingZeros = 0;
        while (!data.readBit()) {
            leadingZeros++;
        }
        // Bits 00101 give two leading zeros, then 01 = 1, so (1 << 2) - 1 + 1 = 4; a single 1 bit
        // gives 0.
        return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? data.readBits(leadingZeros) : 0);
    }

    private static void skipScalingList(BitReader data, int size) {
        int lastScale = 8;
        int nextScale = 8;
        for (int i = 0; i < size; i++) {
            if (nextScale != 0) {
                int code = readUe(data);
                // Maps a code to a signed delta: 1 to +1, 2 to -1, 3 to +2.
                int delta = (code % 2 == 0) ? -(code / 2) : (code + 1) / 2;
                nextScale = (lastScale + delta + 256) % 256;
            }
            // Once nextScale hits 0, no more codes are read and the remaining entries repeat
            // lastScale.
            lastScale = nextScale == 0 ? lastScale : nextScale;
        }
    }
}
