/*
 * Routes debug logging to the wp helpers under the tag "npth". Every method checks AppRuntime's
 * debug flag first and drops the message or error when it is off.
 */
package unnamed;

import com.bytedance.sdk.component.utils.wp;

public final class NpthLogger {
    public static void logMessage(String message) {
        if (AppRuntime.getConfig().isDebug()) {
            wp.z("npth", message);
        }
    }

    public static void logThrowable(Throwable error) {
        if (AppRuntime.getConfig().isDebug()) {
            wp.dl("npth", "NPTH Catch Error", error);
        }
    }

    public static void logCaughtError(Throwable error) {
        if (AppRuntime.getConfig().isDebug()) {
            wp.g("npth", "NPTH Catch Error", error);
        }
    }
}
