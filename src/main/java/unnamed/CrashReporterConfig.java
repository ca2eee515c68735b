package unnamed;

import java.util.Map;

/**
 * The crash reporter's configuration, handed to {@link AppRuntime#init}: the host app's common report
 * parameters, its device id and whether the reporter logs.
 */
public interface CrashReporterConfig {

    boolean isDebug();

    Map<String, Object> getCommonParams();

    String getDeviceId();
}
