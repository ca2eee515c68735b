/*
 * Performs raw RSA arithmetic with no padding. rsaPublicDecrypt reads the input as an unsigned
 * integer and requires it to be below the modulus. It raises the value to the public exponent mod
 * the modulus and writes the result as big-endian bytes exactly as long as the modulus.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;

public final class RsaUtils {
    public static final SecureRandom random = new SecureRandom();

    public static BigInteger toPositiveBigInteger(byte[] input, BigInteger modulus) throws BadPaddingException {
        // Signum 1 reads {0xFF} as 255 rather than -1; a value equal to the modulus is rejected as
        // well.
        BigInteger result = new BigInteger(1, input);
        if (result.compareTo(modulus) >= 0) {
            throw new BadPaddingException("Message is larger than modulus");
        }
        return result;
    }

    public static byte[] rsaPublicDecrypt(byte[] input, RsaPublicKey key) throws BadPaddingException {
        return rsaModPow(input, key.getModulus(), key.getExponent());
    }

    public static byte[] copyRange(byte[] input, int offset, int length) {
        // Returns the input array itself, not a copy, when the range covers all of it.
        if (offset == 0 && length == input.length) {
            return input;
        }
        byte[] result = new byte[length];
        System.arraycopy(input, offset, result, 0, length);
        return result;
    }

    public static int byteLength(BigInteger value) {
        int bits = value.bitLength();
        // Rounds up to whole bytes: a 2048-bit modulus gives 256, and 9 bits gives 2.
        return (bits + 7) >> 3;
    }

    public static byte[] rsaModPow(byte[] msg, BigInteger modulus, BigInteger exp) throws BadPaddingException {
        BigInteger m = toPositiveBigInteger(msg, modulus);
        BigInteger c = m.modPow(exp, modulus);
        int length = byteLength(modulus);
        // c is below the modulus, so it always fits the modulus length and this never returns
        // null.
        return toFixedLengthBytes(c, length);
    }

    // Strips a leading sign byte or left-pads with zeros; null if the value is too long.
    public static byte[] toFixedLengthBytes(BigInteger i, int length) {
        byte[] bytes = i.toByteArray();
        int bytesLength = bytes.length;
        if (bytesLength == length) {
            return bytes;
        }
        int start = 0;
        // With length 4, 0x80000000 gives {0,0x80,0,0,0}; the sign byte is dropped.
        if (bytesLength == length + 1 && bytes[0] == 0) {
            bytesLength--;
            start = 1;
        } else if (bytesLength < length) {
            byte[] padded = new byte[length];
            System.arraycopy(bytes, 0, padded, length - bytesLength, bytesLength);
            return padded;
        } else {
            return null;
        }
        byte[] res = new byte[length];
        System.arraycopy(bytes, start, res, 0, bytesLength);
        return res;
    }

}
