package unnamed;

import android.app.Activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

// Decides whether the ad layout applies and measures the status bar it sits below.
public final class AdManager {
    public static final Companion instance = new Companion(null);

    private AdManager() {
    }

    public static final class Companion {
        private Activity activity;
        private final ApiClient apiClient = new ApiClient();

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion forActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public ApiClient getApiClient() {
            return this.apiClient;
        }

        public boolean shouldShowAd() {
            return AppPrefs.getInstance().isAdShown();
        }

        public int getStatusBarHeight() {
            int id = this.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            return id > 0 ? this.activity.getResources().getDimensionPixelSize(id) : 0;
        }
    }
}
