package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK's reward video ad, which is not served as a plain jar. A load for a
 * placement succeeds at once (a blank placement fails) and the ad waits in the SDK's cache for that placement, seen
 * by every ad object of the placement, until one shows it. Showing plays the whole ad at once: play start, reward,
 * play end, close. Callbacks reach the listener on the main thread, as the SDK's do.
 */
public class ATRewardVideoAd {
    private static final Set<String> readyPlacements = ConcurrentHashMap.newKeySet();
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return this.placementId != null && readyPlacements.contains(this.placementId);
    }

    public void load() {
        if (this.placementId == null || this.placementId.isEmpty()) {
            report(() -> this.listener.onRewardedVideoAdFailed(new AdError()));
            return;
        }
        readyPlacements.add(this.placementId);
        report(() -> this.listener.onRewardedVideoAdLoaded());
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(this.placementId);
        if (!isAdReady() || !readyPlacements.remove(this.placementId)) {
            report(() -> this.listener.onRewardedVideoAdPlayFailed(new AdError(), info));
            return;
        }
        report(() -> {
            this.listener.onRewardedVideoAdPlayStart(info);
            this.listener.onReward(info);
            this.listener.onRewardedVideoAdPlayEnd(info);
            this.listener.onRewardedVideoAdClosed(info);
        });
    }

    private void report(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.listener != null) {
                callback.run();
            }
        });
    }
}
