/*
 * Shows city electricity prices in a RecyclerView, one item_elec_price row per entry. setItems
 * swaps the list and redraws all rows, and getItemCount and onBindViewHolder read that same list.
 * Rows are numbered from their position, not from the item, and alternate between two backgrounds.
 */
package com.zentevan.enttrace.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.ElecPriceItem;

import java.util.List;

import unnamed.ListFactory;

public final class ElecPriceAdapter extends RecyclerView.Adapter<ElecPriceAdapter.ViewHolder> {

    /**
     * Lets getItemCount answer before setItems is first called.
     */
    private List<ElecPriceItem> items = ListFactory.emptyList();

    /**
     * Keeps the caller's list by reference and refreshes every row; a null list would make
     * getItemCount fail.
     */
    public final void setItems(List<ElecPriceItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_elec_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ElecPriceItem item = items.get(position);
        // The shown index is one-based: position 0 displays "1".
        holder.getIndexText().setText(String.valueOf(position + 1));
        holder.getCityText().setText(item.getCity());
        holder.getPriceText().setText(item.getPrice());

        // Alternate row backgrounds
        int bgResId = position % 2 == 0 ? R.drawable.bg_item_even : R.drawable.bg_item_odd;
        // Set on every bind because a recycled holder keeps the previous row's background;
        // position 0 gets bg_item_even and position 1 gets bg_item_odd.
        holder.getContainer().setBackgroundResource(bgResId);
    }

    /**
     * Looks up the four row views once per inflated row, so binding only sets text and background.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final View container;
        private final TextView indexText;
        private final TextView cityText;
        private final TextView priceText;

        public ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.layout_item);
            indexText = view.findViewById(R.id.tv_index);
            cityText = view.findViewById(R.id.tv_name);
            priceText = view.findViewById(R.id.tv_price);
        }

        public final TextView getPriceText() {
            return priceText;
        }

        public final TextView getCityText() {
            return cityText;
        }

        public final TextView getIndexText() {
            return indexText;
        }

        public final View getContainer() {
            return container;
        }
    }
}
