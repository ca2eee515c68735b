package unnamed;

/** Receives a finished report from {@link ReportSender}. */
public interface ReportCallback {
    void onReport(ReportEvent event);
}
