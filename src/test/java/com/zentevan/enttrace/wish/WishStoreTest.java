/*
 * Robolectric tests for WishStore, which persists WishItem lists in the application's
 * SharedPreferences. Items are matched by id: an update or removal with an id that is not stored
 * changes nothing. Each item keeps a completion time, and a completed item saved without one reads
 * back with its creation time. A last test checks that an unrelated, blank-named prefs entry
 * survives a wish being added.
 */
package com.zentevan.enttrace.wish;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentevan.enttrace.entity.WishItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import unnamed.WishStore;

import static org.junit.Assert.*;

/** WishStore's rules: update and remove by id, the completed time, and its own prefs file. */
@RunWith(RobolectricTestRunner.class)
public class WishStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The fixtures differ by id and creation time, 100 and 200, so reads can be told apart.
     */
    private final WishItem kyoto = new WishItem(1L, "Visit Kyoto", Collections.singletonList("trip"), 100L, false, null);
    private final WishItem swim = new WishItem(2L, "Learn to swim", Collections.emptyList(), 200L, false, null);

    @Test
    public void updateAndRemoveGoByIdAndLeaveUnknownIdsAlone() {
        WishStore.INSTANCE.addItem(context, kyoto);
        WishStore.INSTANCE.addItem(context, swim);
        // Id 9 is not stored, so the update is dropped rather than appended, and the order stays
        // kyoto then swim.
        WishStore.INSTANCE.updateItem(context, new WishItem(9L, "Ghost", Collections.emptyList(), 1L, false, null));
        assertEquals(Arrays.asList(kyoto, swim), WishStore.INSTANCE.getItems(context));

        WishItem renamed = new WishItem(2L, "Swim a mile", Collections.emptyList(), 200L, false, null);
        WishStore.INSTANCE.updateItem(context, renamed);
        WishStore.INSTANCE.removeItemById(context, 1L);
        // Removing the unknown id 9 changes nothing.
        WishStore.INSTANCE.removeItemById(context, 9L);
        assertEquals(Collections.singletonList(renamed), WishStore.INSTANCE.getItems(context));
    }

    @Test
    public void completedTimeIsSetClearedAndFallsBackToCreation() {
        WishStore.INSTANCE.saveItems(context, Arrays.asList(kyoto,
                new WishItem(2L, "Learn to swim", Collections.emptyList(), 200L, true, null)));
        // Item 2 was saved as completed with a null time and reads back with 200, its creation
        // time.
        assertEquals(Long.valueOf(200L), WishStore.INSTANCE.getItems(context).get(1).getCompletedAt());

        WishStore.INSTANCE.setCompleted(context, 1L, true, 500L);
        assertEquals(Long.valueOf(500L), WishStore.INSTANCE.getItems(context).get(0).getCompletedAt());
        // Clearing completion passes null, and both the flag and the time read back cleared.
        WishStore.INSTANCE.setCompleted(context, 1L, false, null);
        assertFalse(WishStore.INSTANCE.getItems(context).get(0).isCompleted());
        assertNull(WishStore.INSTANCE.getItems(context).get(0).getCompletedAt());
    }

    @Test
    public void wishesKeepTheirOwnPrefsFileApartFromTheBlankNamedStores() {
        // A blank-named prefs file with a blank key holds an unrelated JSON list, and adding a
        // wish must leave it unchanged, so WishStore writes its data elsewhere.
        SharedPreferences shared = context.getSharedPreferences("", Context.MODE_PRIVATE);
        shared.edit().putString("", "[{\"title\":\"Dentist\",\"startTime\":5}]").commit();
        WishStore.INSTANCE.addItem(context, kyoto);
        assertEquals("[{\"title\":\"Dentist\",\"startTime\":5}]", shared.getString("", null));
        assertEquals(Collections.singletonList(kyoto), WishStore.INSTANCE.getItems(context));
    }
}
