/*
 * Tests two life views outside any screen. A FlashButton laid out at twice the display width must
 * start its shine and still draw without failing. The calendar adapter, given a view class and
 * twelve months of 2024, must create one DefaultCalendarView per month and mark the current month.
 * It must also fall back to DefaultCalendarView when the configured class cannot be found.
 */
package com.zentevan.enttrace.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarViewDelegate;
import com.zentevan.enttrace.views.FlashButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CalendarAdapter;
import unnamed.CalendarItem;
import unnamed.DefaultCalendarView;

@RunWith(RobolectricTestRunner.class)
public class LifeViewsTest {

    @Test
    public void aFlashButtonTooWideForItsShineDrawsWithoutIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlashButton button = new FlashButton(activity);
        // Twice the display width makes the button wider than the screen.
        int tooWide = activity.getResources().getDisplayMetrics().widthPixels * 2;
        button.measure(View.MeasureSpec.makeMeasureSpec(tooWide, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, tooWide, 40);
        button.startShine();
        assertTrue(FlashButton.isRunning(button));
        // No assertion follows: the check is that drawing the running shine at this width
        // completes without an exception.
        RecordingCanvas.draw(button);
    }

    @Test
    public void theYearAdapterShowsEachMonthInItsConfiguredView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CalendarAdapter adapter = new CalendarAdapter(activity);
        adapter.setAttributes(new CalendarViewDelegate(DefaultCalendarView.class.getName()));
        // Sets May 2024 as the current month, whose title is drawn differently from the others.
        adapter.setYearMonth(2024, 5);
        for (int month = 1; month <= 12; month++) {
            adapter.addItem(new CalendarItem(2024, month));
        }
        list.setAdapter(adapter);
        activity.setContentView(list);
        LifeHub.idle();
        assertEquals(12, list.getChildCount());
        // Index 4 holds the fifth added month, May.
        DefaultCalendarView may = (DefaultCalendarView) list.getChildAt(4);
        assertEquals(5, may.getMonth());
        assertEquals(2024, may.getYear());
        // the current month's title stands out; May 2024 starts on a Wednesday
        may.layout(0, 0, 350, 350);
        RecordingCanvas canvas = RecordingCanvas.draw(may);
        // The first text is the month title. The next is the 1st, centred in column 3 (Wednesday,
        // with Sunday as column 0), so its x is 3.5 × 50 = 175.
        assertEquals("5", canvas.of("text").get(0).text);
        assertEquals(android.graphics.Color.RED, canvas.of("text").get(0).color);
        assertEquals(3.5f * 50, canvas.of("text").get(1).args[0], 0.01f);
        // After the title there must be 31 texts, one for each day of May.
        assertEquals(31, canvas.of("text").size() - 1);

        CalendarAdapter fallback = new CalendarAdapter(activity);
        fallback.setAttributes(new CalendarViewDelegate("no.such.View"));
        // An unknown class name must not break view holder creation; the adapter falls back to
        // DefaultCalendarView.
        assertTrue(fallback.onCreateDefaultViewHolder(list, 0).itemView instanceof DefaultCalendarView);
    }
}
