/*
 * Feeds a RecyclerView with ElecExpendItem rows, each showing a device name and its consumption on
 * alternating backgrounds. Callers hand a whole list to setItems, which swaps it in and redraws
 * every row; getItemCount and onBindViewHolder read that same list by position. The nested
 * ViewHolder looks up its three views once when it is created, so binding only sets text and
 * background. Both classes carry their own copy of the XOR-and-UTF-8 decryptString helper.
 */
package com.zentevan.enttrace.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.ElecExpendItem;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.ListFactory;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;

/**
 * 电力消耗适配器
 */
public final class ElecExpendAdapter extends RecyclerView.Adapter<ElecExpendAdapter.ViewHolder> {
    
    /**
     * Starts as an empty list, so getItemCount returns 0 until setItems is first called.
     */
    @NotNull
    private List<ElecExpendItem> items = ListFactory.emptyList();

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.oOOoOOOoooOoooOooOo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        ElecExpendItem item = items.get(position);
        holder.getDeviceText().setText(item.getDevice());
        holder.getConsumptionText().setText(item.getConsumption());
        // Even positions get the first drawable and odd ones the second, so position 3 gives 3 % 2
        // = 1 and the second background.
        holder.getRootView().setBackgroundResource(position % 2 == 0 ? R.drawable.nmnmnmnmnNnNm : R.drawable.mmMnnmMnmmMmmMmmM);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setItems(@NotNull List<ElecExpendItem> newItems) {
        // The given list itself is stored, not copied. notifyDataSetChanged rebinds all rows
        // because no finer change is reported.
        this.items = newItems;
        notifyDataSetChanged();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final View rootView;
        @NotNull
        private final TextView deviceText;
        @NotNull
        private final TextView consumptionText;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            // Each view is found once here. The two text views are cast to TextView, so the row
            // layout must use a TextView or a subclass for those ids.
            View root = itemView.findViewById(R.id.nmmmnnNnmnnnNm);
            Preconditions.checkNotNullExpressionValue(root, decryptString(new byte[]{}, new byte[]{}));
            this.rootView = root;

            View device = itemView.findViewById(R.id.nnNnnNnNnNnnNnNmmm);
            Preconditions.checkNotNullExpressionValue(device, decryptString(new byte[]{}, new byte[]{}));
            this.deviceText = (TextView) device;

            View consume = itemView.findViewById(R.id.mnnnmmmMmmmnmM);
            Preconditions.checkNotNullExpressionValue(consume, decryptString(new byte[]{}, new byte[]{}));
            this.consumptionText = (TextView) consume;
        }

        private static byte[] xorBytes(byte[] data, byte[] key) {
            int keyLength = key.length;
            int dataLength = data.length;

            int j = 0;
            // The name length cancels out, which leaves dataLength as the bound. Each byte is
            // XORed with key[j], and j wraps at keyLength.
            for (int i = 0; i < ViewHolder.class.getName().length() + dataLength - ViewHolder.class.getName().length(); i++) {
                if (j >= keyLength) {
                    j = 0;
                }
                data[i] = (byte) (data[i] ^ key[j]);
                j++;
            }
            return data;
        }

        public static String decryptString(byte[] data, byte[] key) {
            byte[] result = xorBytes(data, key);
            return new String(result, StandardCharsets.UTF_8);
        }

        @NotNull
        public final TextView getDeviceText() {
            return deviceText;
        }

        @NotNull
        public final TextView getConsumptionText() {
            return consumptionText;
        }

        @NotNull
        public final View getRootView() {
            return rootView;
        }
    }

    // decrypts string literals
    public static String decryptString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int keyLength = key.length;
        int dataLength = data.length;

        int j = 0;
        for (int i = 0; i < dataLength + ElecExpendAdapter.class.getName().length() - ElecExpendAdapter.class.getName().length(); i++) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
            j++;
        }
        return data;
    }
}
