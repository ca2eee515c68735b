/*
 * Robolectric tests for the popups behind the schedule editor, each hosted on a plain Activity and
 * shown through XPopup. One test turns the date wheels and checks that the day wheel's maximum and
 * value follow the month and leap years. It also checks the millis handed to the callback on
 * confirm. The other test builds a bottom list and checks its title, the labels, the marker and
 * colour on the selected row, and the callback on a tap.
 */
package com.zentevan.enttrace.schedule;

import static com.zentevan.enttrace.schedule.ScheduleSamples.at;
import static com.zentevan.enttrace.schedule.ScheduleSamples.spin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.ui.main.popup.BaseBottomPopup;
import com.zentevan.enttrace.ui.main.popup.DateTimePickerPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The rules under the editor's popups: the date wheels' days per month, and the bottom list's choice. */
@RunWith(RobolectricTestRunner.class)
public class SchedulePopupsTest {
    /**
     * A bare activity is enough to host the popups.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as on a device: the wheel checks its labels against its range
    public void theDayWheelFollowsTheMonthAndYear() throws Exception {
        List<Long> picked = new ArrayList<>();
        // Starts on 30 April 2024 at 09:05; every confirmed time is collected in picked.
        new XPopup.Builder(activity).asCustom(new DateTimePickerPopup(activity, at(2024, 4, 30, 9, 5), millis -> {
            picked.add(millis);
            return Unit.INSTANCE;
        })).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker year = dialog.findViewById(R.id.year_picker);
        NumberPicker month = dialog.findViewById(R.id.month_picker);
        NumberPicker day = dialog.findViewById(R.id.day_picker);
        // April has 30 days, so the day wheel tops out at 30.
        assertEquals(30, day.getMaxValue());
        assertEquals(30, day.getValue());

        spin(month, 5);
        assertEquals(31, day.getMaxValue());
        spin(day, 31);
        // With day 31 picked, going to February 2024, a leap year, lowers the maximum to 29 and
        // pulls the value down to 29.
        spin(month, 2);
        assertEquals(29, day.getMaxValue());
        assertEquals(29, day.getValue());
        // 2025 is not a leap year, so February ends at 28 and the day is clamped again.
        spin(year, 2025);
        assertEquals(28, day.getMaxValue());

        dialog.findViewById(R.id.btn_confirm).performClick();
        // One callback with 28 February 2025; the hour and minute keep their initial 09:05.
        assertEquals(List.of(at(2025, 2, 28, 9, 5)), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theBottomListMarksTheSelectedItemAndHandsOnTheTappedOne() {
        List<String> chosen = new ArrayList<>();
        // The empty body makes an anonymous subclass. Its arguments are the title, the items, the
        // selected item, the tap callback, and a label function that appends "!".
        BaseBottomPopup<String> popup = new BaseBottomPopup<String>(activity, "Pick", List.of("Daily", "Weekly"), "Weekly",
                item -> {
                    chosen.add(item);
                    return Unit.INSTANCE;
                }, item -> item + "!") {
        };
        new XPopup.Builder(activity).asCustom(popup).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup rows = dialog.findViewById(R.id.llLlLllLllllLlL11);
        assertEquals("Pick", ((TextView) dialog.findViewById(R.id.llL1lLlLlLlL1ll1l)).getText().toString());
        // Row labels come from the label function, not the raw item.
        assertEquals("Daily!", ((TextView) rows.getChildAt(0).findViewById(R.id.i111i1ii1iIii)).getText().toString());
        // Unselected rows hide the marker with INVISIBLE, so it still takes its space and the rows
        // stay aligned.
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.mnmmMnmnmMmMm).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.mnmmMnmnmMmMm).getVisibility());
        // The selected row's text takes the highlight colour.
        assertEquals(activity.getColor(R.color.llLlLlL1l11111),
                ((TextView) rows.getChildAt(1).findViewById(R.id.i111i1ii1iIii)).getCurrentTextColor());

        // A tap hands on that row's item once and dismisses the popup.
        rows.getChildAt(0).performClick();
        assertEquals(List.of("Daily"), chosen);
        assertFalse(dialog.isShowing());
    }
}
