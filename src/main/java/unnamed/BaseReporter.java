package unnamed;

import android.content.Context;

/** Base of the crash reporter's report builders: keeps the kind, context, config and callback. */
public class BaseReporter {
    public final AnrType type;
    public final Context context;
    public final ReportConfig config;
    public final ReportCallback callback;

    public BaseReporter(AnrType type, Context context, ReportConfig config, ReportCallback callback) {
        this.type = type;
        this.context = context;
        this.config = config;
        this.callback = callback;
    }

    /** Fills the fields every report has: its kind. */
    public ReportEvent buildReport(ReportEvent event) {
        event.put("crash_type", type.name());
        return event;
    }
}
