/*
 * Robolectric tests for the crash-reporting runtime. AppRuntime.init stores the context and config
 * in static state, and the ANR reporter builds its header from that state. Two loggers write only
 * when their debug switch is on. Because the state is static, each test calls init itself instead
 * of relying on another test's setup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Config with fixed common params and device id; only the debug switch varies between tests.
     */
    private static CrashReporterConfig config(boolean debug) {
        return new CrashReporterConfig() {
            @Override public boolean isDebug() { return debug; }
            @Override public Map<String, Object> getCommonParams() { return Map.of("channel", "test"); }
            @Override public String getDeviceId() { return "device-1"; }
        };
    }

    @Test
    public void anrReportCarriesHeaderAndProcessNameToTheCallback() throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // The installed package needs a signature so the header can fill its signature field from
        // the certificate bytes.
        info.signatures = new Signature[] {new Signature("0a0b0c")};
        shadowOf(context.getPackageManager()).installPackage(info);
        // The reporter is built without the config, so the common params and device id in its
        // header can only come from what init stores.
        AppRuntime.init(context, config(false));
        List<ReportEvent> sent = new ArrayList<>();

        // buildReport both hands the event to the callback and returns it, so the list holds
        // exactly the returned report.
        ReportEvent report = new AnrReporter(context, new ReportConfig(), sent::add).buildReport(new ReportEvent());

        assertEquals(List.of(report), sent);
        assertEquals("ANR", report.get("crash_type"));
        assertEquals(context.getPackageName(), report.get("process_name"));
        ReportBuilder header = report.getHeader();
        assertEquals(Map.of("channel", "test"), header.commonParams);
        assertEquals("device-1", header.deviceId);
        // MD5 of the certificate bytes 0a 0b 0c
        assertEquals("94263e4d553bcec128704e354b659526", header.signature);
    }

    @Test
    public void runtimeKeepsWhatInitGaveItAndMakesOneCache() {
        CrashReporterConfig config = config(true);
        // Clearing the cached instance forces getCache to create one, which the two calls below
        // must then share.
        AppRuntime.cacheInstance = null;
        AppRuntime.init(context, config);

        assertSame(context, AppRuntime.getContext());
        assertSame(config, AppRuntime.getConfig());
        assertSame(context, AppRuntime.getAppComponent().context);
        assertEquals("device-1", AppRuntime.getIdProvider().getDeviceId());
        assertEquals(context.getPackageName(), AppRuntime.getProcessName());
        assertTrue(AppRuntime.getStartTimeMillis() > 0);
        CacheManager cache = AppRuntime.getCache();
        assertNotNull(cache);
        assertSame(cache, AppRuntime.getCache());
    }

    @Test
    public void loggersWriteOnlyWhenEnabled() {
        // Drops log lines from earlier tests so the counts start at zero.
        ShadowLog.clear();
        AppRuntime.init(context, config(false));
        // With debug off, nothing is written under the "npth" tag.
        NpthLogger.logMessage("quiet");
        assertTrue(ShadowLog.getLogsForTag("npth").isEmpty());

        AppRuntime.init(context, config(true));
        NpthLogger.logMessage("loud");
        // The caught error is logged at WARN level after the plain message, giving two entries in
        // that order.
        NpthLogger.logCaughtError(new IllegalStateException("caught"));
        List<ShadowLog.LogItem> npth = ShadowLog.getLogsForTag("npth");
        assertEquals(2, npth.size());
        assertEquals("loud", npth.get(0).msg);
        assertEquals(Log.WARN, npth.get(1).type);

        AppLog.info("tag", "shown");
        assertEquals("shown", ShadowLog.getLogsForTag("tag").get(0).msg);
        // AppLog has its own static switch, separate from the config; it is set back to true so
        // later tests log normally.
        AppLog.debugEnabled = false;
        AppLog.info("tag", "hidden");
        AppLog.debugEnabled = true;
        assertEquals(1, ShadowLog.getLogsForTag("tag").size());
    }
}
