/*
 * Holds one shared Companion with an application context and an ApiClient. It reports from
 * AppPrefs whether ads are switched on and measures the system status bar height. forActivity must
 * run before getStatusBarHeight, because that method reads the stored context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

// Decides whether the ad layout applies and measures the status bar it sits below.
public final class AdManager {
    public static final Companion instance = new Companion(null);

    private AdManager() {
    }

    public static final class Companion {
        private Context context;
        private final ApiClient apiClient = new ApiClient();

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion forActivity(Activity activity) {
            // Keeps the application context rather than the activity, and returns this so calls
            // can be chained.
            this.context = activity.getApplicationContext();
            return this;
        }

        public ApiClient getApiClient() {
            return this.apiClient;
        }

        public boolean shouldShowAd() {
            return AppPrefs.getInstance().isAdShown();
        }

        public int getStatusBarHeight() {
            int id = this.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the system has no such dimension, and the height is
            // then 0.
            return id > 0 ? this.context.getResources().getDimensionPixelSize(id) : 0;
        }
    }
}
