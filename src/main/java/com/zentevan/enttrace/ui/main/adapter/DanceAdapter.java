/*
 * Shows a list of DanceBean items, each as a title and a Glide-loaded thumbnail. It also carries a
 * decryptString helper that XORs bytes with a repeating key and decodes them as UTF-8.
 */
package com.zentevan.enttrace.ui.main.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import unnamed.DisplayUtils;
import org.jetbrains.annotations.NotNull;

/**
 * 舞蹈列表适配器
 */
public final class DanceAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {
    public DanceAdapter() {
        super(R.layout.i1iIiIiIiIiiii1iI);
    }

    public static String decryptString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int keyLength = key.length;
        int dataLength = data.length;

        int j = 0;
        // The bound reduces to dataLength. The key index wraps so a short key repeats across data,
        // which is overwritten in place.
        for (int i = 0; i < DanceAdapter.class.getName().length() + dataLength - DanceAdapter.class.getName().length(); i++) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
            j++;
        }
        return data;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull DanceBean item) {
        holder.setText(R.id.llL1lLlLlLlL1ll1l, item.getTitle());

        // Transforms run in the listed order: the thumbnail is first center-cropped to the target
        // size, then its corners are rounded with the radius from DisplayUtils.dp(16.0F).
        Glide.with(getContext())
                .load(item.getThumb())
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(DisplayUtils.dp(16.0F))
                )
                .into(holder.getView(R.id.nnNnmnnnNnnNmnN));
    }
}
