package unnamed;

import java.io.IOException;

/**
 * Media input read front to back. Reads and skips consume bytes; a peek reads ahead of the read
 * position without consuming, and reads and skips start again at the read position.
 */
public interface StreamInput {

    /** The length of the input in bytes, or -1 if it is not known. */
    long getLength();

    long getPosition();

    void readFully(byte[] target, int offset, int length) throws IOException, InterruptedException;

    /** Skips up to {@code length} bytes and returns how many were skipped, or -1 at the end. */
    int skip(int length) throws IOException, InterruptedException;

    void skipFully(int length) throws IOException, InterruptedException;

    /**
     * Reads ahead of the read position into {@code target}. Returns false if the input ended
     * before any byte could be peeked and {@code allowEndOfInput} is true.
     */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException, InterruptedException;
}
