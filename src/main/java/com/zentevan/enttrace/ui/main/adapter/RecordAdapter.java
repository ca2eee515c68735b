/*
 * Shows RecordItem rows in a RecyclerView, inflating one lm_item_record layout per row and filling
 * its date, unit, amount and consumption texts. The list starts empty and is replaced whole by
 * setItems, which redraws every row. ViewHolder looks up the four TextViews once per inflated row,
 * so binding only sets text. The type passed to the constructor is kept and returned by getType
 * but plays no part in binding.
 */
package com.zentevan.enttrace.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.RecordItem;

import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.NotNull;


/**
 * The records of one type: each row shows the date, the chosen option, the amount and the consumption.
 */
public final class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    @NotNull
    private final String type;
    @NotNull
    private List<RecordItem> items = new ArrayList<>();

    public RecordAdapter(@NotNull String type) {
        this.type = type;
    }

    @NotNull
    public final String getType() {
        return type;
    }

    public final void setItems(@NotNull List<RecordItem> newItems) {
        // The list is kept as passed, so later changes made to it reach the screen only after
        // another notify.
        this.items = newItems;
        // Redraws every row; no per-item difference is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lm_item_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        // RecyclerView supplies a position within 0..getItemCount()-1 of the current list.
        RecordItem item = items.get(position);
        holder.dateText.setText(item.getDate());
        holder.unitText.setText(item.getUnit());
        holder.amountText.setText(item.getAmount());
        holder.consumptionText.setText(item.getConsumption());
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView dateText;
        final TextView unitText;
        final TextView amountText;
        final TextView consumptionText;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_record_date);
            unitText = itemView.findViewById(R.id.tv_record_unit);
            amountText = itemView.findViewById(R.id.tv_record_amount);
            consumptionText = itemView.findViewById(R.id.tv_record_consumption);
        }
    }
}
