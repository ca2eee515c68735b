/*
 * Keeps string and boolean values, plus an ad-shown flag, in one private SharedPreferences file
 * named after the class, behind one lazily built instance. getInstance builds it from
 * App.appContext, so that context must be set before the first call. Writes use apply(), which
 * updates memory at once and writes to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentevan.enttrace.init.App;

// The app's own settings and flags, kept in one SharedPreferences file.
public final class AppPrefs {
    public static final String KEY_SERVER_URL = "server_url";
    private static final String KEY_AD_SHOWN = "ad_shown";
    private static AppPrefs instance;
    private final SharedPreferences prefs;

    private AppPrefs(Context context) {
        this.prefs = context.getSharedPreferences(AppPrefs.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads racing on the first call cannot build two instances.
     */
    public static synchronized AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs(App.appContext);
        }
        return instance;
    }

    public void setAdShown(boolean shown) {
        putBoolean(KEY_AD_SHOWN, shown);
    }

    public boolean isAdShown() {
        return getBoolean(KEY_AD_SHOWN, false);
    }

    public void putValue(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    public String getValue(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }
}
