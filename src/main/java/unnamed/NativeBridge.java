/*
 * Declares native entry points whose behaviour lives in native code, and runs GlewNative.init with
 * a different integer in each static initializer. Static initializers run in textual order, so for
 * NativeBridge the first init call happens before decodedValue is computed by a native call, and
 * the second one after it. The constructor is private, so instances come only from the static
 * native factory. KeyHelper checks in its constructor that both bit indexes lie in 0 to 31 before
 * storing them.
 */
package unnamed;

import android.content.Context;
import android.view.Display;

import com.glew.bridge.GlewNative;

public class NativeBridge {

    static {
        GlewNative.init(0xab);
    }

    /**
     * Computed once during class initialization, after the first GlewNative.init call above.
     */
    static final String decodedValue=l1lL1l1l11l1l(new byte[0],new byte[0]);


    public static native boolean iiIiIiIii11iIiiIi(Context context, String permission);

    private static native byte[] iiIiIiIii11iIiiIi(byte[] first,byte[] second);

    private static native Display l1lL1l1l11l1l(Context context, String permission);

    public static native String l1lL1l1l11l1l( byte[] first, byte[] second);


    private static volatile NativeBridge instance;

    static {
        GlewNative.init(179);
    }

    private NativeBridge() {
    }

    public static native NativeBridge iiIiIiIii11iIiiIi();

    public native Long l1lL1l1l11l1l();

    public static class KeyHelper {

        private long minValue = 0;
        private long maxValue = -1;
        private long lowBit;
        private long highBit;

        static {
            GlewNative.init(225);
        }

        private KeyHelper(long lowBit, long highBit) {
            // 0x1f is 31, so each index must be a bit position within a 32-bit int; a value
            // outside 0 to 31 throws with a message produced by the native string method.
            if (lowBit > 0x1f || lowBit < 0) {
                throw new IllegalArgumentException(l1lL1l1l11l1l(new byte[]{}, new byte[]{}));
            }

            if (highBit > 0x1f || highBit < 0) {
                throw new IllegalArgumentException(l1lL1l1l11l1l(new byte[]{}, new byte[]{}));
            }
            this.lowBit = lowBit;
            this.highBit = highBit;
        }

        private native long iiIiIiIii11iIiiIi();

        private static native byte[] iiIiIiIii11iIiiIi(byte[] data1, byte[] data2);

        private native long l1lL1l1l11l1l();

        public static native String l1lL1l1l11l1l(byte[] dimenArray, byte[] colorArray);

        /**
         * synchronized makes calls on one KeyHelper instance run one at a time, including the
         * native part.
         */
        public synchronized native long mnmmmMmnmMmMnnm();
    }
}
