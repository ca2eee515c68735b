/*
 * Robolectric tests for the schedule detail activity, which is opened with a schedule id in its
 * launch intent. Each test seeds items through ScheduleStore, opens the detail, and checks its
 * views and the store afterwards. The tests cover the formatted times, the hidden end row when
 * there is no end, the completed box saving to the store, the edit flow through the editor and the
 * activity result, deletion after the confirming dialog, and closing on an unknown id.
 */
package com.zentevan.enttrace.schedule;

import static com.zentevan.enttrace.schedule.ScheduleSamples.at;
import static com.zentevan.enttrace.schedule.ScheduleSamples.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.message.notify.UPushMessageNotifyActivity;
import com.valratra.im.uikit.internal.picture.PicturePreviewActivity;
import com.zentevan.enttrace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.DateFormat;
import java.util.Date;

import unnamed.ScheduleStore;

/** The schedule detail: its fields, the completed box, edit, and delete after a question. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * at takes a 1-based month, so this is 1 August 2025 at 09:30 local time.
     */
    private final long start = at(2025, 8, 1, 9, 30);

    private UPushMessageNotifyActivity open(long id) {
        // The id goes in as a long under the activity's own extra key.
        Intent intent = new Intent(app, UPushMessageNotifyActivity.class)
                .putExtra(UPushMessageNotifyActivity.Companion.getEXTRA_KEY(), id);
        return Robolectric.buildActivity(UPushMessageNotifyActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Reads a TextView's shown text by view id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEveryFieldAndHidesAMissingEnd() {
        long end = at(2025, 8, 1, 11, 0);
        ScheduleStore.INSTANCE.addItem(app, item(1, "Exam", start, end));
        ScheduleStore.INSTANCE.addItem(app, item(2, "Open end", start, null));
        UPushMessageNotifyActivity detail = open(1);

        // The detail shows times as a medium date with a short time, in the default locale.
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        assertEquals("Exam", text(detail, R.id.tv_title));
        assertEquals(format.format(new Date(start)), text(detail, R.id.tv_start_time));
        assertEquals(format.format(new Date(end)), text(detail, R.id.tv_end_time));
        // item() uses the start as the reminder time, so the reminder row shows the start.
        assertEquals(format.format(new Date(start)), text(detail, R.id.tv_remind_time));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_end_time).getVisibility());
        assertFalse(((CheckBox) detail.findViewById(R.id.cb_completed)).isChecked());

        // Item 2 has a null end, so its end row is GONE rather than showing an empty time.
        assertEquals(View.GONE, open(2).findViewById(R.id.layout_end_time).getVisibility());
    }

    @Test
    public void theCheckboxMarksItCompleted() {
        ScheduleStore.INSTANCE.addItem(app, item(1, "Exam", start, null));
        // One click both ticks the box and saves the change.
        open(1).findViewById(R.id.cb_completed).performClick();

        assertTrue(ScheduleStore.INSTANCE.loadItems(app).get(0).isCompleted());
        // Reopening proves the ticked state is read back from the store, not just kept in the
        // view.
        assertTrue(((CheckBox) open(1).findViewById(R.id.cb_completed)).isChecked());
    }

    @Test
    public void editOpensTheEditorOnThisScheduleAndShowsTheSavedChange() {
        ScheduleStore.INSTANCE.addItem(app, item(5, "Exam", start, null));
        UPushMessageNotifyActivity detail = open(5);
        // The tv_preview view is the edit action on this screen.
        detail.findViewById(R.id.tv_preview).performClick();

        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(PicturePreviewActivity.class.getName(), started.intent.getComponent().getClassName());
        // The detail starts the editor itself, so the request code arrives as 1001 without extra
        // bits.
        assertEquals(1001, started.requestCode);
        // The editor is built from the very intent the detail sent, so it gets the same id extra
        // and loads the same schedule.
        PicturePreviewActivity editor = Robolectric.buildActivity(PicturePreviewActivity.class, started.intent).setup().get();
        EditText title = editor.findViewById(R.id.et_schedule_title);
        assertEquals("Exam", title.getText().toString());
        title.setText("Final exam");
        editor.findViewById(R.id.btn_schedule_save).performClick();

        // Delivering RESULT_OK to the detail makes it reload, and the title then shows the saved
        // edit.
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("Final exam", text(detail, R.id.tv_title));
    }

    @Test
    public void deleteRemovesItAfterTheQuestion() {
        ScheduleStore.INSTANCE.addItem(app, item(1, "Exam", start, null));
        UPushMessageNotifyActivity detail = open(1);
        detail.findViewById(R.id.tv_delete).performClick();
        // The first click only asks, so nothing is deleted yet.
        assertEquals(1, ScheduleStore.INSTANCE.loadItems(app).size());

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's button handler is posted to the main looper, so it runs only once the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScheduleStore.INSTANCE.loadItems(app).isEmpty());
        // The detail reports RESULT_OK so its caller can refresh, then finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anUnknownIdCloses() {
        // No schedule has id 99, so the detail finishes while starting.
        assertTrue(open(99).isFinishing());
    }
}
