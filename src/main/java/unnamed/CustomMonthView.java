/*
 * Draws each day cell of the calendar library's month grid: a filled circle behind a selected day,
 * then the day number centred in the cell. The number's paint is chosen by the day's state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;

/**
 * 万年历的月视图：选中日画实心圆，今天用强调色，非本月日期用浅色
 */
public final class CustomMonthView extends MonthView {

    public CustomMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y) {
        // The radius is 40% of the cell's shorter side; for example, a 100×80 cell gives 32.
        float radius = Math.min(mItemWidth, mItemHeight) * 0.4f;
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius, mSelectedPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, CalendarDay calendar, int x, int y, boolean isSelected) {
        // Selection takes precedence over today, and today over month membership, so a selected
        // today uses the selected paint.
        Paint paint = isSelected ? mSelectTextPaint
                : calendar.isCurrentDay() ? mCurDayTextPaint
                : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
        // Adding a third of the text size to the centre y lowers the baseline so the digits sit
        // roughly centred.
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f,
                y + mItemHeight / 2f + paint.getTextSize() / 3, paint);
    }
}
