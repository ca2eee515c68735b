// Stand-in for com.haibin.calendarview.YearView (a month cell of the calendar library's year view), renamed
// CalendarView: setDate(year, month) picks the month it shows, setYearMonth(year, month) the month that stands out
// as the current one; it draws the month number and the month's days in 6 rows of 7 through the subclass's
// onDrawMonth / onDrawText. setup(delegate) takes the calendar's settings (none of them is read here).
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.haibin.calendarview.CalendarViewDelegate;

import java.util.Calendar;

public abstract class CalendarView extends View {
    protected int year;
    protected int month;
    protected int currentYear;
    protected int currentMonth;

    public CalendarView(Context context) {
        super(context);
    }

    public final void setup(CalendarViewDelegate delegate) {
    }

    public final void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        invalidate();
    }

    public final void setYearMonth(int year, int month) {
        this.currentYear = year;
        this.currentMonth = month;
        invalidate();
    }

    public final int getYear() {
        return year;
    }

    public final int getMonth() {
        return month;
    }

    protected abstract void onDrawMonth(Canvas canvas, int month, boolean isCurrent, int width, int height);

    protected abstract void onDrawText(Canvas canvas, int day, float x, float y, boolean isCurrent);

    @Override
    protected void onDraw(Canvas canvas) {
        if (month == 0) {
            return;
        }
        boolean isCurrent = year == currentYear && month == currentMonth;
        int titleHeight = getHeight() / 7;
        onDrawMonth(canvas, month, isCurrent, getWidth(), titleHeight);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
        float cellWidth = getWidth() / 7f;
        float cellHeight = (getHeight() - titleHeight) / 6f;
        for (int day = 1; day <= first.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            int index = offset + day - 1;
            onDrawText(canvas, day, (index % 7 + 0.5f) * cellWidth,
                    titleHeight + (index / 7 + 0.5f) * cellHeight, isCurrent);
        }
    }
}
