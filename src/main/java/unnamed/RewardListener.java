/*
 * Receives reward video ad events for one placement and turns them into logging, shared-flag
 * changes and calls on an AdCallback. When the ad loads it is shown on the stored activity, but
 * only while ActivityAdLoader's reward flag is set. When playback starts, that flag and the
 * general ads flag are cleared, another ad load is started, AppConfig is initialised, the event is
 * logged and a counter is bumped before the caller gets onShow. The caller gets onClose both when
 * the ad is closed and when it fails to load.
 */
package unnamed;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardListener implements ATRewardVideoListener {
    final ATRewardVideoAd ad;
    final Activity activity;
    final String placementId;
    /**
     * Receives onShow at playback start, and onClose on close or load failure.
     */
    final AdCallback callback;

    public RewardListener(ATRewardVideoAd ad, Activity activity, String placementId, AdCallback listener) {
        this.ad = ad;
        this.activity = activity;
        this.placementId = placementId;
        this.callback = listener;
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        // The key index wraps at the key length, so a 3-byte key over 7 data bytes uses indices
        // 0,1,2,0,1,2,0; an empty key with non-empty data throws ArrayIndexOutOfBoundsException at
        // key[0].
        for (int i = 0; i < dataLength + RewardListener.class.getName().length() - RewardListener.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    /**
     * The encoded array is modified in place, and XORing again with the same key restores the
     * original bytes before UTF-8 decoding.
     */
    public static String decode(byte[] encodedData, byte[] key) {
        byte[] decodedData = xorBytes(encodedData, key);
        return new String(decodedData, StandardCharsets.UTF_8);
    }

    @Override
    public void onReward(@NotNull ATAdInfo entity) {
        // Reward and play-end events only validate their argument; no reward handling happens in
        // this class.
        ParamChecks.checkNotNull(entity, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdClosed(@NotNull ATAdInfo adInfo) {
        ParamChecks.checkNotNull(adInfo, decode(new byte[]{}, new byte[]{}));

        this.callback.onClose();
    }

    @Override
    public void onRewardedVideoAdFailed(@NotNull AdError adError) {
        ParamChecks.checkNotNull(adError, decode(new byte[]{}, new byte[]{}));

        // A failed load has no ATAdInfo, so null is logged with the stored placement id, and the
        // caller then gets onClose.
        EventLogger.logEvent(null, this.placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        this.callback.onClose();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // With the flag cleared, the loaded ad is neither shown nor logged.
        if (ActivityAdLoader.getRewardEnabled()) {
            this.ad.show(this.activity);
            EventLogger.logEvent(null, this.placementId, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(@NotNull ATAdInfo adInfo) {
        ParamChecks.checkNotNull(adInfo, decode(new byte[]{}, new byte[]{}));

        try {
            // Exceptions from getPlacementId or the logger are printed rather than passed back to
            // the ad SDK.
            EventLogger.logEvent(adInfo, adInfo.getPlacementId(), decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(@NotNull ATAdInfo adInfo) {
        ParamChecks.checkNotNull(adInfo, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdPlayFailed(@Nullable AdError adError, @NotNull ATAdInfo adInfo) {
        // Only adInfo is checked; adError is declared nullable and may be null.
        ParamChecks.checkNotNull(adInfo, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdPlayStart(@NotNull ATAdInfo adInfo) {
        ParamChecks.checkNotNull(adInfo, decode(new byte[]{}, new byte[]{}));
        // Clearing the flags before the try keeps them cleared even if a later step throws, so a
        // later load does not show another reward video.
        ActivityAdLoader.setRewardEnabled(false);
        ActivityAdLoader.setAdsEnabled(false);

        try {
            AdLoader.INSTANCE.startAdLoad();
            AppConfig.INSTANCE.init();
            EventLogger.logEvent(adInfo, adInfo.getPlacementId(), decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            CounterClient.INSTANCE.incrementCounter(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try, so the caller gets onShow even when loading, config, logging or
        // the counter throws.
        this.callback.onShow();
    }
}
