package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK's interstitial ad, which is not served as a plain jar. A load for a
 * placement succeeds at once (a blank placement fails) and the ad waits in the SDK's cache for that placement, seen
 * by every ad object of the placement, until one shows it. Showing plays the whole ad at once: show, video start,
 * video end, close. Callbacks reach the listener on the main thread, as the SDK's do.
 */
public class ATInterstitial {
    private static final Set<String> readyPlacements = ConcurrentHashMap.newKeySet();
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return this.placementId != null && readyPlacements.contains(this.placementId);
    }

    public void load() {
        if (this.placementId == null || this.placementId.isEmpty()) {
            report(() -> this.listener.onInterstitialAdLoadFail(new AdError()));
            return;
        }
        readyPlacements.add(this.placementId);
        report(() -> this.listener.onInterstitialAdLoaded());
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(this.placementId);
        if (!isAdReady() || !readyPlacements.remove(this.placementId)) {
            report(() -> this.listener.onInterstitialAdVideoError(new AdError()));
            return;
        }
        report(() -> {
            this.listener.onInterstitialAdShow(info);
            this.listener.onInterstitialAdVideoStart(info);
            this.listener.onInterstitialAdVideoEnd(info);
            this.listener.onInterstitialAdClose(info);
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
