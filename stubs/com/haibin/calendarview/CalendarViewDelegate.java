// Stand-in for com.haibin.calendarview.CalendarViewDelegate: the calendar's settings, here the class of the year
// view's month cells: getYearViewClassPath() (blank for the default view) and getYearViewClass() (null when the path
// names no class).
package com.haibin.calendarview;

import android.text.TextUtils;

public final class CalendarViewDelegate {
    private final String yearViewClassPath;
    private Class<?> yearViewClass;

    public CalendarViewDelegate(String yearViewClassPath) {
        this.yearViewClassPath = yearViewClassPath;
        if (!TextUtils.isEmpty(yearViewClassPath)) {
            try {
                yearViewClass = Class.forName(yearViewClassPath);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public String getYearViewClassPath() {
        return yearViewClassPath;
    }

    public Class<?> getYearViewClass() {
        return yearViewClass;
    }
}
