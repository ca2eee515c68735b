/*
 * Loads and shows rewarded video and interstitial ads (ATRewardVideoAd, ATInterstitial) for an
 * activity, one placement id per request. Each load method first checks its arguments, prepares
 * the SDK with the activity and logs an event. It then stores the placement id and reopens its
 * enable flag, and attaches a listener that reports to the caller's AdCallback. An ad that is
 * already ready is shown from a coroutine on the main thread; otherwise it is loaded. All state
 * lives in static fields shared by every caller.
 */
package unnamed;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.nio.charset.StandardCharsets;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityAdLoader {

    @NotNull
    public static final ActivityAdLoader INSTANCE = new ActivityAdLoader();
    /**
     * Placement id of the latest reward request, overwritten by every call.
     */
    @Nullable
    private static String rewardPlacementId;
    @Nullable
    private static String interstitialPlacementId;

    /**
     * Static flags shared by all activities; each load method sets its own flag back to true.
     */
    private static boolean interstitialEnabled = true;

    private static boolean rewardEnabled = true;

    public static final boolean getRewardEnabled() {
        return rewardEnabled;
    }

    public static final void setRewardEnabled(boolean rewardEnabled) {
        ActivityAdLoader.rewardEnabled = rewardEnabled;
    }

    public static final void setAdsEnabled(boolean adsEnabled) {
        ActivityAdLoader.adsEnabled = adsEnabled;
    }

    public static final boolean getInterstitialEnabled() {
        return interstitialEnabled;
    }

    public static final void setInterstitialEnabled(boolean interstitialEnabled) {
        ActivityAdLoader.interstitialEnabled = interstitialEnabled;
    }

    private static boolean adsEnabled = true;

    public final void onCreateReward(@NotNull Activity activity) {
        // Only checks that the activity is non-null; nothing is loaded here.
        ParamChecks.checkNotNull(activity, decode(new byte[]{}, new byte[]{}));
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        // The bound works out to data.length, so each byte is XORed once while the key index wraps
        // to 0 at the key's end. For example, 5 data bytes with a 2-byte key use key bytes 0, 1,
        // 0, 1, 0.
        for (int i = 0; i < ActivityAdLoader.class.getName().length() + dataLength - ActivityAdLoader.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    public static String decode(byte[] encodedData, byte[] key) {
        // The input array is changed in place and then read back as the result, so decoding the
        // same array a second time does not give the same text.
        byte[] decodedData = xorBytes(encodedData, key);
        return new String(decodedData, StandardCharsets.UTF_8);
    }

    public final void loadRewardVideo(@NotNull Activity activity, @NotNull String placementId, @NotNull AdCallback listener) {
        ParamChecks.checkNotNull(activity, decode(new byte[]{}, new byte[]{}));
        ParamChecks.checkNotNull(placementId, decode(new byte[]{}, new byte[]{}));
        ParamChecks.checkNotNull(listener, decode(new byte[]{}, new byte[]{}));
        try {
            // Prepares the SDK before any ad object is created.
            AdPreparer.prepare(activity);

            EventLogger.logEvent(null, placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            rewardPlacementId = placementId;
            // A new request may show its ad again: the gate closed when the last ad started.
            rewardEnabled = true;
            ATRewardVideoAd rewardAd = new ATRewardVideoAd(activity, rewardPlacementId);
            rewardAd.setAdListener(new RewardListener(rewardAd, activity, placementId, listener));
            if (rewardAd.isAdReady()) {
                // Already loaded: show it after a short delay.
                BuildersKt.launch$default(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new RewardShowTask(rewardAd, activity, null), 2, null);
            } else {
                rewardAd.load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadInterstitial(@NotNull Activity activity, @NotNull String placementId, @NotNull AdCallback listener) {
        ATInterstitial interstitialAd;
        ParamChecks.checkNotNull(activity, decode(new byte[]{}, new byte[]{}));
        ParamChecks.checkNotNull(placementId, decode(new byte[]{}, new byte[]{}));
        ParamChecks.checkNotNull(listener, decode(new byte[]{}, new byte[]{}));
        try {
            AdPreparer.prepare(activity);

            EventLogger.logEvent(null, placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            interstitialPlacementId = placementId;
            // A new request may show its ad again: the gate closed when the last ad started.
            interstitialEnabled = true;
            // Follows the same order of steps as the reward path.
            interstitialAd = new ATInterstitial(activity, interstitialPlacementId);
            interstitialAd.setAdListener(new InterstitialListener(interstitialAd, activity, placementId, listener));
            if (interstitialAd.isAdReady()) {
                // Already loaded: show it after a short delay.
                BuildersKt.launch$default(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new InterstitialShowTask(interstitialAd, activity, null), 2, null);
            } else {
                interstitialAd.load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ActivityAdLoader() {
    }
}
