/*
 * Plain JUnit test that StartTimeComparator sorts schedules by start time, with ids in an order
 * different from the result.
 */
package com.zentevan.enttrace.schedule;

import static com.zentevan.enttrace.schedule.ScheduleSamples.item;
import static org.junit.Assert.assertEquals;

import com.zentevan.enttrace.entity.ScheduleItem;
import com.zentevan.enttrace.ui.main.fragment.StartTimeComparator;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Plain JUnit: schedules order by start time, earliest first, whatever their ids. */
public class StartTimeComparatorTest {
    @Test
    @SuppressWarnings("unchecked")
    public void ordersByStartTime() {
        // The starts include a negative value and 3,000,000,000, which is beyond int range, so the
        // order must come from comparing longs.
        List<ScheduleItem> items = new ArrayList<>(List.of(item(1, "c", 3_000_000_000L, null),
                item(2, "a", -5, null), item(3, "b", 7, null)));
        items.sort(new StartTimeComparator<ScheduleItem>());
        assertEquals(List.of("a", "b", "c"), items.stream().map(ScheduleItem::getTitle).toList());
    }
}
