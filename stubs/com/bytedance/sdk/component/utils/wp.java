package com.bytedance.sdk.component.utils;

import android.util.Log;

/**
 * Stand-in for the Pangle SDK's log class (obfuscated name {@code wp}) that the crash reporter's
 * NpthLogger writes through: each call goes to android.util.Log.
 */
public final class wp {

    private wp() {
    }

    /** Debug line. */
    public static void z(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Error with its throwable. */
    public static void dl(String tag, String msg, Throwable th) {
        Log.e(tag, msg, th);
    }

    /** Warning with its throwable. */
    public static void g(String tag, String msg, Throwable th) {
        Log.w(tag, msg, th);
    }
}
