// Stand-in for com.haibin.calendarview.BaseRecyclerAdapter, renamed i1i1ii111iii: a RecyclerView adapter over a list
// of items. Subclasses create holders in nmnNnnnNnnmnnNnN (onCreateDefaultViewHolder) and bind an item in
// iiIi1i11iI11iIiI (onBindViewHolder); oOoOooOoOOoOoooO is the context (mContext); addItem appends an item.
package com.haibin.calendarview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class i1i1ii111iii<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context oOoOooOoOOoOoooO;
    private final List<T> items = new ArrayList<>();

    public i1i1ii111iii(Context context) {
        this.oOoOooOoOOoOoooO = context;
    }

    public abstract RecyclerView.ViewHolder nmnNnnnNnnmnnNnN(ViewGroup parent, int viewType);

    public abstract void iiIi1i11iI11iIiI(RecyclerView.ViewHolder holder, T item, int position);

    public final void addItem(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return nmnNnnnNnnmnnNnN(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        iiIi1i11iI11iIiI(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
