/*
 * Tests MBInterstitialActivity started the way its host starts it. AdTestServer serves the ad
 * config, and RateLimiter's stored record is reset before each case. Afterwards, whether the
 * limiter still lets "other" trigger tells whether an ad was counted.
 */
package com.mbridge.msdk.interstitial.view;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockWebServer;
import unnamed.AdTestServer;
import unnamed.RateLimiter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The company tab's interstitial entry; a daily max of one ad tells whether an ad was shown (each shown ad counts).
@RunWith(RobolectricTestRunner.class)
public class MBInterstitialActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Overwriting the limiter's saved record makes each case start from the same count,
        // whatever an earlier case left behind.
        RateLimiter.INSTANCE.overwriteRecord(context, "{\"\":{\"1\":[{\"1\":1,\"2\":1,\"3\":0}],\"2\":\"1\",\"3\":\"t\",\"4\":\"0\"}}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theEntryShowsAnInterstitialAndLeavesWhenItCloses() throws Exception {
        server = AdTestServer.serve("{\"adType\":1,\"interstitialId\":\"entry_inter\"}");
        // The activity is built with create() only, and it stays open until the main looper is
        // idled.
        MBInterstitialActivity activity = open();
        assertFalse(activity.isFinishing());
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // With an interstitial id the ad shows and closes, and the entry finishes. The counted ad
        // uses up the one allowed, so "other" no longer triggers.
        assertFalse(RateLimiter.INSTANCE.shouldTrigger(context, "other"));
    }

    @Test
    public void theEntryLeavesWhenTheAdFailsToLoad() throws Exception {
        // A config without an interstitial id makes the load fail. The entry still finishes, and
        // nothing is counted.
        server = AdTestServer.serve("{}");
        MBInterstitialActivity activity = open();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(RateLimiter.INSTANCE.shouldTrigger(context, "other"));
    }

    // Starts the entry as the company tab does, from its host activity.
    private static MBInterstitialActivity open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Companion.start must start exactly MBInterstitialActivity from the host, and the
        // captured intent then builds the entry.
        MBInterstitialActivity.Companion.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MBInterstitialActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MBInterstitialActivity.class, started).create().get();
    }
}
