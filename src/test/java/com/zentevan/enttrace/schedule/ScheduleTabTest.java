/*
 * Robolectric tests for the schedule tab, with ScheduleFragment hosted in a bare FragmentActivity.
 * Items are seeded through ScheduleStore, and rows reads the list back as "# date" headers and
 * schedule titles. The tests cover grouping by day in start order, the empty view, the add button
 * and editor round trip, a row opening its detail, the reload on resume after a deletion, and a
 * due reminder that is posted once. The controller is kept so tests can pause and resume the
 * activity.
 */
package com.zentevan.enttrace.schedule;

import static com.zentevan.enttrace.schedule.ScheduleSamples.at;
import static com.zentevan.enttrace.schedule.ScheduleSamples.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.umeng.message.notify.UPushMessageNotifyActivity;
import com.valratra.im.uikit.internal.picture.PicturePreviewActivity;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.ScheduleItem;
import com.zentevan.enttrace.ui.main.fragment.ScheduleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ScheduleStore;

/** The schedule tab as a user meets it: the day list, the add button, a row, and the reminder on resume. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTabTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openTab; tests use it to pause and resume the same activity.
     */
    private ActivityController<FragmentActivity> controller;

    private FragmentActivity openTab() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ScheduleFragment()).commitNow();
        return activity;
    }

    /** The texts of the list's rows: a header's date, or a schedule's title. */
    private static List<String> rows(Activity activity) {
        ViewGroup list = activity.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.schedule_header_date);
            rows.add(header != null ? "# " + header.getText() : ((TextView) row.findViewById(R.id.schedule_row_title)).getText().toString());
        }
        return rows;
    }

    private static String day(long millis) {
        // Header dates use the full date format, so the expected header is built the same way.
        return "# " + DateFormat.getDateInstance(DateFormat.FULL).format(new Date(millis));
    }

    @Test
    public void listsSchedulesByDayInStartOrder() {
        long mar10 = at(2025, 3, 10, 9, 0), mar11Late = at(2025, 3, 11, 18, 0);
        long mar11Early = at(2025, 3, 11, 8, 0), apr2 = at(2025, 4, 2, 12, 0);
        // Items are added out of order on purpose; item 4 ends at 18:00 but is placed by its 08:00
        // start.
        for (ScheduleItem item : new ScheduleItem[]{item(1, "Late", mar11Late, null), item(2, "April", apr2, null),
                item(3, "First", mar10, null), item(4, "Early", mar11Early, mar11Late)}) {
            ScheduleStore.INSTANCE.addItem(app, item);
        }
        Activity activity = openTab();

        // Each day gets one header, and within 11 March 08:00 comes before 18:00.
        assertEquals(List.of(day(mar10), "First", day(mar11Early), "Early", "Late", day(apr2), "April"), rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void showsTheEmptyViewWhenThereAreNone() {
        Activity activity = openTab();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        // With no items the list itself is hidden, not just left empty.
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void addButtonOpensTheEditorAndTheSavedScheduleIsListed() {
        FragmentActivity activity = openTab();
        activity.findViewById(R.id.add_button).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PicturePreviewActivity.class.getName(), started.intent.getComponent().getClassName());
        // Only the low 16 bits are compared, since a request started from a fragment can carry
        // extra bits above them.
        assertEquals(1001, started.requestCode & 0xffff);
        // No extras means the editor starts a new schedule.
        assertNull(started.intent.getExtras());

        PicturePreviewActivity editor = Robolectric.buildActivity(PicturePreviewActivity.class, started.intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_schedule_title)).setText("Team meeting");
        editor.findViewById(R.id.btn_schedule_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        // Index 1, because index 0 is the new schedule's day header.
        assertEquals("Team meeting", rows(activity).get(1));
    }

    @Test
    public void aRowOpensItsDetailAHeaderNothingAndTheListReloadsOnResume() {
        ScheduleStore.INSTANCE.addItem(app, item(42, "Dentist", at(2025, 6, 1, 10, 0), null));
        FragmentActivity activity = openTab();
        ViewGroup list = activity.findViewById(R.id.recycler_view);

        list.getChildAt(0).performClick();
        // Row 0 is the day header, and clicking it starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UPushMessageNotifyActivity.class.getName(), started.getComponent().getClassName());
        // The id goes as a long; -1 would show it was missing.
        assertEquals(42, started.getLongExtra(UPushMessageNotifyActivity.Companion.getEXTRA_KEY(), -1));

        // deleted in the detail, gone from the tab when it shows again
        Activity detail = Robolectric.buildActivity(UPushMessageNotifyActivity.class, started).setup().get();
        detail.findViewById(R.id.tv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and resuming reloads from the store, so the deleted item is gone and the empty
        // view shows.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void aDueReminderIsRaisedOnceAcrossResumes() {
        long now = System.currentTimeMillis();
        // Starts in an hour, but its reminder passed a minute ago and it is not completed, so it
        // is due.
        ScheduleItem due = item(1, "Call mum", now + 3_600_000, null).copy(1, "Call mum", now + 3_600_000, null,
                now - 60_000, false, 1, "", "", "", 0L);
        ScheduleStore.INSTANCE.addItem(app, due);
        // Its reminder equals its start, two hours away, so it is not due.
        ScheduleStore.INSTANCE.addItem(app, item(2, "Later", now + 7_200_000, null));
        // Same past reminder but completed, so no reminder may be raised for it.
        ScheduleStore.INSTANCE.addItem(app, due.copy(3, "Done already", now, null, now - 60_000, true, 3, "", "", "", 0L));
        openTab();
        // A second resume must not raise the same reminder again.
        controller.pause().resume();

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Call mum", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The store records when the item was notified, at or after its reminder time, which stops
        // a repeat.
        assertTrue(ScheduleStore.INSTANCE.loadItems(app).get(0).getLastNotified() >= due.getRemindTime());
    }
}
