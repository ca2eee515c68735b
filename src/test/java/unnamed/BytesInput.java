/*
 * StreamInput over an in-memory array with separate read and peek positions. Any read or skip
 * moves the peek position back to the read position, while a peek advances only the peek position.
 * getLength reports -1 when the length is hidden.
 */
package unnamed;

import java.io.EOFException;

/** A StreamInput over bytes the test builds; its length can be hidden. */
final class BytesInput implements StreamInput {
    private final byte[] data;
    private final boolean lengthKnown;
    private int position;
    private int peekPosition;

    BytesInput(byte[] data, boolean lengthKnown) {
        this.data = data;
        this.lengthKnown = lengthKnown;
    }

    public long getLength() {
        return lengthKnown ? data.length : -1;
    }

    public long getPosition() {
        return position;
    }

    /**
     * Throws without consuming anything when fewer than length bytes remain.
     */
    public void readFully(byte[] target, int offset, int length) throws EOFException {
        if (position + length > data.length) {
            throw new EOFException();
        }
        System.arraycopy(data, position, target, offset, length);
        skip(length);
    }

    public int skip(int length) {
        int skipped = Math.min(length, data.length - position);
        position += skipped;
        peekPosition = position;
        // -1 only marks the end of input, when nothing was skipped although bytes were asked for;
        // e.g. skip(5) at the end gives -1, while skip(0) gives 0.
        return skipped == 0 && length > 0 ? -1 : skipped;
    }

    public void skipFully(int length) throws EOFException {
        // Reads into a throwaway buffer so it shares readFully's end-of-input check.
        readFully(new byte[length], 0, length);
    }

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        if (peekPosition + length > data.length) {
            // Returns false only when the peek sits exactly at the end and the caller allows that;
            // a partial peek always throws.
            if (allowEndOfInput && peekPosition == data.length) {
                return false;
            }
            throw new EOFException();
        }
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
        return true;
    }
}
