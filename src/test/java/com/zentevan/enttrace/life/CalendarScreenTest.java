/*
 * Opens the calendar screen from the hub and checks that its labels follow the selected day. On
 * start the screen shows today. The next and previous buttons move to the 1st of a month, and a
 * tap in the month grid selects a day. assertSelected rebuilds every expected label from a
 * Calendar and the Lunar library, so the test holds on whatever day it runs.
 */
package com.zentevan.enttrace.life;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nlf.calendar.Lunar;
import com.valratra.im.uikit.chatlist.ChatListActivity;
import com.zentevan.enttrace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CalendarScreenTest {

    @Test
    public void opensOnTodayMovesBetweenMonthsAndReadsATappedDay() {
        Intent intent = new LifeHub().click(R.id.oOoOOOoOOOOoOoOOoo).started(ChatListActivity.class);
        ChatListActivity screen = Robolectric.buildActivity(ChatListActivity.class, intent).setup().get();
        LifeHub.idle();
        Calendar day = Calendar.getInstance();
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), screen.dayNumberText.getText().toString());
        assertSelected(screen, day);

        // Going to the next month selects its 1st, so the expected date moves one month ahead and
        // is reset to day 1. The two presses back then land on the 1st of the month before
        // today's.
        screen.nextButton.performClick();
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, 1);
        assertSelected(screen, day);
        screen.prevButton.performClick();
        screen.prevButton.performClick();
        day.add(Calendar.MONTH, -2);
        assertSelected(screen, day);

        // tap the 15th of that month in the grid (weeks start on Sunday)
        View month = ((ViewGroup) screen.calendarView).getChildAt(0);
        // This is the cell index of the 15th in a 7-column grid whose weeks start on Sunday. The
        // 1st sits at DAY_OF_WEEK − 1 (Sunday is 0), and the 15th lies 14 cells later, exactly two
        // rows down. For example, a month starting on a Wednesday gives 3 + 14 = 17, which is
        // column 3, row 2.
        int index = day.get(Calendar.DAY_OF_WEEK) - 1 + 14;
        // Aims at the middle of the cell, treating the month view as 7 equal columns and 6 equal
        // rows.
        float x = (index % 7 + 0.5f) * month.getWidth() / 7f;
        float y = (index / 7 + 0.5f) * month.getHeight() / 6f;
        // A down and an up at the same point and time form the tap.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        day.set(Calendar.DAY_OF_MONTH, 15);
        assertSelected(screen, day);
    }

    private static void assertSelected(ChatListActivity screen, Calendar day) {
        int y = day.get(Calendar.YEAR);
        int m = day.get(Calendar.MONTH) + 1;
        int d = day.get(Calendar.DAY_OF_MONTH);
        // Set from year, month and day alone after clear(), so the weekday and the lunar date are
        // computed for midnight with no time of day carried over.
        Calendar midnight = Calendar.getInstance();
        midnight.clear();
        midnight.set(y, m - 1, d);
        String weekday = new SimpleDateFormat("EEEE", Locale.getDefault()).format(midnight.getTime());
        Lunar lunar = Lunar.fromDate(midnight.getTime());
        // The labels are plain concatenations, so 1 March 2024 must read "202431" followed by the
        // weekday name in the default locale.
        assertEquals("" + y + m + d + weekday, screen.selectedDateText.getText().toString());
        assertEquals("" + y + m, screen.yearMonthText.getText().toString());
        assertEquals(lunar.getMonthInChinese() + lunar.getDayInChinese(), screen.lunarDateText.getText().toString());
        assertEquals(lunar.getYearInGanZhi() + "(" + lunar.getYearShengXiao() + lunar.getMonthInChinese()
                + lunar.getDayInChinese(), screen.weekText.getText().toString());
        assertEquals(String.join("", lunar.getFestivals()), screen.festivalText.getText().toString());
        assertEquals(String.join("", lunar.getOtherFestivals()), screen.otherFestivalText.getText().toString());
    }
}
