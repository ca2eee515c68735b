// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.Format: the immutable format record of a
// track, with the video factory the FLV reader calls.
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public final class Format {

    public static final int NO_VALUE = -1;

    @Nullable public final String sampleMimeType;
    public final int width;
    public final int height;
    public final List<byte[]> initializationData;
    public final float pixelWidthHeightRatio;

    private Format(@Nullable String sampleMimeType, int width, int height,
            @Nullable List<byte[]> initializationData, float pixelWidthHeightRatio) {
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
        this.initializationData = initializationData == null
                ? Collections.<byte[]>emptyList() : initializationData;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio == NO_VALUE ? 1 : pixelWidthHeightRatio;
    }

    public static Format createVideoSampleFormat(@Nullable String id, @Nullable String sampleMimeType,
            @Nullable String codecs, int bitrate, int maxInputSize, int width, int height,
            float frameRate, @Nullable List<byte[]> initializationData, int rotationDegrees,
            float pixelWidthHeightRatio, @Nullable Object drmInitData) {
        // Keeps only the MIME type, size, initialization data and pixel ratio, while ExoPlayer's
        // Format also stores the id, codecs, bitrate, frame rate and rotation passed here.
        return new Format(sampleMimeType, width, height, initializationData, pixelWidthHeightRatio);
    }
}
