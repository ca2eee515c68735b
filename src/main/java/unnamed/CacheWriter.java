package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in counter mode at any position of a stream, transforming bytes in place. The counter block
 * is the 64-bit nonce followed by the 64-bit block number. Encrypting and decrypting are the same
 * operation in this mode.
 */
public final class CacheWriter {

    private static final int BLOCK = 16;

    private final Cipher cipher;
    private final long nonce;
    private final byte[] keyStream = new byte[BLOCK];
    private long position;
    private long keyStreamBlock = -1;

    /**
     * @param mode {@link Cipher#ENCRYPT_MODE} or {@link Cipher#DECRYPT_MODE}
     * @param offset the stream position of the first byte to be written
     */
    public CacheWriter(int mode, byte[] key, long nonce, long offset) {
        Assertions.checkArgument(mode == Cipher.ENCRYPT_MODE || mode == Cipher.DECRYPT_MODE);
        try {
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        this.nonce = nonce;
        this.position = offset;
    }

    /** Transforms {@code length} bytes of {@code data} in place. */
    public void write(byte[] data, int offset, int length) {
        for (int i = offset; i < offset + length; i++, position++) {
            long block = position / BLOCK;
            if (block != keyStreamBlock) {
                byte[] counter = ByteBuffer.allocate(BLOCK).putLong(nonce).putLong(block).array();
                try {
                    cipher.doFinal(counter, 0, BLOCK, keyStream, 0);
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
                keyStreamBlock = block;
            }
            data[i] ^= keyStream[(int) (position % BLOCK)];
        }
    }
}
