/*
 * Wraps a lunar-library Lunar object built from a java.util.Date and hands out its lunar month,
 * lunar day, ganzhi year, zodiac animal and festival lists. Instances come only from fromDate, and
 * every getter reads the wrapped Lunar, so each result is that library's own calculation for the
 * given date.
 */
package unnamed;

import com.nlf.calendar.Lunar;

import java.util.Date;
import java.util.List;

/**
 * 农历日期：交给 cn.6tail lunar 库计算
 */
public final class LunarCalendar {
    /** 主次标记表：成对出现，偶数下标为主要标记，奇数下标为次要标记（TokenFilter 按此判断）。代码中没有给出标记值，表为空。 */
    public static String[] filterValues = {};

    private final Lunar lunar;

    private LunarCalendar(Lunar lunar) {
        this.lunar = lunar;
    }

    public static LunarCalendar fromDate(Date date) {
        return new LunarCalendar(Lunar.fromDate(date));
    }

    /** 农历月，如“四” */
    public String getMonthText() {
        return lunar.getMonthInChinese();
    }

    /** 农历日，如“初三” */
    public String getDayText() {
        return lunar.getDayInChinese();
    }

    /** 干支纪年，如“甲辰” */
    public String getYearText() {
        return lunar.getYearInGanZhi();
    }

    /** 生肖，如“龙” */
    public String getYearNote() {
        return lunar.getYearShengXiao();
    }

    /**
     * Returns the library's list itself; no copy is made here.
     */
    public List<String> getFestivals() {
        return lunar.getFestivals();
    }

    public List<String> getOtherFestivals() {
        return lunar.getOtherFestivals();
    }
}
