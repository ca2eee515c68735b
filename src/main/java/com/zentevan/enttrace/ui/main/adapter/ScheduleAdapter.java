/*
 * Shows schedule entries grouped under date header rows, with one layout registered for each of
 * the two ScheduleListItem item types. convert fills a header with its date. For a schedule row it
 * fills the title, time range and category, and sets a done mark. A completed entry also gets a
 * greyed, struck-through title. Times use the device's short time format.
 */
package com.zentevan.enttrace.ui.main.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.ScheduleItem;
import com.zentevan.enttrace.entity.ScheduleListItem;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import org.jetbrains.annotations.NotNull;


/**
 * 日程列表：日期标题行 + 日程行
 */
public final class ScheduleAdapter extends BaseMultiItemQuickAdapter<ScheduleListItem, BaseViewHolder> {
    /**
     * Short time style in the default locale, created once per adapter and reused for every row.
     */
    private final DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

    public ScheduleAdapter(@NotNull List<ScheduleListItem> list) {
        super(list);
        // Each item type must be registered here, or rows of that type have no layout.
        addItemType(ScheduleListItem.TYPE_DATE_HEADER, R.layout.item_schedule_date_header);
        addItemType(ScheduleListItem.TYPE_SCHEDULE_ITEM, R.layout.item_schedule_row);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ScheduleListItem item) {
        if (item instanceof ScheduleListItem.DateHeader) {
            holder.setText(R.id.schedule_header_date, ((ScheduleListItem.DateHeader) item).getDate());
            return;
        }
        // Any item that is not a DateHeader is taken to be a ScheduleData; any other subtype would
        // fail this cast.
        ScheduleItem schedule = ((ScheduleListItem.ScheduleData) item).getScheduleItem();
        String time = timeFormat.format(new Date(schedule.getStartTime()));
        Long endTime = schedule.getEndTime();
        // A null or non-positive end time shows only the start, such as "9:00". Otherwise both
        // times appear, such as "9:00 – 10:30" in a 24-hour locale.
        if (endTime != null && endTime > 0) {
            time = time + " – " + timeFormat.format(new Date(endTime));
        }
        boolean done = schedule.isCompleted();
        holder.setText(R.id.schedule_row_title, schedule.getTitle())
                .setText(R.id.schedule_row_time, time)
                .setText(R.id.schedule_row_category, schedule.getCategory())
                .setTextColor(R.id.schedule_row_title, getContext().getColor(done ? R.color.schedule_done : R.color.schedule_text))
                .setVisible(R.id.schedule_row_done, done);
        TextView title = holder.getView(R.id.schedule_row_title);
        // The flag is cleared as well as set because row views are reused; without the clear, a
        // row that once showed a completed entry would keep the line.
        title.setPaintFlags(done ? title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
                : title.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
