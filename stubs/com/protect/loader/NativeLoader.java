// Stand-in for the native-method loader: the native library is not shipped, so nothing is registered.
package com.protect.loader;

public final class NativeLoader {
    private NativeLoader() {
    }

    public static void registerNatives(int classId) {
    }
}
