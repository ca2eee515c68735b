/*
 * Turns video tag bodies into AVC samples. parseHeader reads the codec and frame-type byte and
 * must run before parsePayload for the same tag, because parsePayload uses the frameType it
 * stores. The first config packet publishes the track Format and sets the NAL length-field size.
 * Later frame packets rewrite each length-prefixed NAL unit as a four-byte start code plus payload
 * and commit one sample. Frame packets that arrive before any config are dropped.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class AvcTrackRenderer extends TagPayloadReader {
    public static final int TYPE_FRAME = 1;
    public static final int TYPE_CONFIG = 0;
    public static final int TYPE_SAMPLE = 1;
    public static final int TYPE_IDR = 5;
    public static final int CODEC_AVC = 7;

    /**
     * Holds the start code; it is rewound and re-sent before every NAL unit.
     */
    public final ParsableBuffer nalScratch;
    /**
     * Four-byte window into which the shorter length field is right-aligned.
     */
    public final ParsableBuffer nalLengthScratch;

    public boolean configured;
    public int nalLengthSize;
    public int frameType;


    public AvcTrackRenderer(TrackOutput output) {
        super(output);
        nalScratch = new ParsableBuffer(NalUnitUtil.NAL_START_CODE);
        nalLengthScratch = new ParsableBuffer(4);
    }

    @Override
    public void seek() {}

    @Override
    public boolean parseHeader(ParsableBuffer data) throws TagPayloadReader.UnsupportedFormatException {
        // For example, header 0x17 gives type 1 and codec 7; any other codec nibble throws.
        int header = data.readUnsignedByte();
        int type = (header >> 4) & 0xF;
        int codecId = header & 0xF;
        if (codecId != CODEC_AVC) {
            throw new TagPayloadReader.UnsupportedFormatException("Video format not supported: " + codecId);
        }
        frameType = type;
        return type != TYPE_IDR;
    }

    @Override
    public void parsePayload(ParsableBuffer data, long timeUs) throws ParserException {
        int packetType = data.readUnsignedByte();
        // The 24-bit offset is in milliseconds: timeUs 1,000,000 with offset 40 gives 1,040,000.
        long apparentTime = timeUs + (data.readInt24() * 1000L);

        // The configured flag makes repeated config packets no-ops, so the first Format stays in
        // effect.
        if (packetType == TYPE_CONFIG && !configured) {
            ParsableBuffer config = new ParsableBuffer(new byte[data.bytesLeft()]);
            data.readBytes(config.data, 0, data.bytesLeft());
            AvcConfig avcConfig = AvcConfig.parse(config);
            nalLengthSize = avcConfig.nalUnitLengthFieldLength;
            Format format = Format.createVideoSampleFormat(null, "video/avc", null, -1,
                    -1, avcConfig.width, avcConfig.height, -1.0F, avcConfig.initializationData,
                    -1, avcConfig.pixelWidthHeightRatio, null);
            output.format(format);
            configured = true;
        } else if (packetType == TYPE_FRAME && configured) {
            byte[] nalLengthData = nalLengthScratch.data;
            nalLengthData[0] = 0;
            nalLengthData[1] = 0;
            nalLengthData[2] = 0;
            // Right-aligns the length bytes: with nalLengthSize 2 they land in slots 2 and 3 while
            // slots 0 and 1 stay zero.
            int nalLengthSizeSurplus = 4 - nalLengthSize;
            int bytesWritten = 0;
            // Replace each length-prefixed NAL unit with a start code followed by its payload.
            while (data.bytesLeft() > 0) {
                data.readBytes(nalLengthScratch.data, nalLengthSizeSurplus, nalLengthSize);
                nalLengthScratch.setPosition(0);
                int nalLength = nalLengthScratch.readUnsignedIntToInt();
                nalScratch.setPosition(0);
                output.sampleData(nalScratch, 4);
                bytesWritten += 4;
                output.sampleData(data, nalLength);
                bytesWritten += nalLength;
            }
            // The sample size counts the start codes too, so NAL units of 10 and 20 bytes give 38.
            // The flag is 1 only for frame type TYPE_SAMPLE.
            output.sampleMetadata(apparentTime, frameType == TYPE_SAMPLE ? 1 : 0, bytesWritten, 0, null);
        }
    }
}
