/*
 * Holds one reward video ad and one interstitial ad in static fields shared by every caller.
 * startAdLoad launches AdLoadCoroutine, whose child coroutine calls loadRewardVideo or
 * loadInterstitial with a key. Each of those creates a fresh ad object for that key, replacing the
 * previous one, clears its listener, and starts a load unless the ad already reports ready.
 */
package unnamed;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.zentevan.enttrace.init.App;
import kotlinx.coroutines.GlobalScope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdLoader {

   @NotNull
   public static final AdLoader instance = new AdLoader();
   // The listeners read the same loader as INSTANCE.
   public static final AdLoader INSTANCE = instance;
   @Nullable
   private static String rewardVideoId;
   @Nullable
   private static ATRewardVideoAd rewardVideoAd;
   @Nullable
   private static String interstitialId;
   @Nullable
   private static ATInterstitial interstitialAd;

   private AdLoader() {
   }

   // Entry points used by the load coroutines to reach the private initializers.
   public static final void loadRewardVideo(AdLoader loader, String adKey) {
      loader.initRewardVideo(adKey);
   }

   public static final void loadInterstitial(AdLoader loader, String adKey) {
      loader.initInterstitial(adKey);
   }

   /**
    * The job is launched in GlobalScope, so no caller's own scope owns it.
    */
   public final void startAdLoad() {
      BuildersKt.launch(
         GlobalScope.INSTANCE,
         null,
         null,
         new AdLoadCoroutine(null),
         3,
         null
      );
   }

   private final void initRewardVideo(String adKey) {
      rewardVideoId = adKey;
      // Each call builds a new ad object even when the key is unchanged, dropping the reference to
      // the old one.
      rewardVideoAd = new ATRewardVideoAd(App.Companion.getContext(), rewardVideoId);
      ATRewardVideoAd ad = rewardVideoAd;
      if (ad != null) {
         ad.setAdListener(null);
      }

      // rewardVideoAd was just assigned a new object, so these null checks always pass.
      ad = rewardVideoAd;
      if (ad != null) {
         if (!ad.isAdReady()) {
            ad = rewardVideoAd;
            if (ad != null) {
               ad.load();
            }
         }
      }
   }

   private final void initInterstitial(String adKey) {
      interstitialId = adKey;
      interstitialAd = new ATInterstitial(App.Companion.getContext(), interstitialId);
      ATInterstitial ad = interstitialAd;
      if (ad != null) {
         ad.setAdListener(null);
      }

      ad = interstitialAd;
      if (ad != null) {
         if (!ad.isAdReady()) {
            ad = interstitialAd;
            if (ad != null) {
               ad.load();
            }
         }
      }
   }
}
