/*
 * Loads a native library when the class initializes, then fills a regex field and a set of string
 * constants from a static native method; the other methods are implemented natively.
 */
package unnamed;

import com.glew.bridge.GlewNative;

import java.util.Properties;
import java.util.regex.Pattern;

public class NativeConfig {
    static {
        // Native setup before the values below are computed.
        GlewNative.load(116);
    }
    private final Properties properties = new Properties();
    /**
     * Objects.toString turns a null native result into an empty string, so Pattern.compile never
     * gets null; as an instance field it is set after class initialization, when the library is
     * already loaded.
     */
    private final Pattern pattern = Pattern.compile(java.util.Objects.toString(l1lL1l1l11l1l(new byte[]{}, new byte[]{}), ""));
    private native void iiIiIiIii11iIiiIi(String value);

    private static native byte[] iiIiIiIii11iIiiIi(byte[] data, byte[] key);

    public static native String l1lL1l1l11l1l(byte[] data, byte[] key);

    public native String l1lL1l1l11l1l(String value);

    public native String l1lL1l1l11l1l(String value, String other);

    public native void l1lL1l1l11l1l();

    /**
     * Static initializers run in source order after the static block above, so every native call
     * in these constants happens after the library load.
     */
    public static final String encodedKey1 = l1lL1l1l11l1l(new byte[]{}, new byte[]{});
    public static final String encodedKey2 = l1lL1l1l11l1l(new byte[]{},
            new byte[]{});
    public static final String encodedKey3 = l1lL1l1l11l1l(new byte[]{},
            new byte[]{});
    public static final String encodedKey4 = l1lL1l1l11l1l(new byte[]{},
            new byte[]{});
    public static final String encodedKey5 = l1lL1l1l11l1l(new byte[]{},
            new byte[]{});
    public static final String encodedKey6 = l1lL1l1l11l1l(new byte[]{},
            new byte[]{});
    public static final String encodedKey7 = l1lL1l1l11l1l(new byte[]{},
            new byte[]{});
    public static final String encodedKey8 = l1lL1l1l11l1l(new byte[]{}, new byte[]{});
    private static final String encodedKey9 = l1lL1l1l11l1l(new byte[]{},
            new byte[]{});
    private static final String encodedKey10 = l1lL1l1l11l1l(new byte[]{},
            new byte[]{});
}
