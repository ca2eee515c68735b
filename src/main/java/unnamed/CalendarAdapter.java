/*
 * Supplies full-size calendar page views to a RecyclerView, one per CalendarItem. setAttributes
 * must run before the first view holder is made, because creation reads the delegate to pick the
 * view class and each holder hands it to setup. Binding gives each page the year and month from
 * its item, plus the adapter-wide year and month last set through setYearMonth.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.BaseRecyclerAdapter;
import com.haibin.calendarview.CalendarViewDelegate;

public final class CalendarAdapter
        extends BaseRecyclerAdapter<CalendarItem> {

    public CalendarViewDelegate attributes;
    /**
     * Shared by every page and read only in onBindViewHolder, so a change reaches pages only as
     * they are rebound.
     */
    public int year;
    public int month;

    public final void setYearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public final void setAttributes(CalendarViewDelegate attributes) {
        this.attributes = attributes;
    }

    public CalendarAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view;
        // An empty class path selects the built-in view without reflection.
        if (TextUtils.isEmpty(attributes.getYearViewClassPath())) {
            view = new DefaultCalendarView(mContext);
        } else {
            // Instantiate the configured view class, falling back to the default view on failure
            try {
                view = (CalendarView) attributes
                        .getYearViewClass()
                        .getConstructor(Context.class)
                        .newInstance(mContext);
            } catch (Exception e) {
                e.printStackTrace();
                view = new DefaultCalendarView(mContext);
            }
        }
        // MATCH_PARENT in both directions makes each page fill the list.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return new CalendarViewHolder(view, attributes);
    }

    public static class CalendarViewHolder extends RecyclerView.ViewHolder {

        public CalendarView view;

        public CalendarViewHolder(View itemView, CalendarViewDelegate attributes) {
            super(itemView);
            view = (CalendarView) itemView;
            // Delegate setup runs once per holder; later binds change only the dates.
            view.setup(attributes);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, CalendarItem item, int position) {
        CalendarView calendarView = ((CalendarViewHolder) holder).view;
        calendarView.setDate(item.getYear(), item.getMonth());
        calendarView.setYearMonth(year, month);
    }

}
