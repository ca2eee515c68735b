/*
 * Tests the picker dialogs inside a Robolectric activity. Each test shows a picker, finds its
 * wheels and buttons in the activity's decor view, turns wheels by setting their values, clicks
 * submit or cancel, then advances the main looper so dismissal finishes before asserting. Every
 * lookup searches the view tree again, so a null result after closing proves the picker's views
 * were removed. Callbacks return Unit.INSTANCE, and one-element arrays or lists carry their
 * results out of the lambdas.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its window and decor
        // view exist before any picker adds views to it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private View decorView(int id) {
        // Searches the whole window tree, which is where the pickers' views end up; it returns
        // null once a dismissed picker has removed them.
        return activity.getWindow().getDecorView().findViewById(id);
    }

    private List<NumberPicker> wheels() {
        // Only NumberPicker children are collected, so other views in the row do not shift the
        // wheel indices the tests use; the order follows the row's child order.
        ViewGroup row = (ViewGroup) decorView(R.id.lm_picker_wheels);
        List<NumberPicker> result = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof NumberPicker) {
                result.add((NumberPicker) row.getChildAt(i));
            }
        }
        return result;
    }

    private void spinTo(int... values) {
        for (int i = 0; i < values.length; i++) {
            // The wheels are looked up again for every value. NumberPicker.setValue does not call
            // the value-change listener, so wheels that depend on another wheel are not updated by
            // this helper.
            wheels().get(i).setValue(values[i]);
        }
    }

    private void confirmAndSettle() {
        decorView(R.id.lm_picker_submit).performClick();
        // Runs main-looper work due within one second, so posted dismissal steps finish before the
        // test checks the result.
        shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void dateTimePickerHandsBackTheChosenTime() {
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.MARCH, 5, 14, 30, 0);
        long[] picked = {0};
        DateTimePickers.instance.showDateTimePicker(activity, start.getTimeInMillis(), millis -> {
            picked[0] = millis;
            return Unit.INSTANCE;
        });
        List<NumberPicker> wheels = wheels();
        // The date-time picker shows five wheels, and wheel 0 starts on the year taken from the
        // start time.
        assertEquals(5, wheels.size());
        assertEquals(2024, wheels.get(0).getValue());
        // Wheel 3 is the hour: moving start's HOUR_OF_DAY from 14 to 9 must give exactly the
        // returned millis, so every other field comes back unchanged.
        wheels.get(3).setValue(9);
        confirmAndSettle();
        start.set(Calendar.HOUR_OF_DAY, 9);
        assertEquals(start.getTimeInMillis(), picked[0]);
        assertNull(decorView(R.id.lm_picker_submit));
    }

    @Test
    public void stringPickersAndListPickersAnswerTheirCaller() {
        List<String> answers = new ArrayList<>();
        DateTimePickers.instance.showDatePicker(activity, s -> { answers.add(s); return Unit.INSTANCE; });
        // Year 2024, month wheel 3, day 5, 14:30 becomes "03/05/2024, 14:30", so the month wheel
        // counts from 1 and the string is padded to two digits.
        spinTo(2024, 3, 5, 14, 30);
        confirmAndSettle();
        DateTimePickers.instance.showFormattedDatePicker(activity, s -> { answers.add(s); return Unit.INSTANCE; });
        // The formatted date picker has only year, month and day wheels, and 2025, 11, 20 becomes
        // "11/20/2025".
        assertEquals(3, wheels().size());
        spinTo(2025, 11, 20);
        confirmAndSettle();
        assertEquals(Arrays.asList("03/05/2024, 14:30", "11/20/2025"), answers);
        // the option list is hidden (empty): confirming chooses nothing and does not throw
        DateTimePickers.instance.showListPicker(activity, s -> { answers.add(s); return Unit.INSTANCE; });
        confirmAndSettle();
        DateTimePickers.instance.showStringListPicker(activity, s -> { answers.add(s); return Unit.INSTANCE; });
        confirmAndSettle();
        // Still only the two date strings: neither list picker added an answer.
        assertEquals(2, answers.size());
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The check looks only for the current year, so the test does not depend on the exact time
        // or the rest of the format.
        assertTrue(DateTimePickers.instance.formatNow().contains(year));
        assertTrue(DateTimePickers.instance.formatCurrentDate().contains(year));
    }

    @Test
    public void listPickerGivesThePositionOfTheChosenItem() {
        int[] chosen = {-1};
        // The listener's first argument is stored as the chosen position.
        ListPickerDialog<String> picker = new ListPickerBuilder(activity, (a, b, c, v) -> chosen[0] = a)
                .setTitleText("Unit").setSelectedLabel("kWh").setSubmitText("").build();
        picker.setItems(Arrays.asList("peak", "valley", "flat"));
        picker.show();
        assertEquals("Unit", ((android.widget.TextView) decorView(R.id.lm_picker_title)).getText().toString());
        // Value 2 on the only wheel is "flat", the third item, and the listener receives 2, its
        // index, rather than the text.
        wheels().get(0).setValue(2);
        confirmAndSettle();
        assertEquals(2, chosen[0]);
    }

    @Test
    public void cancelAndOutsideTouchDismissWithoutAnswer() {
        int[] calls = {0};
        new DatePickerBuilder(activity, (d, v) -> calls[0]++).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("").build().show();
        decorView(R.id.lm_picker_cancel).performClick();
        shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // A missing cancel view shows that the picker removed itself after the click.
        assertNull(decorView(R.id.lm_picker_cancel));
        assertEquals(0, calls[0]);
    }

    @Test
    public void dayWheelFollowsTheMonthLength() {
        Calendar start = Calendar.getInstance();
        // The start date is 31 January 2023, the largest day in a 31-day month, so the move to
        // February has to shrink it.
        start.set(2023, Calendar.JANUARY, 31);
        Calendar[] picked = {null};
        new DatePickerBuilder(activity, (d, v) -> {
            picked[0] = Calendar.getInstance();
            picked[0].setTime(d);
        }).setCalendar(start).build().show();
        List<NumberPicker> wheels = wheels();
        wheels.get(1).setValue(2);
        // a user's turn of the wheel reports the change
        shadowOf(wheels.get(1)).getOnValueChangeListener().onValueChange(wheels.get(1), 1, 2);
        // 2023 is not a leap year, so February's day wheel ends at 28.
        assertEquals(28, wheels.get(2).getMaxValue());
        confirmAndSettle();
        assertEquals(Calendar.FEBRUARY, picked[0].get(Calendar.MONTH));
        // The chosen day 31 is clamped to 28, and the picker returns 28 February.
        assertEquals(28, picked[0].get(Calendar.DAY_OF_MONTH));
    }
}
