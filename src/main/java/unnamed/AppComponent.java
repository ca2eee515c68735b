package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * The crash reporter's runtime parts built by {@link AppRuntime#init}: the context with the config, and
 * the providers of the report header's common parameters and device id, read from that config.
 */
public class AppComponent {
    public final Context context;
    public final CrashReporterConfig config;

    public AppComponent(Context context, CrashReporterConfig config) {
        this.context = context;
        this.config = config;
    }

    public Map<String, Object> getCommonParams() {
        return config.getCommonParams();
    }

    public String getDeviceId() {
        return config.getDeviceId();
    }
}
