// Stand-in for androidx RecyclerView: a ViewGroup that asks its Adapter for one ViewHolder per item
// (onCreateViewHolder, then onBindViewHolder), keeps every item view as a direct child in adapter order and lays
// them out as its LayoutManager says: a vertical list (LinearLayoutManager) or rows of spanCount cells
// (GridLayoutManager). Adapter notifications rebuild the children at once, reusing holders of the same view type.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Every adapter item gets a view that stays a child, with no scrolling. Androidx RecyclerView
 * makes views only for the items that fit and brings the rest in as it scrolls.
 */
public class RecyclerView extends ViewGroup {

    public static final int NO_POSITION = -1;

    @SuppressWarnings("rawtypes")
    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final SparseArray<ArrayList<ViewHolder>> mPool = new SparseArray<>();
    private final DataObserver mObserver = new DataObserver();
    private boolean mBinding;
    private boolean mRebuildPending;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ---- adapter and layout manager ----

    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        for (ViewHolder holder : mHolders) {
            removeView(holder.itemView);
        }
        mHolders.clear();
        mPool.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        rebuild();
    }

    @SuppressWarnings("rawtypes")
    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /**
     * Gives the holder at that index whenever it is in range, even while a rebuild is pending.
     * Androidx gives null for positions that are not laid out.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    // ---- building the item views ----

    /** Rebuilds the children from the adapter: same-type holders stay in place and are bound again. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        // Androidx throws IllegalStateException when the adapter notifies during layout or scroll.
        // This stub instead posts one rebuild for later.
        if (mBinding) {
            if (!mRebuildPending) {
                mRebuildPending = true;
                post(this::rebuild);
            }
            return;
        }
        mRebuildPending = false;
        mBinding = true;
        try {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            int[] types = new int[count];
            for (int i = 0; i < count; i++) {
                types[i] = mAdapter.getItemViewType(i);
            }
            ArrayList<ViewHolder> next = new ArrayList<>(Collections.nCopies(count, (ViewHolder) null));
            for (int i = 0; i < mHolders.size(); i++) {
                ViewHolder old = mHolders.get(i);
                if (i < count && old.mItemViewType == types[i]) {
                    next.set(i, old);
                } else {
                    recycle(old);
                }
            }
            for (int i = 0; i < count; i++) {
                if (next.get(i) == null) {
                    next.set(i, obtainHolder(types[i]));
                }
            }
            mHolders.clear();
            mHolders.addAll(next);
            // Every item is bound again on any notification, notifyItemInserted included. Androidx
            // binds only the inserted item for that call.
            for (int i = 0; i < count; i++) {
                ViewHolder holder = next.get(i);
                mAdapter.bindViewHolder(holder, i);
                View view = holder.itemView;
                if (view.getParent() != this) {
                    addView(view, Math.min(i, getChildCount()), ownLayoutParams(view));
                } else if (indexOfChild(view) != i) {
                    removeView(view);
                    addView(view, Math.min(i, getChildCount()), ownLayoutParams(view));
                }
            }
        } finally {
            mBinding = false;
        }
        requestLayout();
        invalidate();
    }

    private ViewHolder obtainHolder(int type) {
        ArrayList<ViewHolder> scrap = mPool.get(type);
        if (scrap != null && !scrap.isEmpty()) {
            return scrap.remove(scrap.size() - 1);
        }
        return mAdapter.createViewHolder(this, type);
    }

    private void recycle(ViewHolder holder) {
        if (holder.itemView.getParent() == this) {
            removeView(holder.itemView);
        }
        holder.mPosition = NO_POSITION;
        ArrayList<ViewHolder> scrap = mPool.get(holder.mItemViewType);
        if (scrap == null) {
            scrap = new ArrayList<>();
            mPool.put(holder.mItemViewType, scrap);
        }
        // The pool has no size limit per view type, whereas the androidx RecycledViewPool keeps
        // five per type by default.
        scrap.add(holder);
    }

    private LayoutParams ownLayoutParams(View view) {
        ViewGroup.LayoutParams current = view.getLayoutParams();
        if (current instanceof LayoutParams) {
            return (LayoutParams) current;
        }
        if (current == null) {
            return (LayoutParams) generateDefaultLayoutParams();
        }
        return (LayoutParams) generateLayoutParams(current);
    }

    // ---- layout params ----

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        if (mLayout != null) {
            return mLayout.generateDefaultLayoutParams();
        }
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    // ---- measure and layout: rows of span cells, top to bottom ----

    private int spanCount() {
        // With no layout manager, this stub lays out one column, whereas androidx skips layout and
        // shows nothing.
        return mLayout == null ? 1 : Math.max(1, mLayout.layoutSpanCount());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int span = spanCount();
        int mainPad = getPaddingTop() + getPaddingBottom();
        int crossPad = getPaddingLeft() + getPaddingRight();
        int mainMode = MeasureSpec.getMode(heightMeasureSpec);
        int mainSize = MeasureSpec.getSize(heightMeasureSpec);
        int crossMode = MeasureSpec.getMode(widthMeasureSpec);
        int crossSize = MeasureSpec.getSize(widthMeasureSpec);
        int mainAvail = Math.max(0, mainSize - mainPad);
        int crossAvail = Math.max(0, crossSize - crossPad);
        int cell = span == 1 ? crossAvail : crossAvail / span;

        int content = 0;
        int maxChildCross = 0;
        int count = getChildCount();
        for (int start = 0; start < count; start += span) {
            int lineMain = 0;
            for (int k = 0; k < span && start + k < count; k++) {
                View child = getChildAt(start + k);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int crossMargins = lp.leftMargin + lp.rightMargin;
                int mainMargins = lp.topMargin + lp.bottomMargin;
                int childCrossSpec;
                if (crossMode == MeasureSpec.UNSPECIFIED) {
                    childCrossSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            crossMargins, lp.width);
                } else {
                    childCrossSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell,
                            span == 1 ? crossMode : MeasureSpec.EXACTLY), crossMargins, lp.width);
                }
                int childMainSpec;
                if (lp.height >= 0) {
                    childMainSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
                } else if (lp.height == LayoutParams.MATCH_PARENT && mainMode != MeasureSpec.UNSPECIFIED) {
                    childMainSpec = MeasureSpec.makeMeasureSpec(Math.max(0, mainAvail - mainMargins), mainMode);
                } else {
                    childMainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                }
                child.measure(childCrossSpec, childMainSpec);
                lineMain = Math.max(lineMain, child.getMeasuredHeight() + mainMargins);
                maxChildCross = Math.max(maxChildCross, child.getMeasuredWidth() + crossMargins);
            }
            content += lineMain;
        }

        int measuredMain;
        if (mainMode == MeasureSpec.EXACTLY) {
            measuredMain = mainSize;
        } else if (mainMode == MeasureSpec.AT_MOST) {
            measuredMain = Math.min(content + mainPad, mainSize);
        } else {
            measuredMain = content + mainPad;
        }
        int contentCross = maxChildCross * span + crossPad;
        int measuredCross;
        if (crossMode == MeasureSpec.EXACTLY) {
            measuredCross = crossSize;
        } else if (crossMode == MeasureSpec.AT_MOST) {
            measuredCross = Math.min(contentCross, crossSize);
        } else {
            measuredCross = contentCross;
        }
        measuredMain = Math.max(measuredMain, getSuggestedMinimumHeight());
        measuredCross = Math.max(measuredCross, getSuggestedMinimumWidth());
        setMeasuredDimension(measuredCross, measuredMain);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = spanCount();
        int crossAvail = (r - l) - getPaddingLeft() - getPaddingRight();
        // The remainder is dropped. For example, 1000 px over 3 spans gives 333 px cells starting
        // at 0, 333 and 666, leaving the last pixel unused. Androidx GridLayoutManager spreads
        // leftover pixels over the cells.
        int cell = span == 1 ? crossAvail : crossAvail / span;
        int count = getChildCount();
        int top = getPaddingTop();
        for (int start = 0; start < count; start += span) {
            int lineMain = 0;
            for (int k = 0; k < span && start + k < count; k++) {
                View child = getChildAt(start + k);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + k * cell + lp.leftMargin;
                child.layout(left, top + lp.topMargin, left + child.getMeasuredWidth(),
                        top + lp.topMargin + child.getMeasuredHeight());
                lineMain = Math.max(lineMain, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            top += lineMain;
        }
    }

    // ---- nested types ----

    private final class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuild();
        }
    }

    /** Makes the item views and binds them to the data at a position. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created. Ensure that you"
                        + " are not passing 'true' to the attachToRoot parameter of LayoutInflater.inflate(...,"
                        + " boolean attachToRoot)");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            onBindViewHolder(holder, position);
        }

        /**
         * This stub never calls this, whereas androidx calls it when an item view is attached to
         * the window.
         */
        public void onViewAttachedToWindow(VH holder) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onChanged();
            }
        }

        public final void notifyItemInserted(int position) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeInserted(position, 1);
            }
        }
    }

    /** Hears about changes in an Adapter's data. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }
    }

    /** One item view and its place in the adapter. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            return mPosition;
        }
    }

    /** Says how the item views are arranged (see LinearLayoutManager, GridLayoutManager). */
    public abstract static class LayoutManager {

        public abstract LayoutParams generateDefaultLayoutParams();

        int layoutSpanCount() {
            return 1;
        }
    }

    /** Layout params of an item view. */
    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
