package unnamed;

import com.bytedance.sdk.component.utils.wp;

/**
 * Every method logs under tag "npth", and only when the runtime config reports debug mode.
 */
public final class NpthLogger {
    public static void logMessage(String str) {
        if (AppRuntime.getConfig().isDebug()) {
            wp.z("npth", str);
        }
    }

    public static void logThrowable(Throwable th) {
        if (AppRuntime.getConfig().isDebug()) {
            wp.dl("npth", "NPTH Catch Error", th);
        }
    }

    public static void logCaughtError(Throwable th) {
        if (AppRuntime.getConfig().isDebug()) {
            wp.g("npth", "NPTH Catch Error", th);
        }
    }
}
