package unnamed;

/** LooperMonitor's error log: the crash reporter's {@link NpthLogger} under the names it calls. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void logError(Throwable error) {
        NpthLogger.logThrowable(error);
    }

    public static void logCaughtError(Throwable error) {
        NpthLogger.logCaughtError(error);
    }
}
