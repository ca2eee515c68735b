/*
 * Static logging front end over android.util.Log. Each public error, warn, info, debug, verbose
 * and wtf overload maps to a fixed priority and routes through log, which drops everything while
 * debugEnabled is false. Overloads without a tag use the class-wide TAG, and every tag gets a
 * decoded prefix before printing. decrypt XORs a byte array with a repeating key and reads the
 * result as UTF-8.
 */
package unnamed;

import android.util.Log;

import java.nio.charset.StandardCharsets;

public final class AppLog {

    /**
     * Priority values passed straight to Log.println; they follow the android.util.Log priority
     * numbering.
     */
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_ASSERT = 7;
    /**
     * Public and mutable, so any caller can silence all output at runtime; log reads it on every
     * call.
     */
    public static boolean debugEnabled = true;
    private static String TAG = decrypt(new byte[]{},new byte[]{});
    private static boolean logEnabled;

    /**
     * Blocks instantiation, including through reflection, because the class holds only static
     * helpers.
     */
    private AppLog() {
        throw new UnsupportedOperationException(decrypt(new byte[]{},new byte[]{}));
    }

    /**
     * XORs array in place and returns that same array. The key index restarts at 0 once it reaches
     * the key length, so a 3-byte key covers a 7-byte array as k0 k1 k2 k0 k1 k2 k0.
     */
    private static byte[] xor(byte[] array,byte[] key){
        final int length = array.length;
        final int keyLength = key.length;
        int j=0;
        for (int i=0;i<length+AppLog.class.getName().length()-AppLog.class.getName().length();i++,j++){
            if (j>=keyLength) j=0;
            array[i]^=key[j];
        }
        return array;
    }

    public static void error(String message) {
        log(LEVEL_ERROR,TAG,message);
    }

    public static void debug(String msg) {
        log(LEVEL_DEBUG,TAG,msg);
    }

    public static void verbose(String s) {
        log(LEVEL_VERBOSE,TAG,s);
    }

    public static void wtf(String tag, String msg) {
        log(LEVEL_ASSERT,tag,msg);
    }

    /**
     * The input array is overwritten by xor, so callers must not reuse it afterwards.
     */
    public static String decrypt(byte[] encrypted, byte[] keyBytes){
        final byte[] array = xor(encrypted,keyBytes);
        return new String(array,StandardCharsets.UTF_8);
    }

    public static void error(String tag,String message) {
        log(LEVEL_ERROR,tag,message);
    }

    private static void log(int level,String tag, String message) {
        if (!debugEnabled) return;
        // String.valueOf turns a null message into the text null instead of throwing.
        Log.println(level,decrypt(new byte[]{},new byte[]{})+tag,String.valueOf(message));
    }

    public static void info(String tag, String message) {
        log(LEVEL_INFO,tag,message);
    }

    public static void debug(String tag, String message) {

        log(LEVEL_DEBUG,tag,message);
    }

    public static void verbose(String tag, String msg) {
        log(LEVEL_VERBOSE,tag,msg);
    }

    public static void wtf(String s) {
        log(LEVEL_ASSERT,TAG,s);
    }

    public static void warn(String msg) {

        log(LEVEL_WARN,TAG,msg);
    }

    public static void warn(String tag, String msg) {

        log(LEVEL_WARN,tag,msg);
    }

    public static void info(String message) {
        log(LEVEL_INFO,TAG,message);
    }

}
