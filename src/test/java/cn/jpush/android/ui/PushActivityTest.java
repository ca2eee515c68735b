/*
 * Tests the launcher PushActivity against a MockWebServer whose address is stored in AppPrefs
 * before each case. The dispatcher answers the ad status path with the adStatus field, read at
 * request time. Every other path gets an ad config after a 300 ms delay. The cases cover the four
 * tabs and their pager, drags and flings, the back dialog, and the result of an enabled or
 * disabled ad status. The ad cases poll with short sleeps and idle the main looper, so replies
 * from background threads reach the main thread.
 */
package cn.jpush.android.ui;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.jpush.android.api.InstrumentedActivity;

import com.angcyo.tablayout.DslTabLayout;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.ui.main.fragment.CorporateInfoFragment;
import com.zentevan.enttrace.ui.main.fragment.ScheduleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Ads are off unless a case sets this before it opens the activity.
     */
    private String adStatus = "{\"status\":false}";

    @Before
    public void pointAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path other than the ad status gets an ad config naming the reward placement
                // launch_reward, held back for 300 ms.
                return request.getPath().startsWith("/ad/status") ? new MockResponse().setBody(adStatus)
                        : new MockResponse().setBody("{\"adType\":1,\"rewardVideoId\":\"launch_reward\"}")
                        .setBodyDelay(300, TimeUnit.MILLISECONDS);
            }
        });
        server.start();
        // The server address is stored under KEY_SERVER_URL before any case builds its activity.
        AppPrefs.getInstance().putValue(AppPrefs.KEY_SERVER_URL, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private PushActivity open() {
        PushActivity activity = Robolectric.buildActivity(PushActivity.class).setup().get();
        // setup() takes the activity through create, start and resume. Idling afterwards runs what
        // those steps posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shownFragment(PushActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment matches only if its view exists and is shown, so pages the pager holds
            // but does not show are skipped. The helper returns null when no fragment of that type
            // is shown.
            if (type.isInstance(fragment) && fragment.getView() != null && fragment.getView().isShown()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void opensOnItsTabsAndATapShowsThatPage() {
        PushActivity activity = open();
        DslTabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // Opening gives four tabs, the first page and a shown company info fragment.
        assertEquals(4, tabs.getChildCount());
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(shownFragment(activity, CorporateInfoFragment.class));
        // Tapping the third tab moves the pager to item 2, shows the schedule fragment and selects
        // that tab.
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertNotNull(shownFragment(activity, ScheduleFragment.class));
        assertTrue(tabs.getChildAt(2).isSelected());
        activity.findViewById(R.id.tv_about).performClick();
        assertEquals(InstrumentedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The drag sends DOWN at fromX, then four MOVEs at quarter steps of both distance and time,
     * then UP at toX, all at mid height. For 0.9w to 0.2w over 400 ms, the moves land at 0.725w,
     * 0.55w, 0.375w and 0.2w at 100, 200, 300 and 400 ms. The final idle lets the pager settle.
     */
    private static void drag(View view, float fromX, float toX, long millis) {
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, millis * step / 4, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 4, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDragOrAFlingMovesThePagerAndTheTabsFollow() {
        PushActivity activity = open();
        DslTabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        List<Float> offsets = new ArrayList<>();
        List<Integer> states = new ArrayList<>();
        // Recording position plus offset and each scroll state shows whether the drag really
        // scrolled the pager.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                offsets.add(position + positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                states.add(state);
            }
        });
        float width = pager.getWidth();
        // A slow drag left across 70% of the width lands on page 1. Offsets between 0.5 and 1 show
        // the page moved partway with the finger, and the tab strip follows the pager.
        drag(pager, width * 0.9f, width * 0.2f, 400);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertTrue(states.contains(ViewPager2.SCROLL_STATE_DRAGGING));
        assertTrue(offsets.stream().anyMatch(o -> o > 0.5f && o < 1f));
        // A 20 ms drag right of only 0.2w is fast enough to fling back to page 0.
        drag(pager, width * 0.3f, width * 0.5f, 20);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void backAsksAndConfirmLeaves() {
        PushActivity activity = open();
        // Back does not leave at once. It shows a dialog whose buttons carry the platform's cancel
        // and OK strings, and only the confirm button finishes the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(android.R.string.cancel),
                ((TextView) dialog.findViewById(R.id.btn_cancel)).getText().toString());
        TextView confirm = dialog.findViewById(R.id.btn_confirm);
        assertEquals(activity.getString(android.R.string.ok), confirm.getText().toString());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theServersAdStatusReachesTheLauncher() throws Exception {
        // Set before open(), so the first status request already answers true.
        adStatus = "{\"status\":true}";
        PushActivity activity = open();
        // Polls up to 300 times at 10 ms (about 3 s), idling the main looper each time so the
        // reply's callback can run.
        for (int i = 0; i < 300 && !activity.isAdEnabled(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isAdEnabled());
        assertTrue(AppPrefs.getInstance().isAdShown());
        // A new ATRewardVideoAd for launch_reward, the placement id in the config reply, must
        // report ready within about 1 s.
        ATRewardVideoAd preloaded = new ATRewardVideoAd(activity, "launch_reward");
        for (int i = 0; i < 100 && !preloaded.isAdReady(); i++) {
            Thread.sleep(10);
        }
        assertTrue(preloaded.isAdReady());
        assertNotNull(server.takeRequest(1, TimeUnit.SECONDS));
    }

    @Test
    public void adsStayOffWhenTheServerSaysSo() throws Exception {
        PushActivity activity = open();
        // Waits up to 1 s for the first request, then idles for about 0.5 s more, so a late reply
        // would still have time to flip the flag before the check.
        server.takeRequest(1, TimeUnit.SECONDS);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(activity.isAdEnabled());
        // The key-value store must appear within about 3 s even while ads stay off.
        for (int i = 0; i < 300 && activity.getKvStore() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.getKvStore());
    }
}
