// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.Format: the immutable format record of a
// track, with the video factory the FLV reader calls.
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public final class Format {

    public static final int NO_VALUE = -1;

    @Nullable public final String id;
    @Nullable public final String sampleMimeType;
    @Nullable public final String codecs;
    public final int bitrate;
    public final int maxInputSize;
    public final int width;
    public final int height;
    public final float frameRate;
    public final List<byte[]> initializationData;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;
    @Nullable public final Object drmInitData;

    private Format(@Nullable String id, @Nullable String sampleMimeType, @Nullable String codecs,
            int bitrate, int maxInputSize, int width, int height, float frameRate,
            @Nullable List<byte[]> initializationData, int rotationDegrees,
            float pixelWidthHeightRatio, @Nullable Object drmInitData) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.maxInputSize = maxInputSize;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.initializationData = initializationData == null
                ? Collections.<byte[]>emptyList() : initializationData;
        this.rotationDegrees = rotationDegrees == NO_VALUE ? 0 : rotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio == NO_VALUE ? 1 : pixelWidthHeightRatio;
        this.drmInitData = drmInitData;
    }

    public static Format createVideoSampleFormat(@Nullable String id, @Nullable String sampleMimeType,
            @Nullable String codecs, int bitrate, int maxInputSize, int width, int height,
            float frameRate, @Nullable List<byte[]> initializationData, int rotationDegrees,
            float pixelWidthHeightRatio, @Nullable Object drmInitData) {
        return new Format(id, sampleMimeType, codecs, bitrate, maxInputSize, width, height,
                frameRate, initializationData, rotationDegrees, pixelWidthHeightRatio, drmInitData);
    }
}
