// Stand-in for com.haibin.calendarview.MonthView: the base of an app's month view. It lays the shown month out as
// 6 weeks of 7 days starting on Sunday (the days of the months around it fill the first and last weeks), has the
// subclass draw each day (onDrawSelected for the selected one, then onDrawText) and hands a tapped day to its
// CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarDay;

public abstract class MonthView extends View {
    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final List<CalendarDay> mItems = new ArrayList<>();
    protected int mItemWidth;
    protected int mItemHeight;
    protected CalendarDay mSelected;
    CalendarView calendarView;

    public MonthView(Context context) {
        super(context);
        // Text size and colours are fixed here, while the library's MonthView takes its paints
        // from the CalendarView's attributes.
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint}) {
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
        }
        mCurMonthTextPaint.setColor(Color.BLACK);
        mOtherMonthTextPaint.setColor(Color.LTGRAY);
        mCurDayTextPaint.setColor(Color.RED);
        mSelectTextPaint.setColor(Color.WHITE);
        mSelectedPaint.setColor(Color.RED);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    /** Selected day drawn as the cell at (x, y), the cell's top left corner. */
    protected abstract void onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, CalendarDay calendar, int x, int y, boolean isSelected);

    void setup(int year, int month, CalendarDay selected) {
        mSelected = selected;
        mItems.clear();
        Calendar today = Calendar.getInstance();
        Calendar cell = Calendar.getInstance();
        cell.clear();
        cell.set(year, month - 1, 1);
        // The grid always starts on Sunday, while the library can also start weeks on Monday or
        // Saturday.
        cell.add(Calendar.DAY_OF_MONTH, 1 - cell.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++) {
            CalendarDay day = new CalendarDay(cell.get(Calendar.YEAR), cell.get(Calendar.MONTH) + 1,
                    cell.get(Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == month);
            day.setCurrentDay(cell.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && cell.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR));
            mItems.add(day);
            cell.add(Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 6;
        for (int i = 0; i < mItems.size(); i++) {
            CalendarDay day = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = day.equals(mSelected);
            if (isSelected) {
                onDrawSelected(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = Math.min(5, (int) (event.getY() * 6 / getHeight()));
            if (column >= 0 && row >= 0 && calendarView != null && !mItems.isEmpty()) {
                performClick();
                calendarView.onDayClick(mItems.get(row * 7 + column));
            }
        }
        return true;
    }
}
