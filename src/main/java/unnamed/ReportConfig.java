package unnamed;

/** A reporter's configuration, passed through to {@link BaseReporter}. */
public class ReportConfig {
}
