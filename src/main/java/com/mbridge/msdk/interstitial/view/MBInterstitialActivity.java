package com.mbridge.msdk.interstitial.view;

import android.os.Bundle;

import com.xiaomi.mipush.sdk.BaseActivity;

import unnamed.AdCallback;
import unnamed.ActivityAdLoader;
import unnamed.AppConfig;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// The company tab's interstitial entry: shows an interstitial through ActivityAdLoader and leaves when the ad closes or fails.
public final class MBInterstitialActivity extends BaseActivity {
    @NotNull
    public static final MBInterstitialActivity$Companion Companion = new MBInterstitialActivity$Companion(null);
    // Any ad type but 1 (reward video) names the interstitial placement.
    private static final int AD_TYPE_INTERSTITIAL = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String placementId = AppConfig.INSTANCE.getKey(this, AD_TYPE_INTERSTITIAL);
        ActivityAdLoader.INSTANCE.loadInterstitial(this, placementId, new AdCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
                finish();
            }
        });
    }
}
