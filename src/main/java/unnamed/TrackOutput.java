package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

/** Receives the format and the samples of one track. */
public interface TrackOutput {

    void format(Format format);

    /** Takes {@code length} bytes of sample data from {@code data}. */
    void sampleData(ParsableBuffer data, int length);

    /**
     * Ends a sample: its time, flags (1 = keyframe), size, the number of bytes written after it, and its
     * encryption data if any.
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset, @Nullable byte[] cryptoData);
}
