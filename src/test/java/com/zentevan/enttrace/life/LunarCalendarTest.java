/*
 * Checks the app's LunarCalendar conversion on three Gregorian dates. Each check reads the month
 * and day text, the year text and note, and the festival list. GregorianCalendar counts months
 * from 0, so (2024, 1, 10) is 10 February 2024 and (2024, 7, 10) is 10 August 2024.
 */
package com.zentevan.enttrace.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.GregorianCalendar;

import unnamed.LunarCalendar;

public class LunarCalendarTest {

    @Test
    public void springFestivalOfTheDragonYear() {
        LunarCalendar lunar = LunarCalendar.fromDate(new GregorianCalendar(2024, 1, 10).getTime());
        assertEquals("正", lunar.getMonthText());
        assertEquals("初一", lunar.getDayText());
        assertEquals("甲辰", lunar.getYearText());
        assertEquals("龙", lunar.getYearNote());
        assertTrue(lunar.getFestivals().contains("春节"));
    }

    @Test
    public void otherFestivalsAndAPlainDay() {
        LunarCalendar qingming = LunarCalendar.fromDate(new GregorianCalendar(2024, 7, 10).getTime());
        assertEquals("七", qingming.getMonthText());
        assertEquals("初七", qingming.getDayText());
        assertTrue(qingming.getFestivals().contains("七夕节"));
        // (2023, 4, 3) is 3 May 2023, which must have an empty festival list.
        LunarCalendar plain = LunarCalendar.fromDate(new GregorianCalendar(2023, 4, 3).getTime());
        assertEquals("癸卯", plain.getYearText());
        assertEquals("兔", plain.getYearNote());
        assertTrue(plain.getFestivals().isEmpty());
    }
}
