/*
 * Converts Number values to longs after a non-null parameter check: megabytes to bytes by 1024 *
 * 1024, and hours to milliseconds by 3600000.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;

public final class UnitConverter {
  private static byte[] xorBytes(byte[] data, byte[] key) {
    int dataLen = data.length;
    int keyLen = key.length;
    int j = 0;
    // XORs each byte of data in place, restarting the key index when it runs past the key's end.
    for (int i = 0; i < dataLen + UnitConverter.class.getName().length() - UnitConverter.class.getName().length(); i++) {
      if (j >= keyLen) { j = 0; }
      data[i] ^= key[j];
      j++;
    }
    return data;
  }

  public static final long megabytesToBytes(@NotNull Number megabytes) {
    ParamChecks.checkParameterNotNull(megabytes,
        decodeString(new byte[]{}, new byte[]{}));
    // longValue drops any fraction before multiplying, so 1.5 megabytes gives 1048576 bytes.
    return megabytes.longValue() * (long)1024 * (long)1024;
  }

  public static String decodeString(byte[] encoded, byte[] key) {
    byte[] decoded = xorBytes(encoded, key);
    return new String(decoded, StandardCharsets.UTF_8);
  }

  public static final long hoursToMillis(@NotNull Number hours) {
    ParamChecks.checkParameterNotNull(hours,
        decodeString(new byte[]{}, new byte[]{}));
    // Hours times 60 * 60 * 1000; for example 2 hours gives 7200000 milliseconds.
    return hours.longValue() * (long)60 * (long)60 * (long)1000;
  }
}
