package unnamed;

/**
 * Hands a finished report on to the caller's callback (no upload address is known); the header
 * already rides in the report.
 */
public final class ReportSender {

    private ReportSender() {
    }

    public static void attach(ReportEvent event, ReportBuilder header, ReportCallback callback) {
        if (callback != null) {
            callback.onReport(event);
        }
    }
}
