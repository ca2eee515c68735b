// Stand-in for the SDK's throwable logger: writes the throwable to the Android log.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class ThrowableLogger {
    private ThrowableLogger() {
    }

    public static void log(Throwable throwable) {
        Log.w("ThrowableLogger", throwable);
    }
}
