// Stand-in for com.haibin.calendarview.CalendarView (huanghaibin's calendar library): shows one month at a time in
// the MonthView subclass given to setMonthView, keeps one selected day and tells the select listener, under the
// renamed members the app calls: mnmMmnmnmMnnnn(y, m, d) = scrollToCalendar, nnNnmnNnNnnmnn() = scrollToNext,
// oOOOOoOoooOOoOoo() = scrollToPre, l1llllLlLlLlLl11lL = OnCalendarSelectListener (i1i1ii111iii = onCalendarOutOfRange,
// llLlLll1lLl1llLlL = onCalendarSelect). As in the library's default select mode, moving to another month selects
// its first day (today in the current month); a tapped day is selected with isClick true; days outside the
// library's default range 1971..2055 are reported as out of range.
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
    private l1llllLlLlLlLl11lL selectListener;
    private int year;
    private int month;
    private CalendarDay selected;

    public interface l1llllLlLlLlLl11lL {
        void i1i1ii111iii(CalendarDay calendar);

        void llLlLll1lLl1llLlL(CalendarDay calendar, boolean isClick);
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

    public void setOnCalendarSelectListener(l1llllLlLlLlLl11lL listener) {
        selectListener = listener;
    }

    /** scrollToCalendar: shows that day's month and selects the day. */
    public void mnmMmnmnmMnnnn(int year, int month, int day) {
        select(new CalendarDay(year, month, day), false);
    }

    /** scrollToNext */
    public void nnNnmnNnNnnmnn() {
        scrollMonths(1);
    }

    /** scrollToPre */
    public void oOOOOoOoooOOoOoo() {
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
                selectListener.i1i1ii111iii(day);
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
            selectListener.llLlLll1lLl1llLlL(day, isClick);
        }
    }
}
