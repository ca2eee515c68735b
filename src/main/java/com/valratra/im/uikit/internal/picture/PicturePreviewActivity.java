/*
 * Keeps the schedule's editable values in fields seeded from baseline: a stored schedule when
 * editing, or a blank one starting at the current minute when new. The time pickers and the repeat
 * and category popups write back into these fields and then call showFields to redraw the labels.
 * draft rebuilds a ScheduleItem from the fields; close compares it with baseline to decide whether
 * to ask, and save stores it.
 */
package com.valratra.im.uikit.internal.picture;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.message.notify.UPushMessageNotifyActivity;
import com.xiaomi.mipush.sdk.BaseActivity;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.ScheduleItem;
import com.zentevan.enttrace.ui.main.popup.CategorySelectPopup;
import com.zentevan.enttrace.ui.main.popup.DateTimePickerPopup;
import com.zentevan.enttrace.ui.main.popup.ExitConfirmPopup;
import com.zentevan.enttrace.ui.main.popup.RepeatSelectPopup;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ScheduleStore;
import org.jetbrains.annotations.Nullable;

/**
 * The schedule editor, opened with request 1001: with no extras it makes a new schedule (ScheduleFragment), with a
 * schedule's id it edits that one (UPushMessageNotifyActivity). Saving ends with RESULT_OK; leaving with unsaved
 * changes asks first.
 */
public final class PicturePreviewActivity extends BaseActivity {
    /**
     * Medium date with short time, in the device's locale.
     */
    private final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

    /** The schedule being edited; null when a new one is made. */
    private ScheduleItem original;
    /** What the form held when it opened: leaving differs from it asks first. */
    private ScheduleItem baseline;
    private long startTime;
    /**
     * Nullable. Null or a value of 0 or less means no end time, which shows as an empty label.
     */
    private Long endTime;
    private long remindTime;
    /** A new schedule's reminder follows its start until the user picks one. */
    private boolean remindFollowsStart;
    private String repeatType;
    private String category;

    private EditText titleInput;
    private TextView startView;
    private TextView endView;
    private TextView remindView;
    private TextView repeatView;
    private TextView categoryView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_editor);
        // -1 means the extra is absent, so a new schedule is made.
        long id = getIntent().getLongExtra(UPushMessageNotifyActivity.Companion.getEXTRA_KEY(), -1L);
        if (id != -1L) {
            // Every item is checked, so with duplicate ids the last match is kept.
            for (ScheduleItem item : ScheduleStore.INSTANCE.loadItems(this)) {
                if (item.getId() == id) {
                    original = item;
                }
            }
            if (original == null) {
                Toast.makeText(this, R.string.schedule_not_found, Toast.LENGTH_SHORT).show();
                // Returning right after finish skips the view setup below, which needs baseline.
                finish();
                return;
            }
            baseline = original;
        } else {
            Calendar now = Calendar.getInstance();
            // Seconds and milliseconds are zeroed so start and reminder fall on a whole minute:
            // 10:23:47.512 becomes 10:23:00.000.
            now.set(Calendar.SECOND, 0);
            now.set(Calendar.MILLISECOND, 0);
            long start = now.getTimeInMillis();
            // The blank schedule's reminder equals its start, its end is null and its title is
            // empty.
            baseline = new ScheduleItem(0L, "", start, null, start, false, 0L, "", "", "", 0L);
            remindFollowsStart = true;
        }
        titleInput = findViewById(R.id.et_schedule_title);
        startView = findViewById(R.id.tv_edit_start_time);
        endView = findViewById(R.id.tv_edit_end_time);
        remindView = findViewById(R.id.tv_edit_remind_time);
        repeatView = findViewById(R.id.tv_edit_repeat_type);
        categoryView = findViewById(R.id.tv_edit_category);
        ((TextView) findViewById(R.id.tv_editor_heading))
                .setText(original == null ? R.string.schedule_new : R.string.schedule_edit);
        titleInput.setText(baseline.getTitle());
        startTime = baseline.getStartTime();
        endTime = baseline.getEndTime();
        remindTime = baseline.getRemindTime();
        repeatType = baseline.getRepeatType();
        category = baseline.getCategory();
        showFields();

        findViewById(R.id.iv_editor_close).setOnClickListener(v -> close());
        findViewById(R.id.btn_schedule_save).setOnClickListener(v -> save());
        startView.setOnClickListener(v -> pickTime(startTime, millis -> {
            startTime = millis;
            if (remindFollowsStart) {
                remindTime = millis;
            }
        }));
        // With no end set, the picker opens at the start time.
        endView.setOnClickListener(v -> pickTime(endTime != null && endTime > 0 ? endTime : startTime,
                millis -> endTime = millis));
        remindView.setOnClickListener(v -> pickTime(remindTime, millis -> {
            remindTime = millis;
            remindFollowsStart = false;
        }));
        repeatView.setOnClickListener(v -> show(new RepeatSelectPopup(this, repeatType, selected -> {
            repeatType = selected;
            showFields();
            return Unit.INSTANCE;
        })));
        categoryView.setOnClickListener(v -> show(new CategorySelectPopup(this, category, selected -> {
            category = selected;
            showFields();
            return Unit.INSTANCE;
        })));
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void show(BasePopupView popup) {
        new XPopup.Builder(this).asCustom(popup).show();
    }

    private void pickTime(long initial, java.util.function.LongConsumer target) {
        // Wraps the caller's setter in the Kotlin callback the popup expects, then redraws every
        // label so the new time shows.
        Function1<Long, Unit> onPicked = millis -> {
            target.accept(millis);
            showFields();
            return Unit.INSTANCE;
        };
        show(new DateTimePickerPopup(this, initial, onPicked));
    }

    private void showFields() {
        startView.setText(dateFormat.format(new Date(startTime)));
        // Start and reminder are always formatted, but the end label is blank when no end is set.
        endView.setText(endTime != null && endTime > 0 ? dateFormat.format(new Date(endTime)) : "");
        remindView.setText(dateFormat.format(new Date(remindTime)));
        repeatView.setText(repeatType);
        categoryView.setText(category);
    }

    /** The form as a schedule, keeping what the form does not show. */
    private ScheduleItem draft() {
        // The title is trimmed here, so both the comparison in close and the empty check in save
        // see trimmed text.
        return baseline.copy(baseline.getId(), titleInput.getText().toString().trim(), startTime, endTime,
                remindTime, baseline.isCompleted(), baseline.getCreatedAt(), repeatType, category,
                baseline.getNote(), baseline.getLastNotified());
    }

    private void close() {
        // Compared with equals against baseline, so a new schedule whose title is only spaces and
        // whose other values are untouched leaves without asking.
        if (draft().equals(baseline)) {
            finish();
            return;
        }
        show(new ExitConfirmPopup(this, () -> {
            finish();
            return Unit.INSTANCE;
        }));
    }

    private void save() {
        ScheduleItem item = draft();
        // A title of only spaces is empty after the trim in draft, so it is refused with a toast.
        if (item.getTitle().isEmpty()) {
            Toast.makeText(this, R.string.schedule_title_required, Toast.LENGTH_SHORT).show();
            return;
        }
        if (original == null) {
            long now = System.currentTimeMillis();
            // A new schedule takes the current time as both id and createdAt, starts not completed
            // and has lastNotified 0.
            ScheduleStore.INSTANCE.addItem(this, item.copy(now, item.getTitle(), startTime, endTime, remindTime,
                    false, now, repeatType, category, item.getNote(), 0L));
        } else {
            // An edit keeps the id, creation time, completion, note and lastNotified of the stored
            // schedule through baseline.
            ScheduleStore.INSTANCE.updateItem(this, item);
        }
        setResult(RESULT_OK);
        finish();
    }
}
