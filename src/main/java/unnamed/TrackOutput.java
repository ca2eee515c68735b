package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

/** Receives the format and the samples of one track. */
public interface TrackOutput {

    /** Sample flag of a keyframe. */
    int FLAG_KEY_FRAME = 1;

    void format(Format format);

    /** Takes {@code length} bytes of sample data from {@code data}. */
    void sampleData(ParsableBuffer data, int length);

    /**
     * Ends a sample: its time, flags, size, the number of bytes written after it, and its
     * encryption data if any.
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset, @Nullable byte[] cryptoData);
}
