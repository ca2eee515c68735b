/*
 * Robolectric tests for the schedule editor activity, covering both creating a schedule and
 * editing one by id. pick drives the date-time popup the way a user does: it clicks a time row,
 * turns the wheels from year down to minute, and confirms. After save, the tests read the stored
 * items back through ScheduleStore. They also cover the repeat and category popups, the confirm
 * popup shown before unsaved changes are lost, the toast on an empty title, and leaving at once
 * when nothing changed.
 */
package com.zentevan.enttrace.schedule;

import static com.zentevan.enttrace.schedule.ScheduleSamples.at;
import static com.zentevan.enttrace.schedule.ScheduleSamples.item;
import static com.zentevan.enttrace.schedule.ScheduleSamples.spin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.umeng.message.notify.UPushMessageNotifyActivity;
import com.valratra.im.uikit.internal.picture.PicturePreviewActivity;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.ScheduleItem;
import com.zentevan.enttrace.ui.main.popup.CategorySelectPopup;
import com.zentevan.enttrace.ui.main.popup.ExitConfirmPopup;
import com.zentevan.enttrace.ui.main.popup.RepeatSelectPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.ScheduleStore;

/** The schedule editor: create through the pickers, edit by id, the question before losing changes. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleEditorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static PicturePreviewActivity open(Intent intent) {
        // With no id extra the editor starts on a new, empty schedule.
        return Robolectric.buildActivity(PicturePreviewActivity.class, intent).setup().get();
    }

    private static Object popupOf(Dialog dialog) {
        // The popup's own view is the first child of the dialog's content, so its class tells
        // which popup is showing.
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Clicks a time row and turns the picker's wheels to the given time, then confirms. */
    private static void pick(Activity editor, int row, int year, int month, int day, int hour, int minute) throws Exception {
        editor.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Year and month are set before the day, because the day wheel's range follows them; for
        // example, day 31 turned while the month is April would be clamped to 30.
        spin(dialog.findViewById(R.id.year_picker), year);
        spin(dialog.findViewById(R.id.month_picker), month);
        spin(dialog.findViewById(R.id.day_picker), day);
        spin(dialog.findViewById(R.id.hour_picker), hour);
        spin(dialog.findViewById(R.id.minute_picker), minute);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Confirming must dismiss the picker dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void createsAScheduleThroughThePickers() throws Exception {
        PicturePreviewActivity editor = open(new Intent(app, PicturePreviewActivity.class));
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1;
        ((EditText) editor.findViewById(R.id.et_schedule_title)).setText("Dentist");
        pick(editor, R.id.tv_edit_start_time, year, 5, 19, 9, 0);
        // an untouched reminder follows the start; a picked one stays
        assertEquals(((TextView) editor.findViewById(R.id.tv_edit_start_time)).getText().toString(),
                ((TextView) editor.findViewById(R.id.tv_edit_remind_time)).getText().toString());
        pick(editor, R.id.tv_edit_remind_time, year, 5, 20, 14, 0);
        // The reminder was picked at 14:00, so moving the start to 14:30 leaves it there, as the
        // later check on the saved item shows.
        pick(editor, R.id.tv_edit_start_time, year, 5, 20, 14, 30);
        pick(editor, R.id.tv_edit_end_time, year, 5, 20, 15, 15);
        // The start row now shows the second pick, 20 May at 14:30, which replaced 19 May at
        // 09:00.
        assertEquals(java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT)
                .format(new java.util.Date(at(year, 5, 20, 14, 30))),
                ((TextView) editor.findViewById(R.id.tv_edit_start_time)).getText().toString());

        // Each popup is only opened and dismissed, so the repeat and category fields keep their
        // defaults.
        editor.findViewById(R.id.tv_edit_repeat_type).performClick();
        assertTrue(popupOf(ShadowDialog.getLatestDialog()) instanceof RepeatSelectPopup);
        ShadowDialog.getLatestDialog().dismiss();
        editor.findViewById(R.id.tv_edit_category).performClick();
        assertTrue(popupOf(ShadowDialog.getLatestDialog()) instanceof CategorySelectPopup);
        ShadowDialog.getLatestDialog().dismiss();

        editor.findViewById(R.id.btn_schedule_save).performClick();
        List<ScheduleItem> saved = ScheduleStore.INSTANCE.loadItems(app);
        // Exactly one item means the edits before saving did not save anything on their own.
        assertEquals(1, saved.size());
        ScheduleItem item = saved.get(0);
        assertEquals("Dentist", item.getTitle());
        assertEquals(at(year, 5, 20, 14, 30), item.getStartTime());
        // The end is compared boxed because getEndTime returns a nullable Long.
        assertEquals(Long.valueOf(at(year, 5, 20, 15, 15)), item.getEndTime());
        // The saved reminder is 14:00 even though the start is 14:30.
        assertEquals(at(year, 5, 20, 14, 0), item.getRemindTime());
        assertFalse(item.isCompleted());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editsTheScheduleWhoseIdItIsGiven() {
        ScheduleStore.INSTANCE.addItem(app, item(7, "Gym", at(2025, 1, 2, 7, 0), null));
        ScheduleStore.INSTANCE.addItem(app, item(8, "Swim", at(2025, 1, 3, 7, 0), null));
        Intent intent = new Intent(app, PicturePreviewActivity.class)
                .putExtra(UPushMessageNotifyActivity.Companion.getEXTRA_KEY(), 8L);
        PicturePreviewActivity editor = open(intent);
        EditText title = editor.findViewById(R.id.et_schedule_title);
        assertEquals("Swim", title.getText().toString());

        title.setText("Swim laps");
        editor.findViewById(R.id.btn_schedule_save).performClick();

        List<ScheduleItem> saved = ScheduleStore.INSTANCE.loadItems(app);
        // The edited item keeps its index and every field except the title; only id 8 is touched.
        assertEquals(item(8, "Swim laps", at(2025, 1, 3, 7, 0), null), saved.get(1));
        assertEquals("Gym", saved.get(0).getTitle());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() {
        PicturePreviewActivity editor = open(new Intent(app, PicturePreviewActivity.class));
        ((EditText) editor.findViewById(R.id.et_schedule_title)).setText("Half done");

        editor.findViewById(R.id.iv_editor_close).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(popupOf(question) instanceof ExitConfirmPopup);
        // Cancel only closes the question, so the editor stays open.
        question.findViewById(R.id.btn_cancel).performClick();
        assertFalse(editor.isFinishing());

        // Back goes through the same question as the close icon, and confirming leaves without
        // saving.
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(editor.isFinishing());
        assertTrue(ScheduleStore.INSTANCE.loadItems(app).isEmpty());
    }

    @Test
    public void leavesAtOnceWithoutChangesAndRefusesAnEmptyTitle() {
        PicturePreviewActivity editor = open(new Intent(app, PicturePreviewActivity.class));
        // Saving with an empty title is refused: a toast is shown and the editor stays open.
        editor.findViewById(R.id.btn_schedule_save).performClick();
        assertEquals(app.getString(R.string.schedule_title_required), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        // Nothing was changed, so close finishes at once with no question and nothing is stored.
        editor.findViewById(R.id.iv_editor_close).performClick();
        assertTrue(editor.isFinishing());
        assertTrue(ScheduleStore.INSTANCE.loadItems(app).isEmpty());
    }
}
