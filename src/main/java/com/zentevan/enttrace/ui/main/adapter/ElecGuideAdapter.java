/*
 * Renders each ElecGuideItem as a card with a title, an image from a drawable resource id and a
 * tag, using BaseQuickAdapter with one fixed layout. It also carries the XOR-and-UTF-8
 * decryptString helper, whose xorBytes walks the whole data array once.
 */
package com.zentevan.enttrace.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.ElecGuideItem;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;


/**
 * 消费指南卡片
 */
public final class ElecGuideAdapter extends BaseQuickAdapter<ElecGuideItem, BaseViewHolder> {
    public ElecGuideAdapter() {
        super(R.layout.llL1l1ll111lLlL);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ElecGuideItem item) {
        // The setters chain on the same holder, so all three views are filled in one pass. The
        // image is set directly from the resource id returned by getImageResId, with no image
        // loader involved.
        holder.setText(R.id.iiI11iI1iiIi11, item.getTitle())
                .setImageResource(R.id.i1iiiI1iIi11i1i, item.getImageResId())
                .setText(R.id.oOoOoOoooOOOoo, item.getTag());
    }


    public static String decryptString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int keyLength = key.length;
        int dataLength = data.length;

        int j = 0;
        for (int i = 0; i < dataLength + ElecGuideAdapter.class.getName().length() - ElecGuideAdapter.class.getName().length(); i++) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
            j++;
        }
        return data;
    }
}
