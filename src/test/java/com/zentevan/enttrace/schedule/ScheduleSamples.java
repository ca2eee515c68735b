package com.zentevan.enttrace.schedule;

import android.widget.NumberPicker;

import com.zentevan.enttrace.entity.ScheduleItem;

import java.lang.reflect.Method;
import java.util.Calendar;

/** Test data and a user's turn of a picker wheel, shared by the schedule tests. */
final class ScheduleSamples {
    private ScheduleSamples() {
    }

    static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    static ScheduleItem item(long id, String title, long start, Long end) {
        return new ScheduleItem(id, title, start, end, start, false, id, "", "", "", 0L);
    }

    /** Turns a wheel to a value the way a user's scroll ends: the value changes and the listener hears it. */
    static void spin(NumberPicker picker, int value) throws Exception {
        Method setValue = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        setValue.setAccessible(true);
        setValue.invoke(picker, value, true);
    }
}
