/*
 * Produces ANR reports: the base reporter's event gets a header of common parameters, device id
 * and signature, plus the current process name, and then goes to ReportSender together with the
 * callback.
 */
package unnamed;

import android.content.Context;

public class AnrReporter extends BaseReporter {
    public AnrReporter(Context context, ReportConfig reportConfig, ReportCallback reportCallback) {
        super(AnrType.ANR, context, reportConfig, reportCallback);
    }

    @Override
    public ReportEvent buildReport(ReportEvent reportEvent) {
        ReportEvent buildReport = super.buildReport(reportEvent);
        ReportBuilder builder = ReportBuilder.create(this.context);
        builder.setCommonParams(AppRuntime.getCommonParamsProvider().getCommonParams());
        builder.setDeviceId(AppRuntime.getIdProvider().getDeviceId());
        builder.setSignature(CryptoUtil.getSignature());
        // The header is set before process_name is added and before attach, so ReportSender
        // receives the complete event.
        buildReport.setHeader(builder);
        buildReport.put("process_name", ProcessNameProvider.getProcessName(this.context));
        ReportSender.attach(buildReport, builder, this.callback);
        return buildReport;
    }
}
