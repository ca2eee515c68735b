// Stand-in for com.haibin.calendarview.Month (the calendar library's year-view item), renamed CalendarItem.
package unnamed;

public final class CalendarItem {
    private final int year;
    private final int month;

    public CalendarItem(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
