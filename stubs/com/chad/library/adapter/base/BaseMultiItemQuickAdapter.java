// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter: a BaseQuickAdapter whose rows come in
// several view types, each with its own layout registered by addItemType(type, layout). An item's type is its
// getItemType() (what a Kotlin `val itemType: Int` compiles to).
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Method;
import java.util.List;

import android.util.SparseIntArray;

public abstract class BaseMultiItemQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getItem(position));
    }

    /** The view type of an item: the value of its getItemType(). */
    protected int getItemType(T item) {
        try {
            Method method = item.getClass().getMethod("getItemType");
            method.setAccessible(true);
            return ((Number) method.invoke(item)).intValue();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(item.getClass().getName() + " has no getItemType()", e);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalArgumentException("No layout added for item type " + viewType);
        }
        return layout;
    }
}
