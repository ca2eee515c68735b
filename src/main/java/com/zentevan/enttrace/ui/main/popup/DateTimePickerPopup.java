/*
 * Shows a bottom popup with five number wheels for year, month, day, hour and minute, starting at
 * a given time in epoch milliseconds, and hands the picked time back in epoch milliseconds.
 * onCreate runs findViews, setupPickers, setupClickListeners and setPickerValues in that order.
 * The views must be bound before any wheel is touched, and ranges must be set before values,
 * because a wheel clamps its value to its range. The shared calendar field is reloaded from
 * timeMillis before each read, and updateDayRange keeps the day wheel sized to the chosen year and
 * month whenever either of them changes. Confirm builds a fresh Calendar from the wheels, passes
 * its milliseconds to the callback and dismisses; cancel only dismisses.
 */
package com.zentevan.enttrace.ui.main.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.zentevan.enttrace.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public final class DateTimePickerPopup extends BottomPopupView {
    /**
     * Starting time in epoch milliseconds; it is only read, and both setupPickers and
     * setPickerValues load it into calendar before taking fields from it.
     */
    private final long timeMillis;
    @NotNull
    private final Function1<Long, Unit> callback;
    /**
     * The wheel and button fields are bound in findViews from the inflated layout; every other
     * method reads them, so they stay null until onCreate has run findViews.
     */
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private Button cancelButton;
    private Button confirmButton;
    /**
     * Scratch calendar in the default time zone, used to split timeMillis into year, month, day,
     * hour and minute; the confirmed result is built on its own instance instead.
     */
    private final Calendar calendar;

    /**
     * Only stores the inputs, since no view exists yet; the wheels are built later in onCreate.
     * The callback's wildcard type is narrowed by an unchecked cast, which holds because it is
     * only invoked with a Long.
     */
    public DateTimePickerPopup(@NotNull Context context, long timeMillis, @NotNull Function1<? super Long, Unit> callback) {
        super(context);
        Preconditions.checkNotNullParameter(context, decryptString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(callback, decryptString(new byte[]{}, new byte[]{}));
        this.timeMillis = timeMillis;
        this.callback = (Function1<Long, Unit>) callback;
        this.calendar = Calendar.getInstance();
    }

    public DateTimePickerPopup(Context context, long timeMillis, Function1 callback, int n, DefaultConstructorMarker constructorMarker) {
        // When bit 0x2 of n is set, the passed timeMillis is ignored and the current system time
        // is used instead, so the wheels open at the present moment.
        this(context, (n & 0x2) != 0 ? System.currentTimeMillis() : timeMillis, callback);
    }

    // XORs data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, final byte[] key) {
        int keyIndex = 0;
        final int keyLength = key.length;
        int dataLength = data.length;
        final String className = DateTimePickerPopup.class.getName();
        int length = className.length();
        // n2 comes out equal to dataLength, because the class name length is added and then
        // subtracted again.
        final int n2 = dataLength + length - length;
        for (int i = 0; i < n2; ++i) {
            // The key index wraps to 0 when it reaches the key length, so a 3-byte key over 7 data
            // bytes uses key indexes 0, 1, 2, 0, 1, 2, 0.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            int n5 = i;
            data[n5] ^= key[keyIndex];
            ++keyIndex;
        }
        return data;
    }

    /**
     * Runs xorBytes over data and decodes the result as UTF-8; because xorBytes works in place,
     * the caller's data array is changed by the call. Every message and format string in this
     * class comes from this method.
     */
    public static String decryptString(byte[] data, final byte[] key) {
        final byte[] xorBytes = xorBytes(data, key);
        final Charset instance = StandardCharsets.UTF_8;
        byte[] bytes = xorBytes;
        final String s = new String(bytes, instance);
        return s;
    }

    @Override
    public int getImplLayoutId() {
        // Layout that BottomPopupView inflates as this popup's content; it has to hold views with
        // the seven ids looked up in findViews.
        return R.layout.popup_date_time_picker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViews();
        setupPickers();
        setupClickListeners();
        // Runs last because setValue is clamped to the min and max set in setupPickers; values set
        // before the ranges would be pulled into the wheels' default range.
        setPickerValues();
    }

    /**
     * Looks up each view by id and passes it through a null check before the cast; a view of
     * another type would fail the cast with a ClassCastException.
     */
    private final void findViews() {
        final View viewById = this.findViewById(R.id.year_picker);
        Preconditions.checkNotNullExpressionValue(viewById, decryptString(new byte[]{}, new byte[]{}));
        this.yearPicker = (NumberPicker) viewById;
        final View viewById2 = this.findViewById(R.id.month_picker);
        Preconditions.checkNotNullExpressionValue(viewById2, decryptString(new byte[]{}, new byte[]{}));
        this.monthPicker = (NumberPicker) viewById2;
        final View viewById3 = this.findViewById(R.id.day_picker);
        Preconditions.checkNotNullExpressionValue(viewById3, decryptString(new byte[]{}, new byte[]{}));
        this.dayPicker = (NumberPicker) viewById3;
        final View viewById4 = this.findViewById(R.id.hour_picker);
        Preconditions.checkNotNullExpressionValue(viewById4, decryptString(new byte[]{}, new byte[]{}));
        this.hourPicker = (NumberPicker) viewById4;
        final View viewById5 = this.findViewById(R.id.minute_picker);
        Preconditions.checkNotNullExpressionValue(viewById5, decryptString(new byte[]{}, new byte[]{}));
        this.minutePicker = (NumberPicker) viewById5;
        final View viewById6 = this.findViewById(R.id.btn_cancel);
        Preconditions.checkNotNullExpressionValue(viewById6, decryptString(new byte[]{}, new byte[]{}));
        this.cancelButton = (Button) viewById6;
        final View viewById7 = this.findViewById(R.id.btn_confirm);
        Preconditions.checkNotNullExpressionValue(viewById7, decryptString(new byte[]{}, new byte[]{}));
        this.confirmButton = (Button) viewById7;
    }

    private final void setupPickers() {
        // Loads the start time so the year range is built around it: for a start year Y the wheel
        // spans Y-5 to Y+10, sixteen choices, with no wrap, so scrolling stops at either end.
        this.calendar.setTimeInMillis(this.timeMillis);
        final int value = this.calendar.get(Calendar.YEAR);

        NumberPicker numberPicker = this.yearPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setMinValue(value - 5);
        numberPicker = this.yearPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setMaxValue(value + 10);
        numberPicker = this.yearPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setWrapSelectorWheel(false);

        numberPicker = this.monthPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        // Months run 1 to 12 and wrap, so scrolling past 12 returns to 1; the confirm handler
        // subtracts 1 to match Calendar's zero-based months.
        numberPicker.setMinValue(1);
        numberPicker = this.monthPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setMaxValue(12);
        numberPicker = this.monthPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        final String[] monthNames = new String[]{};
        numberPicker.setDisplayedValues(null); // the month labels were emptied: the wheel shows the month numbers
        numberPicker = this.monthPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setWrapSelectorWheel(true);

        // Sizes the day wheel before any listener exists; the year and month wheels have not yet
        // been set to the start time here, so setPickerValues sizes it again.
        this.updateDayRange();

        numberPicker = this.hourPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setMinValue(0);
        numberPicker = this.hourPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setMaxValue(23);
        // Builds one label per hour by formatting the hour number with the string from
        // decryptString; setDisplayedValues needs at least as many labels as the 0 to 23 range
        // holds, which is 24.
        String[] hourValues = new String[24];
        for (int i = 0; i < 24; ++i) {
            String hourValue = decryptString(new byte[]{}, new byte[]{});
            final Object[] args = {i};

            hourValues[i] = String.format(hourValue, args);
            Preconditions.checkNotNullExpressionValue(hourValues[i], decryptString(new byte[]{}, new byte[]{}));
        }

        numberPicker = this.hourPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setDisplayedValues(hourValues);
        numberPicker = this.hourPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setWrapSelectorWheel(true);

        numberPicker = this.minutePicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setMinValue(0);
        numberPicker = this.minutePicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setMaxValue(59);
        // Same pattern as the hours: 60 labels for the 0 to 59 range.
        String[] minuteValues = new String[60];
        for (int j = 0; j < 60; ++j) {
            String minuteValue = decryptString(new byte[]{}, new byte[]{});
            final Object[] args2 = {j};

            minuteValues[j] = String.format(minuteValue, args2);
            Preconditions.checkNotNullExpressionValue(minuteValues[j], decryptString(new byte[]{}, new byte[]{}));
        }

        numberPicker = this.minutePicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setDisplayedValues(minuteValues);
        numberPicker = this.minutePicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setWrapSelectorWheel(true);

        numberPicker = this.yearPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        final DateTimePickerPopup popup = this;
        // Year and month changes both call updateDayRange, because the number of days depends on
        // each: moving the month from 1 to 4 drops the range from 31 to 30, and changing the year
        // matters when the month is 2.
        numberPicker.setOnValueChangedListener((np, oldVal, newVal) -> {
            Preconditions.checkNotNullParameter(popup, decryptString(new byte[]{}, new byte[]{}));
            popup.updateDayRange();
        });

        numberPicker = this.monthPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setOnValueChangedListener((np, oldVal, newVal) -> {
            Preconditions.checkNotNullParameter(popup, decryptString(new byte[]{}, new byte[]{}));
            popup.updateDayRange();
        });
    }

    private final void setPickerValues() {
        // Reloads the start time here too, so this method's reads do not depend on how calendar
        // was left by setupPickers.
        this.calendar.setTimeInMillis(this.timeMillis);

        NumberPicker numberPicker = this.yearPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        // The year lies inside the range built from the same calendar year in setupPickers, so
        // setValue does not clamp it.
        numberPicker.setValue(this.calendar.get(Calendar.YEAR));

        numberPicker = this.monthPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        // Calendar.MONTH is zero-based, so adding 1 matches the 1 to 12 wheel.
        numberPicker.setValue(this.calendar.get(Calendar.MONTH) + 1);

        // setValue does not notify the listeners, so refresh the day range for the new month
        this.updateDayRange();

        numberPicker = this.dayPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        // Set after updateDayRange, so day 31 is accepted only when the start month has 31 days.
        numberPicker.setValue(this.calendar.get(Calendar.DAY_OF_MONTH));

        numberPicker = this.hourPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setValue(this.calendar.get(Calendar.HOUR_OF_DAY));

        numberPicker = this.minutePicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        // Seconds and milliseconds of timeMillis are not shown on any wheel and are dropped on
        // confirm.
        numberPicker.setValue(this.calendar.get(Calendar.MINUTE));
    }

    private final void setupClickListeners() {
        Button cancelButton = this.cancelButton;
        if (cancelButton == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            cancelButton = null;
        }
        final DateTimePickerPopup popup = this;
        // Cancel closes the popup without calling the callback.
        cancelButton.setOnClickListener(view -> {
            Preconditions.checkNotNullParameter(popup, decryptString(new byte[]{}, new byte[]{}));
            popup.dismiss();
        });

        final Button confirmButton = this.confirmButton;
        if (confirmButton == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
        }
        confirmButton.setOnClickListener(view -> {
            Preconditions.checkNotNullParameter(popup, decryptString(new byte[]{}, new byte[]{}));
            // A fresh calendar is used instead of the shared field, so the result depends only on
            // the wheel values, read in the default time zone.
            final Calendar calendar = Calendar.getInstance();
            NumberPicker numberPicker = popup.yearPicker;
            if (numberPicker == null) {
                Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
                numberPicker = null;
            }
            final int year = numberPicker.getValue();
            numberPicker = popup.monthPicker;
            if (numberPicker == null) {
                Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
                numberPicker = null;
            }
            final int month = numberPicker.getValue() - 1;
            numberPicker = popup.dayPicker;
            if (numberPicker == null) {
                Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
                numberPicker = null;
            }
            final int day = numberPicker.getValue();
            numberPicker = popup.hourPicker;
            if (numberPicker == null) {
                Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
                numberPicker = null;
            }
            final int hour = numberPicker.getValue();
            numberPicker = popup.minutePicker;
            if (numberPicker == null) {
                Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
                numberPicker = null;
            }
            final int minute = numberPicker.getValue();
            // Seconds and milliseconds are zeroed, so the result is a whole minute: a month wheel
            // reading 3 becomes Calendar month index 2, and the other fields pass through
            // unchanged.
            calendar.set(year, month, day, hour, minute, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // The callback receives the value before the popup closes.
            popup.callback.invoke(calendar.getTimeInMillis());
            popup.dismiss();
        });
    }

    /**
     * Reads the year and month wheels, asks a calendar set to the first of that month for its
     * actual maximum day, and rebuilds the day wheel's range and labels to match: month 2 gives 29
     * in a leap year and 28 otherwise, and month 4 gives 30.
     */
    private final void updateDayRange() {
        NumberPicker numberPicker = this.yearPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        final int year = numberPicker.getValue();

        numberPicker = this.monthPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        final int month = numberPicker.getValue() - 1;
        final Calendar dayCal = Calendar.getInstance();
        // Day 1 is used so setting the month cannot roll over into the next one, as day 31 would
        // for a 30-day month; the time-of-day fields left from the current time do not change the
        // month length.
        dayCal.set(year, month, 1);

        final int maxDay = dayCal.getActualMaximum(Calendar.DAY_OF_MONTH);

        numberPicker = this.dayPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        // Labels are cleared before the range changes, so a shorter label array from a previous
        // month (28 entries) is not paired with a wider range (31 days) while the range is
        // updated.
        numberPicker.setDisplayedValues(null);
        numberPicker.setMinValue(1);
        numberPicker = this.dayPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setMaxValue(maxDay);
        // One label per day, formatted from i + 1 so that index 0 shows day 1; the array length
        // equals maxDay, matching the 1 to maxDay range that setDisplayedValues requires.
        final String[] dayValues = new String[maxDay];
        for (int i = 0; i < maxDay; ++i) {
            String dayValue = decryptString(new byte[]{}, new byte[]{});
            final Object[] args = {i + 1};
            dayValues[i] = String.format(dayValue, args);
            Preconditions.checkNotNullExpressionValue(dayValues[i], decryptString(new byte[]{}, new byte[]{}));
        }

        numberPicker = this.dayPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setDisplayedValues(dayValues);
        numberPicker = this.dayPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        numberPicker.setWrapSelectorWheel(true);

        numberPicker = this.dayPicker;
        if (numberPicker == null) {
            Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            numberPicker = null;
        }
        // Keeps the selected day inside the new range when the month shrinks: day 31 after
        // switching to a 30-day month becomes 30.
        if (numberPicker.getValue() > maxDay) {
            numberPicker = this.dayPicker;
            if (numberPicker == null) {
                Preconditions.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
                numberPicker = null;
            }
            numberPicker.setValue(maxDay);
        }
    }
}
