/*
 * Binds a PowerSavingBean's title and content into whatever row layout the caller passes. The same
 * binding therefore works with any layout that holds tv_title and tv_content.
 */
package com.zentevan.enttrace.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.PowerSavingBean;

public final class MainContentAdapter extends BaseQuickAdapter<PowerSavingBean, BaseViewHolder> {
    /**
     * Kept only to expose the layout chosen at construction; BaseQuickAdapter receives the same
     * id.
     */
    private final int layoutResId;

    public final int getLayoutResId() {
        return this.layoutResId;
    }

    public MainContentAdapter(int layoutResId) {
        super(layoutResId, null);
        this.layoutResId = layoutResId;
    }

    @Override
    public void convert(BaseViewHolder holder, PowerSavingBean item) {
        holder.setText(R.id.tv_content, item.getContent()).setText(R.id.tv_title, item.getTitle());
    }
}
