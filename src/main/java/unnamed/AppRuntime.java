/*
 * Holds process-wide state in static fields that init fills from a Context and a
 * CrashReporterConfig, and that the getters hand back to the rest of the program. init records the
 * start time, the context, a new AppComponent built from both arguments, the config and the
 * process name. The getters for those fields return null until init has run.
 * getCommonParamsProvider, getIdProvider and getAppComponent all return the same AppComponent. The
 * CacheManager is built lazily on the first getCache call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class AppRuntime {
    public static Context appContext;
    @SuppressLint("StaticFieldLeak")
    public static AppComponent appComponent;
    /**
     * Volatile so that the double-checked locking in getCache publishes a fully built instance to
     * other threads.
     */
    public static volatile CacheManager cacheInstance = null;
    public static CryptoHelper helperInstance = new CryptoHelper();
    public static boolean debugEnabled;
    public static CrashReporterLogger logger = new CrashReporterLogger();
    public static volatile String processName;
    public static volatile ConcurrentHashMap<Integer, String> stringCache = null;
    public static volatile int counter = 0;
    public static String defaultValue = "default";
    public static long startTimeMillis;
    public static CrashReporterConfig config;

    /**
     * Must run before getCache, because getCache builds its CacheManager from appContext; calling
     * getCache earlier would pass a null context.
     */
    public static void init(Context context, CrashReporterConfig config) {
        startTimeMillis = System.currentTimeMillis();
        appContext = context;
        appComponent = new AppComponent(context, config);
        AppRuntime.config = config;
        processName = ProcessNameProvider.getProcessName(context);
    }

    public static CrashReporterConfig getConfig() { return config; }

    public static AppComponent getCommonParamsProvider() { return appComponent; }

    public static AppComponent getIdProvider() { return appComponent; }

    public static Context getContext() { return appContext; }

    public static AppComponent getAppComponent() { return appComponent; }

    public static boolean isDebugEnabled() { return debugEnabled; }

    public static CryptoHelper getHelper() { return helperInstance; }

    public static String getProcessName() { return processName; }

    public static ConcurrentHashMap<Integer, String> getStringCache() {
        return stringCache;
    }

    public static int getCounter() { return counter; }

    public static String getDefaultValue() { return defaultValue; }

    public static long getStartTimeMillis() { return startTimeMillis; }

    public static CrashReporterLogger getLogger() { return logger; }

    public static CacheManager getCache() {
        // The unlocked check skips the lock once the cache exists. The second check inside the
        // lock stops two threads that both saw null from each building an instance.
        if (cacheInstance == null) {
            synchronized (AppRuntime.class) {
                if (cacheInstance == null) cacheInstance = new CacheManager(appContext);
            }
        }
        return cacheInstance;
    }
}
