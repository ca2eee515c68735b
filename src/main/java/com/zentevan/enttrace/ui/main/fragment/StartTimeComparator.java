/*
 * Orders ScheduleItem objects by start time for ScheduleFragment's day grouping; an argument of
 * any other type fails the cast.
 */
package com.zentevan.enttrace.ui.main.fragment;

import com.zentevan.enttrace.entity.ScheduleItem;

import java.util.Comparator;

import unnamed.ComparisonUtils;

public final class StartTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonUtils.compareValues(((ScheduleItem) a).getStartTime(), ((ScheduleItem) b).getStartTime());
    }
}
