package unnamed;

import android.media.AudioFormat;
import android.os.Build;

/** Small helpers of the media code. */
public final class ByteTools {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private ByteTools() {
    }

    /** Whether the encoding is linear PCM. */
    public static boolean isEncodingPcm(int encoding) {
        return encoding == AudioFormat.ENCODING_PCM_8BIT
                || encoding == AudioFormat.ENCODING_PCM_16BIT
                || encoding == AudioFormat.ENCODING_PCM_FLOAT
                || encoding == AudioFormat.ENCODING_PCM_24BIT_PACKED
                || encoding == AudioFormat.ENCODING_PCM_32BIT;
    }

    /** The big-endian int of a code of up to four characters. */
    public static int parseCode(String code) {
        Assertions.checkArgument(code.length() <= 4);
        int result = 0;
        for (int i = 0; i < code.length(); i++) {
            result = (result << 8) | code.charAt(i);
        }
        return result;
    }
}
