package unnamed;

import android.content.Context;
import android.view.Display;

import com.glew.bridge.GlewNative;

public class NativeBridge {

    static {
        GlewNative.init(0xab);
    }

    static final String decodedValue=l1lL1l1l11l1l(new byte[0],new byte[0]);


    public static native boolean iiIiIiIii11iIiiIi(Context context, String permission);

    private static native byte[] iiIiIiIii11iIiiIi(byte[] first,byte[] second);

    private static native Display l1lL1l1l11l1l(Context context, String permission);

    public static native String l1lL1l1l11l1l( byte[] first, byte[] second);
}
