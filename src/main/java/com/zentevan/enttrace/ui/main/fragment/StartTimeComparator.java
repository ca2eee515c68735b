package com.zentevan.enttrace.ui.main.fragment;

import com.zentevan.enttrace.entity.ScheduleItem;

import java.util.Comparator;

import unnamed.ComparisonUtils;

public final class StartTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonUtils.compareValues(((ScheduleItem) t).getStartTime(), ((ScheduleItem) t2).getStartTime());
    }
}
