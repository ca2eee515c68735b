/*
 * Derives a key from two strings, decrypts Base64 text with a Cipher and reads the plaintext as
 * JSON. It also hashes the package name joined with a secret, and hashes the first signing
 * certificate. verifySignature and decryptToJson share the path buildKey, then decrypt, then
 * JSONObject; the first compares one field with a fixed string, the second returns the whole
 * object. Algorithm names, the hex format string and the compared field all come from
 * decodeString, which XORs a byte array with a repeating key and reads it as UTF-8. Failures give
 * false, an empty JSONObject or null rather than an exception.
 */
package unnamed;

import android.util.Base64;

import com.zentevan.enttrace.init.App;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CryptoUtil {
    private static final String FIRST_DECODED = decodeString(new byte[]{},
            new byte[]{});
    private static final String SECOND_DECODED = decodeString(new byte[]{},
            new byte[]{});

    /**
     * KEY_LENGTH / 4 is 64, the character length buildKey forces. hexToBytes turns 64 hex
     * characters into 32 bytes, which is 256 bits.
     */
    private static final int KEY_LENGTH = 256;

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The bound reduces to data.length, so every data byte is XORed exactly once. k wraps to 0
        // at the key's end: 5 data bytes with a 2-byte key use key indices 0, 1, 0, 1, 0. The
        // input array itself is changed and then returned.
        while (i < CryptoUtil.class.getName().length() + dataLength - CryptoUtil.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    /**
     * Each pair of characters becomes one byte: the high digit shifted left by 4 plus the low
     * digit, so "1f" gives 16 + 15 = 31. A string of odd length throws
     * StringIndexOutOfBoundsException at charAt(i + 1).
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() == 0) {
            return new byte[0];
        }
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length(); i += 2) {
            result[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return result;
    }

    /**
     * Removes the decoded pattern's matches from key1 and appends key2. It then appends the
     * decoded filler once per missing character below 64. A 60-character key gets 4 appends.
     */
    public static String buildKey(String key1, String key2) {
        String keyPart = key1.replaceAll(decodeString(new byte[]{},
                new byte[]{}), "");
        String key = keyPart + key2;
        if (key.length() < KEY_LENGTH / 4) {
            for (int n = key.length(); n < KEY_LENGTH / 4; n++) {
                key += decodeString(new byte[]{},
                        new byte[]{});
            }
        }
        // This also trims a key that was already longer than 64, and any overshoot when the filler
        // is longer than one character.
        if (key.length() > KEY_LENGTH / 4) {
            key = key.substring(0, KEY_LENGTH / 4);
        }
        return key;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Hashes the package name followed by secretKey and returns the digest as lowercase-free hex
     * via toHex. getBytes uses the platform default charset. It returns null only when the digest
     * algorithm is unavailable.
     */
    public static String computePackageHash(String secretKey) {
        try {
            String rawKey = App.appContext.getPackageName() + secretKey;
            MessageDigest digest = MessageDigest.getInstance(decodeString(new byte[]{},
                    new byte[]{}));
            digest.update(rawKey.getBytes());
            byte[] hashBytes = digest.digest();
            return toHex(hashBytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * derivedKey is read as hex, so the 64-character key from buildKey yields 32 key bytes.
     * cipherText is Base64-decoded before doFinal and the result is read as UTF-8. Every failure
     * propagates to the caller.
     */
    public static String decrypt(String cipherText, String derivedKey) throws Exception {
        SecretKeySpec secret = new SecretKeySpec(
                hexToBytes(derivedKey),
                decodeString(new byte[]{}, new byte[]{})
        );
        Cipher cipher = Cipher.getInstance(decodeString(new byte[]{},
                new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, secret);
        byte[] decryptedBytes = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Masking with 0xFF makes negative bytes format as 0 to 255 instead of as sign-extended ints.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(decodeString(new byte[]{},
                    new byte[]{}), b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Returns true only when decryption, JSON parsing and the field lookup all succeed and the
     * field equals the expected string. Any exception, such as a wrong key, bad padding or a
     * missing field, prints a stack trace and yields false.
     */
    public static Boolean verifySignature(String encrypted, String part1, String part2) {
        try {
            decodeString(new byte[]{},
                    new byte[]{});
            String derivedKey = buildKey(part1, part2);
            String decryptedText = decrypt(encrypted, derivedKey);
            decodeString(new byte[]{},
                    new byte[]{});
            JSONObject jsonObject = new JSONObject(decryptedText);
            String fieldValue = jsonObject.getString(decodeString(new byte[]{},
                    new byte[]{}));
            if (decodeString(new byte[]{},
                    new byte[]{}).equals(fieldValue)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns an empty JSONObject on any failure, so callers cannot tell a failed decryption from
     * an empty payload.
     */
    public static JSONObject decryptToJson(String encrypted, String part1, String part2) {
        try {
            decodeString(new byte[]{},
                    new byte[]{});
            String derivedKey = buildKey(part1, part2);
            String decryptedKey = decrypt(encrypted, derivedKey);
            decodeString(new byte[]{},
                    new byte[]{});
            return new JSONObject(decryptedKey);
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /** MD5 hex of the app's first signing certificate; null when the package lists none. */
    public static String getSignature() {
        try {
            // Any exception, such as the package not being found, also returns null, the same as
            // when no signatures are listed.
            android.content.pm.Signature[] signatures = App.appContext.getPackageManager()
                    .getPackageInfo(App.appContext.getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            return FileNameUtil.md5Hex(signatures[0].toByteArray());
        } catch (Exception e) {
            return null;
        }
    }
}
