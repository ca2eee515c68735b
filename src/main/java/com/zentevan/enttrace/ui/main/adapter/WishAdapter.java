/*
 * Binds each WishItem to one wish_list_item row. The content text is coloured by completion, the
 * tags are joined as hashtags, and the status icon follows completion. Tapping the status view
 * calls LoadingActivity with the item's id.
 */
package com.zentevan.enttrace.ui.main.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mbridge.msdk.out.LoadingActivity;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.WishItem;

import java.util.List;
import org.jetbrains.annotations.NotNull;


/**
 * 心愿列表: one wish a row, its tags and its status; a tap on the status opens the wish's detail.
 */
public final class WishAdapter extends BaseQuickAdapter<WishItem, BaseViewHolder> {
    public WishAdapter(@NotNull List<WishItem> items) {
        super(R.layout.wish_list_item, items);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull WishItem item) {
        StringBuilder tags = new StringBuilder();
        // Tags "a" and "b" build "#a #b " here, which is trimmed to "#a #b" below.
        for (String tag : item.getTags()) {
            tags.append('#').append(tag).append(' ');
        }
        holder.setText(R.id.wish_item_content, item.getContent())
                .setTextColor(R.id.wish_item_content, ContextCompat.getColor(getContext(),
                        item.isCompleted() ? R.color.oOoOOoOooOoOOOooOo : R.color.iiIiIiiIi1iIi11i))
                .setText(R.id.wish_item_tags, tags.toString().trim())
                .setGone(R.id.wish_item_tags, item.getTags().isEmpty())
                .setImageResource(R.id.wish_item_status,
                        item.isCompleted() ? R.drawable.mmMnmmMmmmmMmMmMm : R.drawable.llL1llLll11lL11);
        // Set on every bind, so a reused row's listener is replaced and uses the id of the item
        // now shown.
        holder.getView(R.id.wish_item_status).setOnClickListener(
                v -> LoadingActivity.Companion.start(getContext(), item.getId()));
    }
}
