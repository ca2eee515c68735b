package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

// The app's ad configuration: one singleton, read as INSTANCE, instance and config. It reads the config the server
// sent (ApiClient keeps it in AppPrefs): the ad type (1 = reward video, else interstitial) and each type's placement.
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    public static final AppConfig instance = INSTANCE;
    public static final AppConfig config = INSTANCE;

    private AppConfig() {
    }

    // Refreshes the config from the server (after an ad shows).
    public void init() {
        new ApiClient().fetchConfigJson();
    }

    public int getAdType() {
        return adConfig().optInt("adType", 1);
    }

    public String getKey(Context context, int adType) {
        return adConfig().optString(adType == 1 ? "rewardVideoId" : "interstitialId", "");
    }

    private JSONObject adConfig() {
        try {
            return new JSONObject(AppPrefs.getInstance().getValue(ApiClient.KEY_AD_CONFIG, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
