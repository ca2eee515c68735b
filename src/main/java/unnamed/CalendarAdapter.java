package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.i1i1ii111iii;
import com.haibin.calendarview.nmnNnnnNnnmnnNnN;

public final class CalendarAdapter
        extends i1i1ii111iii<CalendarItem> {

    public nmnNnnnNnnmnnNnN attributes;
    public int year;
    public int month;

    public final void setYearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public final void setAttributes(nmnNnnnNnnmnnNnN attributes) {
        this.attributes = attributes;
    }

    public CalendarAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder nmnNnnnNnnmnnNnN(ViewGroup parent, int viewType) {
        View view;
        if (TextUtils.isEmpty(attributes.i11iIiiI111iiI())) {
            view = new DefaultCalendarView(oOoOooOoOOoOoooO);
        } else {
            // Instantiate the configured view class, falling back to the default view on failure
            try {
                view = (CalendarView) attributes
                        .nmnnmmnNnNnnNnNnn()
                        .getConstructor(Context.class)
                        .newInstance(oOoOooOoOOoOoooO);
            } catch (Exception e) {
                e.printStackTrace();
                view = new DefaultCalendarView(oOoOooOoOOoOoooO);
            }
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return new CalendarViewHolder(view, attributes);
    }

    public static class CalendarViewHolder extends RecyclerView.ViewHolder {

        public CalendarView view;

        public CalendarViewHolder(View itemView, nmnNnnnNnnmnnNnN attributes) {
            super(itemView);
            view = (CalendarView) itemView;
            view.setup(attributes);
        }
    }

    @Override
    public void iiIi1i11iI11iIiI(RecyclerView.ViewHolder holder, CalendarItem item, int position) {
        CalendarView calendarView = ((CalendarViewHolder) holder).view;
        calendarView.setDate(item.getYear(), item.getMonth());
        calendarView.setYearMonth(year, month);
    }

}
