/*
 * Drives the battery screen that a life hub entry starts. Sticky ACTION_BATTERY_CHANGED broadcasts
 * set the battery state the screen reads. The test then reads the percent label, and counts the
 * ring's tick colours through RecordingCanvas. A second test clicks the screen's three links and
 * checks which activity each started intent names.
 */
package com.zentevan.enttrace.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import cn.jpush.android.api.InstrumentedListActivity;
import com.valratra.im.uikit.internal.preview.GifPreviewActivity;
import com.valratra.im.uikit.internal.preview.ImagePreviewActivity;
import com.xiaomi.mipush.sdk.BridgeActivity;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.views.BatteryCountProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryScreenTest {

    /**
     * Builds a battery intent on a scale of 100, so the level is directly the percent: level 42 is
     * expected as "42%" and as a ring fraction of 0.42.
     */
    private static Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void showsTheBatteryLevelAndFollowsCharging() {
        // Sent sticky before the screen exists, so the screen can still receive this state when it
        // registers for the battery action.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(42, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // The hub click must start BridgeActivity, and the intent that click produced is used to
        // build the screen as it was launched.
        Intent intent = new LifeHub().click(R.id.llLllLlll1lllLlL).started(BridgeActivity.class);
        BridgeActivity screen = Robolectric.buildActivity(BridgeActivity.class, intent).setup().get();
        // Runs the work posted to the main looper, so the screen has applied the sticky broadcast
        // before its labels are read.
        LifeHub.idle();
        BatteryCountProgressView ring = screen.findViewById(R.id.life_battery_view);
        TextView percent = screen.findViewById(R.id.life_battery_percent);
        assertEquals("42%", percent.getText().toString());
        assertEquals(0.42f, ring.getPercent(), 1e-6f);
        // 50 ticks of 2 %: those up to the level in the level colour
        assertEquals(21, ticks(ring, screen.getColor(R.color.life_battery_level)));

        // A new sticky broadcast replaces the first and reaches the screen that is already
        // running, and idle delivers it.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(43, BatteryManager.BATTERY_STATUS_CHARGING));
        LifeHub.idle();
        assertEquals("43%", percent.getText().toString());
        // Charging switches the lit ticks to the charging colour. 43 % lights 22 ticks, one more
        // than the 21 at 42 %, so a tick only partly reached still counts as lit.
        assertEquals(22, ticks(ring, screen.getColor(R.color.life_battery_charging)));
    }

    @Test
    public void opensTheElectricityScreens() {
        // Built directly with no launch intent, because this test only checks where the three
        // links lead.
        BridgeActivity screen = Robolectric.buildActivity(BridgeActivity.class).setup().get();
        screen.findViewById(R.id.life_battery_records).performClick();
        // getNextStartedActivity consumes the recorded intents in order, so each click is checked
        // against the intent that it just produced.
        Intent records = shadowOf(screen).getNextStartedActivity();
        assertEquals(InstrumentedListActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(BridgeActivity.RECORD_TYPE, records.getStringExtra(InstrumentedListActivity.xorToString(new byte[]{}, new byte[]{})));
        screen.findViewById(R.id.life_battery_appliances).performClick();
        assertEquals(GifPreviewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.life_battery_prices).performClick();
        assertEquals(ImagePreviewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Counts the lines the ring draws in exactly the given colour. Lines in any other colour are
     * skipped, so the result is the number of ticks drawn in that colour.
     */
    private static int ticks(BatteryCountProgressView ring, int color) {
        int count = 0;
        for (RecordingCanvas.Op line : RecordingCanvas.draw(ring).of("line")) {
            if (line.color == color) {
                count++;
            }
        }
        return count;
    }
}
