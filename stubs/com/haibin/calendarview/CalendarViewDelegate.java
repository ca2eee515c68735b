// Stand-in for com.haibin.calendarview.CalendarViewDelegate, renamed nmnNnnnNnnmnnNnN: the calendar's settings, here
// the class of the year view's month cells: i11iIiiI111iiI() = getYearViewClassPath (blank for the default view),
// nmnnmmnNnNnnNnNnn() = getYearViewClass (null when the path names no class).
package com.haibin.calendarview;

import android.text.TextUtils;

public final class nmnNnnnNnnmnnNnN {
    private final String yearViewClassPath;
    private Class<?> yearViewClass;

    public nmnNnnnNnnmnnNnN(String yearViewClassPath) {
        this.yearViewClassPath = yearViewClassPath;
        if (!TextUtils.isEmpty(yearViewClassPath)) {
            try {
                yearViewClass = Class.forName(yearViewClassPath);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public String i11iIiiI111iiI() {
        return yearViewClassPath;
    }

    public Class<?> nmnnmmnNnNnnNnNnn() {
        return yearViewClass;
    }
}
