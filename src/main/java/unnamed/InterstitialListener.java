/*
 * Receives interstitial ad events for one placement and turns them into logging, shared-flag
 * changes and calls on an AdCallback. When the ad finishes loading it is shown on the stored
 * activity, but only while ActivityAdLoader's interstitial flag is set. Once the ad is shown, that
 * flag and the general ads flag are cleared, another ad load is started, AppConfig is initialised,
 * the event is logged, a counter is bumped and the caller gets onShow. The caller gets onClose
 * both when the ad is dismissed and when it fails to load.
 */
package unnamed;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;

public final class InterstitialListener implements ATInterstitialListener {
    final ATInterstitial interstitial;
    final Activity activity;
    final String placementId;
    /**
     * Receives onShow once the ad is displayed, and onClose on dismissal or load failure.
     */
    final AdCallback callback;

    public InterstitialListener(ATInterstitial interstitial, Activity activity, String placementId, AdCallback listener) {
        this.interstitial = interstitial;
        this.activity = activity;
        this.placementId = placementId;
        this.callback = listener;
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // The key index wraps to 0 on reaching the key length, so the key repeats: data of 5 bytes
        // with a 2-byte key uses key indices 0,1,0,1,0. The key must be non-empty whenever data is
        // non-empty, or key[0] throws ArrayIndexOutOfBoundsException.
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        for (int i = 0; i < dataLength + InterstitialListener.class.getName().length() - InterstitialListener.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            // The passed array itself is overwritten, so callers must not reuse it expecting the
            // original bytes.
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    /**
     * XOR is its own inverse, so applying the same key again restores the bytes before they are
     * read as UTF-8.
     */
    public static String decode(byte[] encodedData, byte[] key) {
        byte[] decodedData = xorBytes(encodedData, key);
        return new String(decodedData, StandardCharsets.UTF_8);
    }

    @Override
    public void onInterstitialAdClicked(@NotNull ATAdInfo entity) {
        ParamChecks.checkNotNull(entity, decode(new byte[]{}, new byte[]{}));

        // An exception from getPlacementId or the logger is printed here and does not propagate
        // back into the ad SDK.
        try {
            EventLogger.logEvent(entity, entity.getPlacementId(), decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdClose(@NotNull ATAdInfo entity) {
        ParamChecks.checkNotNull(entity, decode(new byte[]{}, new byte[]{}));

        this.callback.onClose();
    }

    @Override
    public void onInterstitialAdLoadFail(@NotNull AdError adError) {
        ParamChecks.checkNotNull(adError, decode(new byte[]{}, new byte[]{}));

        // A failed load has no ATAdInfo, so the entity is passed as null and the stored placement
        // id is logged instead.
        EventLogger.logEvent(null, this.placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        // Without this call a caller waiting for the ad would never hear that it will not appear.
        this.callback.onClose();
    }

    @Override
    public void onInterstitialAdLoaded() {
        // If the flag was cleared, for example by an earlier show, the loaded ad is kept but
        // neither shown nor logged.
        if (ActivityAdLoader.getInterstitialEnabled()) {
            this.interstitial.show(this.activity);
            EventLogger.logEvent(null, this.placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInterstitialAdShow(@NotNull ATAdInfo entity) {
        ParamChecks.checkNotNull(entity, decode(new byte[]{}, new byte[]{}));
        // Both flags are cleared before the try block, so they stay cleared even if a later step
        // throws, and a later load will not show another interstitial.
        ActivityAdLoader.setInterstitialEnabled(false);
        ActivityAdLoader.setAdsEnabled(false);
        try {
            AdLoader.INSTANCE.startAdLoad();
            AppConfig.INSTANCE.init();
            EventLogger.logEvent(entity, entity.getPlacementId(), decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            CounterClient.INSTANCE.incrementCounter(this.activity);
            // Because onShow sits inside the try, an exception from any earlier step skips it;
            // RewardListener calls onShow after its try instead.
            this.callback.onShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdVideoEnd(@NotNull ATAdInfo entity) {
        // The video callbacks only validate their argument and otherwise do nothing.
        ParamChecks.checkNotNull(entity, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInterstitialAdVideoError(@NotNull AdError adError) {
        ParamChecks.checkNotNull(adError, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInterstitialAdVideoStart(@NotNull ATAdInfo entity) {
        ParamChecks.checkNotNull(entity, decode(new byte[]{}, new byte[]{}));
    }
}
