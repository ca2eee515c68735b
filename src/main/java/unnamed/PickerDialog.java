/*
 * Builds a date and time picker popup. The constructor copies the starting calendar and sets up
 * the popup. buildContent adds the title bar and an empty row. Then one NumberPicker is added to
 * the row for each visible field, and the year and month wheels are tied to updateDayRange.
 * selectedCalendar rebuilds a date from whichever wheels exist. updateDayRange uses it to narrow
 * the day wheel, and submit uses it to give the listener a Date. buildContent and addWheel are
 * static and take the popup and config as arguments, so they only touch what they are given.
 */
package unnamed;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.R;

import java.util.Calendar;

/**
 * Android-PickerView's TimePickerView under another name: a PickerPopup with a title bar (cancel,
 * title, confirm) over one wheel for each visible field of year, month, day, hour, minute and second, started at the
 * configured calendar (now by default). Confirm hands the date to the listener and dismisses; cancel dismisses.
 */
public class PickerDialog extends PickerPopup {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};
    /**
     * Per-field wheel bounds, with the month counted from 1. The day's 31 is only the starting
     * bound; updateDayRange narrows it to the month's length.
     */
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    /**
     * Indexed like FIELDS. A hidden field leaves null, which selectedCalendar and updateDayRange
     * check before reading.
     */
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar calendar;

    public PickerDialog(PickerConfig config) {
        super(config.context);
        this.config = config;
        // The clone keeps later changes to the configured Calendar from reaching this picker.
        // selectedCalendar clones this copy again, so it stays the starting date.
        this.calendar = (Calendar) (config.calendar != null ? config.calendar : Calendar.getInstance()).clone();
        initView();
        initAnimations();
        setTouchEnabled(config.cancelable);
        LinearLayout row = buildContent(this, config, this::submit);
        // Labels prefer subtitleColor, then accentColor. If both are 0, setColor leaves the
        // label's default colour.
        int labelColor = config.subtitleColor != 0 ? config.subtitleColor : config.accentColor;
        for (int i = 0; i < FIELDS.length; i++) {
            // A visibleFields or labels array shorter than six hides the missing fields or gives
            // them no label.
            if (i < config.visibleFields.length && config.visibleFields[i]) {
                // Calendar.MONTH counts from 0, so the month wheel adds one: March is 2 in
                // Calendar and shows as 3.
                int value = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                String label = i < config.labels.length ? config.labels[i] : "";
                // The range is widened to hold the start value. A start year of 1850 gives the
                // year wheel 1850..2100 instead of failing to show it.
                wheels[i] = addWheel(row, config, Math.min(MIN[i], value), Math.max(MAX[i], value), value, label,
                        labelColor);
            }
        }
        // Only year (index 0) and month (index 1) change how many days the month has, so only they
        // refresh the day wheel.
        for (int i = 0; i < 2; i++) {
            if (wheels[i] != null) {
                wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> updateDayRange());
            }
        }
        // Narrows the day wheel from 31 to the real length at once, e.g. 28 for February 2023.
        updateDayRange();
    }

    /** The date the wheels show; fields without a wheel keep the starting calendar's value. */
    private Calendar selectedCalendar() {
        Calendar result = (Calendar) calendar.clone();
        // The day is set to 1 before year and month, because a lenient Calendar rolls over.
        // Setting February on 31 January 2023 would give 31 February, which becomes 3 March.
        result.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 2; i++) {
            if (wheels[i] != null) {
                result.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        // The day is clamped to the chosen month: a day wheel at 31 with April chosen gives 30.
        int lastDay = result.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wheels[2] != null ? wheels[2].getValue() : calendar.get(Calendar.DAY_OF_MONTH);
        result.set(Calendar.DAY_OF_MONTH, Math.min(day, lastDay));
        // Hour, minute and second need no clamping, so they are copied straight from their wheels.
        for (int i = 3; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                result.set(FIELDS[i], wheels[i].getValue());
            }
        }
        return result;
    }

    private void updateDayRange() {
        if (wheels[2] != null) {
            // Uses the current year and month wheels through selectedCalendar.
            wheels[2].setMaxValue(selectedCalendar().getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    private void submit(View view) {
        if (config.dateListener != null) {
            config.dateListener.onDateSelect(selectedCalendar().getTime(), view);
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    /** Fills the popup's container with the title bar and an empty wheel row, which it returns. */
    static LinearLayout buildContent(PickerPopup popup, PickerConfig config, View.OnClickListener onSubmit) {
        // Inflating with the container but not attaching lets the container's layout params apply.
        // The view is then added on the next line.
        View content = LayoutInflater.from(popup.context).inflate(R.layout.lm_picker_content, popup.getContainer(),
                false);
        popup.getContainer().addView(content);
        TextView title = content.findViewById(R.id.lm_picker_title);
        title.setText(config.title);
        Button cancel = content.findViewById(R.id.lm_picker_cancel);
        Button submit = content.findViewById(R.id.lm_picker_submit);
        // As in the library, a blank button text leaves the default one
        if (config.cancelText != null && !config.cancelText.isEmpty()) {
            cancel.setText(config.cancelText);
        }
        if (config.submitText != null && !config.submitText.isEmpty()) {
            submit.setText(config.submitText);
        }
        // Cancel only dismisses; the listener is not told.
        cancel.setOnClickListener(v -> popup.dismiss());
        submit.setOnClickListener(onSubmit);
        LinearLayout row = content.findViewById(R.id.lm_picker_wheels);
        // A colour of 0 in any of these calls keeps the layout's own colour.
        setColor(content.findViewById(R.id.lm_picker_header), config.headerColor, true);
        setColor(content.findViewById(R.id.lm_picker_divider), config.dividerColor, true);
        setColor(row, config.wheelBackgroundColor, true);
        setColor(title, config.titleTextColor, false);
        setColor(cancel, config.buttonColor, false);
        // The confirm button falls back to buttonColor when positiveColor is 0.
        setColor(submit, config.positiveColor != 0 ? config.positiveColor : config.buttonColor, false);
        return row;
    }

    /** Adds one wheel (with its label when there is one) to the row. */
    static NumberPicker addWheel(LinearLayout row, PickerConfig config, int min, int max, int value, String label,
                                 int labelColor) {
        NumberPicker wheel = new NumberPicker(row.getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        // Keeps the wheel's text field from taking focus, so tapping it does not open the soft
        // keyboard.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (config.textColor != 0) {
            wheel.setTextColor(config.textColor);
        }
        if (config.textSize > 0) {
            // textSize is in sp and is turned into pixels through the display metrics: 16 at a
            // density of 2 gives 32.
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.textSize,
                    row.getResources().getDisplayMetrics()));
        }
        row.addView(wheel);
        if (label != null && !label.isEmpty()) {
            TextView labelView = new TextView(row.getContext());
            labelView.setText(label);
            setColor(labelView, labelColor, false);
            row.addView(labelView);
        }
        return wheel;
    }

    /**
     * With background false the view is cast to TextView, so callers pass a TextView or a Button
     * in that case.
     */
    private static void setColor(View view, int color, boolean background) {
        if (color == 0) {
            return;
        }
        if (background) {
            view.setBackgroundColor(color);
        } else {
            ((TextView) view).setTextColor(color);
        }
    }
}
