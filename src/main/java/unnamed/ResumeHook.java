/*
 * Each call to run reads all items from ScheduleStore, tests each against one skip condition,
 * posts a system notification for the rest and writes each posted item back through updateItem
 * with lastNotified set to the single timestamp taken at the start of the run. notify sets up the
 * channel on each call from API 26 on, so run needs no setup beforehand.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.ScheduleItem;

import java.text.DateFormat;
import java.util.Date;
import org.jetbrains.annotations.NotNull;

/**
 * Runs on every resume of the schedule tab: raises a notification for each open schedule whose remind time has
 * come and that has not been reminded of it yet, then records the time in its lastNotified, so that each
 * reminder is raised once.
 */
public final class ResumeHook {
    @NotNull
    public static final ResumeHook INSTANCE = new ResumeHook();
    static final String CHANNEL_ID = "schedule_reminder";

    private ResumeHook() {
    }

    public final void run(@NotNull Context context) {
        Preconditions.checkNotNullParameter(context, "context");
        long now = System.currentTimeMillis();
        for (ScheduleItem item : ScheduleStore.INSTANCE.loadItems(context)) {
            // An item is skipped if it is completed, its remind time is still ahead, or it was
            // already notified. With remindTime 1000 and lastNotified 1000 it is skipped; with
            // lastNotified 0 it passes once now reaches 1000.
            if (item.isCompleted() || item.getRemindTime() > now || item.getLastNotified() >= item.getRemindTime()) {
                continue;
            }
            notify(context, item);
            // The stored copy differs only in lastNotified = now. The check above then skips this
            // item on later resumes until its remindTime is moved past that value.
            ScheduleStore.INSTANCE.updateItem(context, item.copy(item.getId(), item.getTitle(), item.getStartTime(),
                    item.getEndTime(), item.getRemindTime(), item.isCompleted(), item.getCreatedAt(),
                    item.getRepeatType(), item.getCategory(), item.getNote(), now));
        }
    }

    private void notify(Context context, ScheduleItem item) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.schedule_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(item.getTitle())
                .setContentText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                        .format(new Date(item.getStartTime())))
                .setWhen(item.getRemindTime())
                .setAutoCancel(true);
        // The notification id is Long.hashCode of the item id, so a second reminder for the same
        // item replaces the first. Two ids with the same hash share one notification slot.
        manager.notify(Long.hashCode(item.getId()), builder.build());
    }
}
