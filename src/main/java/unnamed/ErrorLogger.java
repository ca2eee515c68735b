package unnamed;

/** LooperMonitor's error log: the crash reporter's {@link NpthLogger} under the names it calls. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void logError(Throwable th) {
        NpthLogger.logThrowable(th);
    }

    public static void logCaughtError(Throwable th) {
        NpthLogger.logCaughtError(th);
    }
}
