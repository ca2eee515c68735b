// Stand-in for com.haibin.calendarview.CalendarView (huanghaibin's calendar library): shows one month at a time in
// the MonthView subclass given to setMonthView, keeps one selected day and tells the OnCalendarSelectListener. As in
// the library's default select mode, moving to another month selects its first day (today in the current month); a
// tapped day is selected with isClick true; days outside the library's default range 1971..2055 are reported as out
// of range.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Calendar;

import unnamed.CalendarDay;

public class CalendarView extends FrameLayout {
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    private MonthView monthView;
    private OnCalendarSelectListener selectListener;
    private int year;
    private int month;
    private CalendarDay selected;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(CalendarDay calendar);

        void onCalendarSelect(CalendarDay calendar, boolean isClick);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
    }

    /** The MonthView subclass (with a (Context) constructor) that draws the month. */
    public void setMonthView(Class<?> cls) {
        try {
            monthView = (MonthView) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create month view " + cls, e);
        }
        monthView.calendarView = this;
        removeAllViews();
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        monthView.setup(year, month, selected);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    /** Shows that day's month and selects the day. */
    public void scrollToCalendar(int year, int month, int day) {
        select(new CalendarDay(year, month, day), false);
    }

    public void scrollToNext() {
        scrollMonths(1);
    }

    public void scrollToPre() {
        scrollMonths(-1);
    }

    private void scrollMonths(int delta) {
        int index = year * 12 + (month - 1) + delta;
        int y = index / 12;
        int m = index % 12 + 1;
        if (y < MIN_YEAR || y > MAX_YEAR) {
            return;
        }
        Calendar today = Calendar.getInstance();
        boolean current = today.get(Calendar.YEAR) == y && today.get(Calendar.MONTH) + 1 == m;
        select(new CalendarDay(y, m, current ? today.get(Calendar.DAY_OF_MONTH) : 1), false);
    }

    void onDayClick(CalendarDay day) {
        select(day, true);
    }

    private void select(CalendarDay day, boolean isClick) {
        if (day.getYear() < MIN_YEAR || day.getYear() > MAX_YEAR) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        selected = day;
        year = day.getYear();
        month = day.getMonth();
        if (monthView != null) {
            monthView.setup(year, month, selected);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }
}
