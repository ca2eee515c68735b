// Stand-in for com.haibin.calendarview.DefaultYearView, renamed DefaultCalendarView: the plain month cell, the
// current month in red.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Colors and text sizes are fixed here; the library's year view takes them from the calendar's
 * settings.
 */
public final class DefaultCalendarView extends CalendarView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultCalendarView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDrawMonth(Canvas canvas, int month, boolean isCurrent, int width, int height) {
        paint.setColor(isCurrent ? Color.RED : Color.BLACK);
        paint.setTextSize(height * 0.8f);
        canvas.drawText(String.valueOf(month), width / 2f, height * 0.8f, paint);
    }

    @Override
    protected void onDrawText(Canvas canvas, int day, float x, float y, boolean isCurrent) {
        paint.setColor(isCurrent ? Color.RED : Color.DKGRAY);
        paint.setTextSize(getHeight() / 16f);
        canvas.drawText(String.valueOf(day), x, y + paint.getTextSize() / 3, paint);
    }
}
