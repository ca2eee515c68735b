/*
 * Robolectric tests for ActivityAdLoader, with a local server that answers every request with a
 * fixed ad config, which is also written into AppPrefs before each test. Each load reports through
 * an AdCallback that records show and close in order, so a complete ad run reads as show then
 * close and a failed one as close alone. Most tests only idle the main looper. The preload test
 * polls readiness in real time without idling, then advances looper time to check the delay before
 * the ad shows.
 */
package unnamed;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityAdLoaderTest {
    private MockWebServer server;
    private Activity activity;
    /**
     * Filled by the callback in call order, with a new list for each test instance.
     */
    private final List<String> heard = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onShow() {
            heard.add("show");
        }

        @Override
        public void onClose() {
            heard.add("close");
        }
    };

    @Before
    public void setUp() throws Exception {
        // A config with adType 2 and its own placement ids, served for any path and stored as if
        // already fetched.
        server = AdTestServer.serve("{\"adType\":2,\"rewardVideoId\":\"next_reward\",\"interstitialId\":\"next_inter\"}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Shut down after each test so every test gets its own server.
        server.shutdown();
    }

    @Test
    public void rewardVideoLoadsThenShowsAndTheCallerHearsShowAndClose() {
        ActivityAdLoader.INSTANCE.loadRewardVideo(activity, "caller_reward", callback);
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("show", "close"), heard);
    }

    @Test
    public void startAdLoadPreloadsTheConfiguredTypeWhichThenShowsAfterAShortDelay() throws Exception {
        // placements of this test alone: the other tests' shown ads preload the next ones of their own config
        AppPrefs.getInstance().putValue(ApiClient.KEY_AD_CONFIG,
                "{\"adType\":2,\"rewardVideoId\":\"preload_reward\",\"interstitialId\":\"preload_inter\"}");
        // The interstitial placement starts unready and becomes ready within about five seconds of
        // startAdLoad, while the reward placement stays unready. So adType 2 preloads only the
        // interstitial.
        assertFalse(new ATInterstitial(activity, "preload_inter").isAdReady());
        AdLoader.INSTANCE.startAdLoad();
        waitFor(() -> new ATInterstitial(activity, "preload_inter").isAdReady());
        assertFalse(new ATRewardVideoAd(activity, "preload_reward").isAdReady());

        ActivityAdLoader.INSTANCE.loadInterstitial(activity, "preload_inter", callback);
        // The show waits one second in all: nothing has happened at 900 ms of looper time, and
        // show and close have both arrived by 1000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(heard.isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList("show", "close"), heard);
    }

    @Test
    public void aSecondAdShowsAfterTheFirst() {
        // Two rounds of reward then interstitial on the same placements, with idling after each,
        // give four complete show and close pairs, so a finished ad does not block the next one.
        for (int i = 0; i < 2; i++) {
            ActivityAdLoader.INSTANCE.loadRewardVideo(activity, "again_reward", callback);
            shadowOf(getMainLooper()).idle();
            ActivityAdLoader.INSTANCE.loadInterstitial(activity, "again_inter", callback);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("show", "close", "show", "close", "show", "close", "show", "close"), heard);
    }

    @Test
    public void aFailedLoadReachesOnClose() {
        // An empty placement id fails to load, and each callback still gets onClose without
        // onShow.
        ActivityAdLoader.INSTANCE.loadRewardVideo(activity, "", callback);
        ActivityAdLoader.INSTANCE.loadInterstitial(activity, "", callback);
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("close", "close"), heard);
    }

    /**
     * Polls in real time up to 250 times at 20 ms, about five seconds, without idling the main
     * looper.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
