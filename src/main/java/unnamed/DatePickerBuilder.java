package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * Android-PickerView's TimePickerBuilder under another name. It carries both member sets its
 * callers use: setType / setTitleText (as in the library) and setVisibleFields / setTitle / setLabels and the colour
 * setters. build() makes the PickerDialog, which hands the chosen date to the listener.
 */
public final class DatePickerBuilder {
    /** Told the chosen date and the view that confirmed it. */
    public interface OnDateSelectListener {
        void onDateSelect(Date date, View view);
    }

    private final PickerConfig config = new PickerConfig();

    public DatePickerBuilder(Context context, OnDateSelectListener listener) {
        config.context = context;
        config.dateListener = listener;
    }

    /** Which of year, month, day, hour, minute and second are shown. */
    public DatePickerBuilder setType(boolean[] type) {
        config.visibleFields = type;
        return this;
    }

    public DatePickerBuilder setVisibleFields(boolean[] fields) {
        return setType(fields);
    }

    public DatePickerBuilder setTitleText(String title) {
        config.title = title;
        return this;
    }

    public DatePickerBuilder setTitle(String title) {
        return setTitleText(title);
    }

    public DatePickerBuilder setCancelText(String text) {
        config.cancelText = text;
        return this;
    }

    public DatePickerBuilder setSubmitText(String text) {
        config.submitText = text;
        return this;
    }

    public DatePickerBuilder setLabels(String year, String month, String day, String hour, String minute,
                                       String second) {
        config.labels = new String[]{year, month, day, hour, minute, second};
        return this;
    }

    public DatePickerBuilder setCalendar(Calendar calendar) {
        config.calendar = calendar;
        return this;
    }

    public DatePickerBuilder setCancelable(boolean cancelable) {
        config.cancelable = cancelable;
        return this;
    }

    public DatePickerBuilder setTextSize(int sp) {
        config.textSize = sp;
        return this;
    }

    public DatePickerBuilder setTextColor(int color) {
        config.textColor = color;
        return this;
    }

    public DatePickerBuilder setAccentColor(int color) {
        config.accentColor = color;
        return this;
    }

    public DatePickerBuilder setHeaderColor(int color) {
        config.headerColor = color;
        return this;
    }

    public DatePickerBuilder setDividerColor(int color) {
        config.dividerColor = color;
        return this;
    }

    public DatePickerBuilder setButtonColor(int color) {
        config.buttonColor = color;
        return this;
    }

    public DatePickerBuilder setTitleTextColor(int color) {
        config.titleTextColor = color;
        return this;
    }

    public DatePickerBuilder setPositiveColor(int color) {
        config.positiveColor = color;
        return this;
    }

    public DatePickerBuilder setSubtitleColor(int color) {
        config.subtitleColor = color;
        return this;
    }

    public PickerDialog build() {
        return new PickerDialog(config);
    }
}
