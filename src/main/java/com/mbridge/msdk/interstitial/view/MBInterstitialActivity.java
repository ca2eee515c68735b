package com.mbridge.msdk.interstitial.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Placeholder for the company tab's interstitial entry (the ads branch writes the real screen): an empty screen
 * started through Companion.start(context).
 */
public final class MBInterstitialActivity extends Activity {
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, MBInterstitialActivity.class));
        }
    }
}
