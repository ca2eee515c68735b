/*
 * Binds KnowledgeContentItem entries to item_knowledge_detail rows by setting their title and
 * content text.
 */
package com.zentevan.enttrace.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.KnowledgeContentItem;

import java.util.ArrayList;
import java.util.List;

public final class KnowledgeDetailAdapter extends BaseQuickAdapter<KnowledgeContentItem, BaseViewHolder> {
    public KnowledgeDetailAdapter() {
        // Passes a new ArrayList, so the adapter starts empty with its own list that later
        // additions can grow.
        this(new ArrayList<>());
    }

    public KnowledgeDetailAdapter(List<KnowledgeContentItem> list) {
        super(R.layout.item_knowledge_detail, list);
    }

    @Override
    public void convert(BaseViewHolder holder, KnowledgeContentItem item) {
        holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getContent());
    }
}
