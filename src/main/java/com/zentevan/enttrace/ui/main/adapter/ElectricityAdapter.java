/*
 * Binds each ElectricityBean to an item_electricity row through BaseQuickAdapter, showing its
 * province, price and its own index.
 */
package com.zentevan.enttrace.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.ElectricityBean;

public final class ElectricityAdapter extends BaseQuickAdapter<ElectricityBean, BaseViewHolder> {
    public ElectricityAdapter() {
        super(R.layout.item_electricity, null);
    }

    @Override
    public void convert(BaseViewHolder holder, ElectricityBean item) {
        // The index comes from the bean, not from the row position, so list order and numbering
        // can differ.
        holder.setText(R.id.tv_name, item.getProvince()).setText(R.id.tv_price, item.getPrice()).setText(R.id.tv_index, String.valueOf(item.getIndex()));
    }
}
