/*
 * Exposes a set of native entry points and, when the class loads, fills private static state from
 * them. Class initialization runs in source order: the bridge is initialized, the lowercased
 * device manufacturer is computed, then a class is loaded by a natively produced name, forty-one
 * strings are resolved, and a public one-String-argument method of that class is looked up. Most
 * members are native methods with no Java body, so their results come entirely from the native
 * side.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.glew.bridge.GlewNative;

import java.lang.reflect.Method;

public class NativeHelper {

	static {
		// This is the first static block, so it runs before every field initializer and before the
		// second static block, including their calls into the native l1lL1l1l11l1l overloads.
		GlewNative.init(160);
	}
	
	private static final String manufacturer = Build.MANUFACTURER;
    /**
     * TextUtils.isEmpty treats both null and "" as empty, and only then is the native fallback
     * used. toLowerCase here follows the default locale.
     */
    private static String manufacturerLowerCase = !TextUtils.isEmpty(manufacturer) ?
    		manufacturer.toLowerCase() :
            NativeHelper.l1lL1l1l11l1l(new byte[] {}, new byte[] {});
    
	/**
	 * This initializer appears before the static block that assigns the field, so the explicit
	 * null runs first and cannot overwrite the value set there.
	 */
	private static Class cachedClass = null;
	
	/**
	 * This stays null unless every step of the second static block succeeds, because getMethod is
	 * the last call in the try.
	 */
	private static Method lookupMethod = null;
	
	public static final int CONST_VALUE_0 = 0;
	
	public static final int CONST_VALUE_1 = 1;
	
	public static final int CONST_VALUE_2 = 2;
	
	public static final int CONST_VALUE_3 = 3;
	
	public static final int CONST_VALUE_4 = 4;
	
	public static final int CONST_VALUE_5 = 5;
	
	public static final int CONST_VALUE_6 = 6;
	
	public static final int CONST_VALUE_7 = 7;
	
	public static final int CONST_VALUE_8 = 8;
	
	public static final int CONST_VALUE_9 = 9;
	
	public static final int CONST_VALUE_10 = 10;
	
	public static final int CONST_VALUE_11 = 11;
	
	public static final int CONST_VALUE_12 = 12;
	
	public static final int CONST_VALUE_13 = 13;
	
	public static final int CONST_VALUE_14 = 14;
	
	public static final int CONST_VALUE_15 = 15;
	
	public static final int CONST_VALUE_999 = 999;
	
	/**
	 * The forty-one strings are assigned one at a time in numeric order. After a failure, a
	 * leading run of them is set and the rest stay null.
	 */
	private static String textValue01;

	private static String textValue02;

	private static String textValue03;

	private static String textValue04;

	private static String textValue05;

	private static String textValue06;

	private static String textValue07;

	private static String textValue08;

	private static String textValue09;

	private static String textValue10;

	private static String textValue11;

	private static String textValue12;

	private static String textValue13;

	private static String textValue14;

	private static String textValue15;

	private static String textValue16;

	private static String textValue17;

	private static String textValue18;

	private static String textValue19;

	private static String textValue20;

	private static String textValue21;

	private static String textValue22;

	private static String textValue23;

	private static String textValue24;

	private static String textValue25;

	private static String textValue26;

	private static String textValue27;

	private static String textValue28;

	private static String textValue29;

	private static String textValue30;

	private static String textValue31;

	private static String textValue32;

	private static String textValue33;

	private static String textValue34;

	private static String textValue35;

	private static String textValue36;

	private static String textValue37;

	private static String textValue38;

	private static String textValue39;

	private static String textValue40;

	private static String textValue41;

	// Values are decoded natively; an exception leaves the remaining ones unset.
	static {
		// Only Exception is caught, so an Error such as UnsatisfiedLinkError from a native call
		// still propagates and fails class initialization. A caught exception is dropped silently.
		// If Class.forName fails, every field assigned here stays null.
		try {
			// The chained assignment stores the loaded class both in the local used by getMethod
			// and in cachedClass.
			Class targetClass = cachedClass = Class.forName(l1lL1l1l11l1l(new byte[] {}, new byte[] {}));
			// The method name is resolved before the text values but is used only after all of
			// them have been assigned.
			String methodName = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue01 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue02 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue03 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue04 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue05 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue06 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue07 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue08 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue09 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue10 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue11 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue12 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue13 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue14 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue15 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue16 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue17 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue18 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue19 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue20 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue21 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue22 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue23 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue24 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue25 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue26 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue27 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue28 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue29 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue30 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue31 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue32 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue33 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue34 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue35 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue36 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue37 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue38 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue39 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue40 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			textValue41 = l1lL1l1l11l1l(new byte[] {}, new byte[] {});
			// getMethod finds only public methods, inherited ones included, whose single parameter
			// is exactly String. A NoSuchMethodException lands in the catch with the text values
			// already set.
			lookupMethod = targetClass.getMethod(methodName, String.class);
		} catch (Exception e) {}
	}

    /**
     * This private variant returns bytes for two byte arrays. Java does not allow overloading on
     * return type alone, so it cannot share its name with the public String-returning byte-array
     * overload.
     */
    private static native byte[] iiIiIiIii11iIiiIi(byte[] data, byte[] key);

    /**
     * These parameterless int natives return numbers whose meaning is defined only on the native
     * side.
     */
    public static native int iiIiIiIii11iIiiIi();

    public static native int nnNmnnmmmmmnn();

    public static native int l1lL1l1l11l1l(Context context);

    public static native String l1lL1l1l11l1l();

    public static native String iiIiI1iiI111iI();

    public static native String mnmmmMmnmMmMnnm();

    public static native String nnNmmmnnNmmmmn();

    /**
     * These parameterless boolean natives decide their results entirely in native code, and the
     * Java side adds no logic around them.
     */
    public static native boolean i11iiiIiIii1i1();

    public static native boolean i1i1i1iI1i1ii();

    public static native boolean i1ii11iiI111();
    
    public static native boolean i1iiI111iIiIiIiIi();

    public static native boolean iiIiIiiIiIiIiiiIiI1();

    public static native boolean iiIii11iIi1iI();

    public static native boolean l111lllL1llL1();

    public static native boolean l1lll1ll1lll1();
    
    public static native boolean l1lllLlLlLlllLlLll();
    
    public static native boolean llL1l1lLlllLlll();
    
    public static native boolean llL1lL1llL1lLlL1l();
    
    public static native boolean llL1lLl1l1lLll();
    
    public static native boolean llLlLlLlL111ll1l();
    
    public static native boolean mnnmmmmmnnmn();
    
    public static native boolean nmmmmnnNmnNnnNm();
    
    public static native boolean nmnNmnmnnNnmm();
    
    public static native boolean nmnNmnnnmnmnNnN();
    
    public static native boolean nmnmmnnm();
    
    public static native boolean nmnnmmnNnNnNnNnNmnN();
    
    public static native boolean nnNnNmnnNnNnNnmnN();
    
    public static native boolean oOOOooOOoOOoOOOoOOo();
    
    public static native boolean oOOoOoOoOoOOOoOooOoOoO();
    
    public static native boolean oOOooOOOoooOOoooo();
    
    public static native boolean oOoOoooOOOOoOooOOo();
    
    /**
     * The overloads of l1lL1l1l11l1l differ only by parameter types: none, a Context, one String,
     * two Strings, two byte arrays, or a Context, String and int. The compiler picks among them
     * from the argument types at each call.
     */
    public static native String l1lL1l1l11l1l(String value);

    public static native String l1lL1l1l11l1l(String first, String second);

    /**
     * Every call in the static initializers uses this overload and passes two empty arrays.
     */
    public static native String l1lL1l1l11l1l(byte[] data, byte[] key);

    /**
     * This private overload takes a Context, a String and an int mode. Being private, it cannot be
     * called from other Java classes.
     */
    private static native boolean l1lL1l1l11l1l(Context context, String value, int mode);
}
