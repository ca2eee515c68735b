/*
 * Keeps a byte offset plus a bit offset within that byte, so reads can cross byte boundaries.
 */
package unnamed;

/** Reads bits, most significant first, from a byte array. */
public final class BitReader {

    public byte[] data;

    private int byteOffset;
    private int bitOffset;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public void setPosition(int bytePosition) {
        byteOffset = bytePosition;
        bitOffset = 0;
    }

    public boolean readBit() {
        return readBits(1) == 1;
    }

    /** Reads up to 32 bits as an int. */
    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            // Bits count from the top: at bitOffset 0 the shift is 7, which takes the highest bit.
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            skipBits(1);
        }
        return value;
    }

    public void skipBits(int numBits) {
        // At bitOffset 6, skipping 5 gives 11 bits, so the reader moves one byte on and bitOffset
        // becomes 3.
        int bits = bitOffset + numBits;
        byteOffset += bits / 8;
        bitOffset = bits % 8;
    }
}
