/*
 * Robolectric tests for ScheduleStore's update and remove, which match items by id and leave
 * absent ids alone. They also check that schedules survive another store writing the blank-named
 * preferences.
 */
package com.zentevan.enttrace.schedule;

import static com.zentevan.enttrace.schedule.ScheduleSamples.item;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.zentevan.enttrace.entity.ScheduleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.ScheduleStore;

/** ScheduleStore: update and remove by id, kept apart from the other stores' blank-named prefs. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ScheduleStore store = ScheduleStore.INSTANCE;

    @Test
    public void updatesAndRemovesByIdOnly() {
        store.addItem(app, item(1, "One", 100, null));
        store.addItem(app, item(2, "Two", 200, null));

        store.updateItem(app, item(2, "Two again", 250, 300L));
        // No item has id 3, so this update neither changes nor adds anything.
        store.updateItem(app, item(3, "Absent", 300, null));
        // Item 2 keeps its place but takes every new field.
        assertEquals(List.of(item(1, "One", 100, null), item(2, "Two again", 250, 300L)), store.loadItems(app));

        store.removeItemById(app, 1);
        // Removing an absent id leaves the list as it was.
        store.removeItemById(app, 3);
        assertEquals(List.of(item(2, "Two again", 250, 300L)), store.loadItems(app));
    }

    @Test
    public void anotherStoreWritingTheBlankPrefsDoesNotTouchSchedules() {
        store.addItem(app, item(1, "Kept", 100, null));
        // A JSON list is written under the blank key of the blank-named file, and loadItems must
        // not read it as schedules.
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("", "[{\"content\":\"a wish\"}]").commit();

        List<ScheduleItem> items = store.loadItems(app);
        assertEquals(List.of(item(1, "Kept", 100, null)), items);
    }
}
