// Stand-in for Tencent's MMKV: a key-value store. initialize(context) once, then defaultMMKV() gives the app's
// default store (the app keeps it but reads and writes nothing through it).
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {
    private static Context appContext;
    private static MMKV defaultInstance;

    private MMKV() {
    }

    /** Sets the store up for the app; returns the folder the stores live in. */
    public static synchronized String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV();
        }
        return defaultInstance;
    }
}
