// Stand-in for androidx RecyclerView: a scrolling ViewGroup that asks its Adapter for one ViewHolder per item
// (onCreateViewHolder, then onBindViewHolder), keeps every item view as a direct child in adapter order and lays
// them out as its LayoutManager says: a vertical or horizontal list (LinearLayoutManager) or rows/columns of
// spanCount cells (GridLayoutManager). Adapter notifications rebind or rebuild the children at once, reusing
// holders of the same view type. Scrolls by dragging/flinging along the layout orientation.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;

    @SuppressWarnings("rawtypes")
    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final SparseArray<ArrayList<ViewHolder>> mPool = new SparseArray<>();
    private final DataObserver mObserver = new DataObserver();
    private boolean mBinding;
    private boolean mRebuildPending;
    private boolean mHasFixedSize;

    private int mContentMain;
    private int mPendingScrollPosition = NO_POSITION;
    private boolean mUserScrolled;

    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private boolean mIsDragging;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    // ---- adapter and layout manager ----

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        recycleAll();
        mPool.clear();
        mAdapter = adapter;
        scrollTo(0, 0);
        mUserScrolled = false;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    @SuppressWarnings("rawtypes")
    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) {
            return;
        }
        if (layout != null && layout.mRecyclerView != null && layout.mRecyclerView != this) {
            throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView: "
                    + layout.mRecyclerView);
        }
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        scrollTo(0, 0);
        mUserScrolled = false;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mHasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return mHasFixedSize;
    }

    // ---- holders ----

    public ViewHolder getChildViewHolder(View child) {
        if (child.getParent() != this) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        return ((LayoutParams) child.getLayoutParams()).mViewHolder;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getAbsoluteAdapterPosition() : NO_POSITION;
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getLayoutPosition() : NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    // ---- scrolling to items ----

    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        mUserScrolled = true;
        mScroller.abortAnimation();
        if (!isLayoutRequested() && getWidth() > 0) {
            applyPendingScroll(false);
        } else {
            requestLayout();
        }
    }

    public void smoothScrollToPosition(int position) {
        mPendingScrollPosition = position;
        mUserScrolled = true;
        if (!isLayoutRequested() && getWidth() > 0) {
            applyPendingScroll(true);
        } else {
            requestLayout();
        }
    }

    private void applyPendingScroll(boolean smooth) {
        int position = mPendingScrollPosition;
        mPendingScrollPosition = NO_POSITION;
        if (position < 0 || position >= mHolders.size()) {
            return;
        }
        View child = mHolders.get(position).itemView;
        boolean vertical = isVerticalLayout();
        int target = vertical ? child.getTop() - getPaddingTop() : child.getLeft() - getPaddingLeft();
        target = Math.max(0, Math.min(target, maxScroll()));
        if (smooth) {
            int from = vertical ? getScrollY() : getScrollX();
            if (vertical) {
                mScroller.startScroll(getScrollX(), from, 0, target - from);
            } else {
                mScroller.startScroll(from, getScrollY(), target - from, 0);
            }
            postInvalidateOnAnimation();
        } else if (vertical) {
            scrollTo(getScrollX(), target);
        } else {
            scrollTo(target, getScrollY());
        }
    }

    // ---- building the item views ----

    /** Rebuilds the children from the adapter: same-type holders stay in place and are bound again. */
    @SuppressWarnings("unchecked")
    void rebuild() {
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
                if (i < count && old.mItemViewType == types[i] && old.mOwnerAdapter == mAdapter) {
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
            for (int i = 0; i < count; i++) {
                ViewHolder holder = next.get(i);
                mAdapter.bindViewHolder(holder, i);
                View view = holder.itemView;
                if (view.getParent() != this) {
                    addView(view, Math.min(i, getChildCount()), ownLayoutParams(view, holder));
                } else if (indexOfChild(view) != i) {
                    removeView(view);
                    addView(view, Math.min(i, getChildCount()), ownLayoutParams(view, holder));
                }
            }
        } finally {
            mBinding = false;
        }
        requestLayout();
        invalidate();
    }

    /** Binds the holders of a range again (notifyItemChanged); rebuilds when the range does not match. */
    @SuppressWarnings("unchecked")
    void rebind(int start, int itemCount, Object payload) {
        if (mBinding || mAdapter == null || mHolders.size() != mAdapter.getItemCount()) {
            rebuild();
            return;
        }
        mBinding = true;
        boolean mismatch = false;
        try {
            for (int i = Math.max(0, start); i < start + itemCount && i < mHolders.size(); i++) {
                ViewHolder holder = mHolders.get(i);
                if (holder.mItemViewType != mAdapter.getItemViewType(i)) {
                    mismatch = true;
                    break;
                }
                List<Object> payloads = payload == null ? Collections.emptyList()
                        : Collections.singletonList(payload);
                mAdapter.bindViewHolderWithPayloads(holder, i, payloads);
            }
        } finally {
            mBinding = false;
        }
        if (mismatch) {
            rebuild();
        } else {
            requestLayout();
            invalidate();
        }
    }

    private ViewHolder obtainHolder(int type) {
        ArrayList<ViewHolder> scrap = mPool.get(type);
        if (scrap != null && !scrap.isEmpty()) {
            return scrap.remove(scrap.size() - 1);
        }
        return mAdapter.createViewHolder(this, type);
    }

    @SuppressWarnings("unchecked")
    private void recycle(ViewHolder holder) {
        if (holder.itemView.getParent() == this) {
            removeView(holder.itemView);
        }
        holder.mPosition = NO_POSITION;
        if (holder.mOwnerAdapter != null) {
            holder.mOwnerAdapter.onViewRecycled(holder);
        }
        if (holder.mOwnerAdapter == mAdapter && holder.isRecyclable()) {
            ArrayList<ViewHolder> scrap = mPool.get(holder.mItemViewType);
            if (scrap == null) {
                scrap = new ArrayList<>();
                mPool.put(holder.mItemViewType, scrap);
            }
            scrap.add(holder);
        }
    }

    private void recycleAll() {
        for (ViewHolder holder : new ArrayList<>(mHolders)) {
            recycle(holder);
        }
        mHolders.clear();
    }

    private LayoutParams ownLayoutParams(View view, ViewHolder holder) {
        ViewGroup.LayoutParams current = view.getLayoutParams();
        LayoutParams lp;
        if (current instanceof LayoutParams) {
            lp = (LayoutParams) current;
        } else if (current == null) {
            lp = (LayoutParams) generateDefaultLayoutParams();
        } else {
            lp = (LayoutParams) generateLayoutParams(current);
        }
        lp.mViewHolder = holder;
        return lp;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        ViewHolder holder = ((LayoutParams) child.getLayoutParams()).mViewHolder;
        if (holder != null && holder.mOwnerAdapter != null) {
            holder.mOwnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        ViewHolder holder = ((LayoutParams) child.getLayoutParams()).mViewHolder;
        if (holder != null && holder.mOwnerAdapter != null) {
            holder.mOwnerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    // ---- layout params ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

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
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        }
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    // ---- measure and layout ----

    boolean isVerticalLayout() {
        return mLayout == null || mLayout.layoutOrientation() == VERTICAL;
    }

    private int spanCount() {
        return mLayout == null ? 1 : Math.max(1, mLayout.layoutSpanCount());
    }

    private boolean reverseLayout() {
        return mLayout != null && mLayout.layoutReverse();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean vertical = isVerticalLayout();
        int span = spanCount();
        int mainSpec = vertical ? heightMeasureSpec : widthMeasureSpec;
        int crossSpec = vertical ? widthMeasureSpec : heightMeasureSpec;
        int mainPad = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainMode = MeasureSpec.getMode(mainSpec);
        int mainSize = MeasureSpec.getSize(mainSpec);
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossSize = MeasureSpec.getSize(crossSpec);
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
                int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
                int mainMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
                int lpCross = vertical ? lp.width : lp.height;
                int lpMain = vertical ? lp.height : lp.width;
                int childCrossSpec;
                if (crossMode == MeasureSpec.UNSPECIFIED) {
                    childCrossSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            crossMargins, lpCross);
                } else {
                    childCrossSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell,
                            span == 1 ? crossMode : MeasureSpec.EXACTLY), crossMargins, lpCross);
                }
                int childMainSpec;
                if (lpMain >= 0) {
                    childMainSpec = MeasureSpec.makeMeasureSpec(lpMain, MeasureSpec.EXACTLY);
                } else if (lpMain == LayoutParams.MATCH_PARENT && mainMode != MeasureSpec.UNSPECIFIED) {
                    childMainSpec = MeasureSpec.makeMeasureSpec(Math.max(0, mainAvail - mainMargins), mainMode);
                } else {
                    childMainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                }
                if (vertical) {
                    child.measure(childCrossSpec, childMainSpec);
                } else {
                    child.measure(childMainSpec, childCrossSpec);
                }
                int childMain = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainMargins;
                int childCross = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossMargins;
                lineMain = Math.max(lineMain, childMain);
                maxChildCross = Math.max(maxChildCross, childCross);
            }
            content += lineMain;
        }
        mContentMain = content;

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
        measuredMain = Math.max(measuredMain, vertical ? getSuggestedMinimumHeight() : getSuggestedMinimumWidth());
        measuredCross = Math.max(measuredCross, vertical ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight());
        if (vertical) {
            setMeasuredDimension(measuredCross, measuredMain);
        } else {
            setMeasuredDimension(measuredMain, measuredCross);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVerticalLayout();
        boolean reverse = reverseLayout();
        int span = spanCount();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int mainStart = vertical ? getPaddingTop() : getPaddingLeft();
        int crossAvail = vertical ? (r - l) - getPaddingLeft() - getPaddingRight()
                : (b - t) - getPaddingTop() - getPaddingBottom();
        int viewport = vertical ? (b - t) - getPaddingTop() - getPaddingBottom()
                : (r - l) - getPaddingLeft() - getPaddingRight();
        int cell = span == 1 ? crossAvail : crossAvail / span;
        int count = getChildCount();

        int content = 0;
        int lines = (count + span - 1) / span;
        int[] lineSizes = new int[lines];
        for (int line = 0; line < lines; line++) {
            int lineMain = 0;
            for (int k = 0; k < span && line * span + k < count; k++) {
                View child = getChildAt(line * span + k);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childMain = vertical ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                        : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                lineMain = Math.max(lineMain, childMain);
            }
            lineSizes[line] = lineMain;
            content += lineMain;
        }
        mContentMain = content;
        int area = Math.max(viewport, content);

        int offset = 0;
        for (int line = 0; line < lines; line++) {
            int lineStart = reverse ? mainStart + area - offset - lineSizes[line] : mainStart + offset;
            for (int k = 0; k < span && line * span + k < count; k++) {
                View child = getChildAt(line * span + k);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                if (vertical) {
                    int left = crossStart + k * cell + lp.leftMargin;
                    int top = lineStart + lp.topMargin;
                    child.layout(left, top, left + w, top + h);
                } else {
                    int left = lineStart + lp.leftMargin;
                    int top = crossStart + k * cell + lp.topMargin;
                    child.layout(left, top, left + w, top + h);
                }
            }
            offset += lineSizes[line];
        }

        if (mPendingScrollPosition != NO_POSITION) {
            applyPendingScroll(false);
        } else if (reverse && !mUserScrolled) {
            if (vertical) {
                scrollTo(0, maxScroll());
            } else {
                scrollTo(maxScroll(), 0);
            }
        } else {
            scrollTo(getScrollX(), getScrollY());
        }
    }

    /** Index of the first (or last) child that shows at least partly in the viewport, as an adapter position. */
    int findVisiblePosition(boolean first, boolean completely) {
        boolean vertical = isVerticalLayout();
        int start = vertical ? getScrollY() + getPaddingTop() : getScrollX() + getPaddingLeft();
        int end = vertical ? getScrollY() + getHeight() - getPaddingBottom()
                : getScrollX() + getWidth() - getPaddingRight();
        int count = getChildCount();
        for (int n = 0; n < count; n++) {
            int i = first ? n : count - 1 - n;
            View child = getChildAt(i);
            int a = vertical ? child.getTop() : child.getLeft();
            int z = vertical ? child.getBottom() : child.getRight();
            boolean visible = completely ? (a >= start && z <= end) : (z > start && a < end);
            if (visible && child.getVisibility() != GONE) {
                return getChildAdapterPosition(child);
            }
        }
        return NO_POSITION;
    }

    // ---- scrolling ----

    private int maxScroll() {
        int viewport = isVerticalLayout() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, mContentMain - Math.max(0, viewport));
    }

    @Override
    public void scrollTo(int x, int y) {
        int max = maxScroll();
        if (isVerticalLayout()) {
            super.scrollTo(0, Math.max(0, Math.min(y, max)));
        } else {
            super.scrollTo(Math.max(0, Math.min(x, max)), 0);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return isVerticalLayout() ? mContentMain : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return isVerticalLayout() ? Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom())
                : super.computeVerticalScrollExtent();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return isVerticalLayout() ? getScrollY() : super.computeVerticalScrollOffset();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return isVerticalLayout() ? super.computeHorizontalScrollRange() : mContentMain;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return isVerticalLayout() ? super.computeHorizontalScrollExtent()
                : Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return isVerticalLayout() ? super.computeHorizontalScrollOffset() : getScrollX();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = mLastY = ev.getY();
                mIsDragging = !mScroller.isFinished();
                if (mIsDragging) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging) {
                    startDragIfNeeded(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                break;
            default:
                break;
        }
        return mIsDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        boolean vertical = isVerticalLayout();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = mLastY = ev.getY();
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                return maxScroll() > 0;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging) {
                    startDragIfNeeded(ev);
                }
                if (mIsDragging) {
                    int delta = vertical ? (int) (mLastY - ev.getY()) : (int) (mLastX - ev.getX());
                    mUserScrolled = true;
                    if (vertical) {
                        scrollBy(0, delta);
                    } else {
                        scrollBy(delta, 0);
                    }
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mIsDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) -(vertical ? mVelocityTracker.getYVelocity() : mVelocityTracker.getXVelocity());
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        int max = maxScroll();
                        if (vertical) {
                            mScroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, max);
                        } else {
                            mScroller.fling(getScrollX(), 0, velocity, 0, 0, max, 0, 0);
                        }
                        postInvalidateOnAnimation();
                    }
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void startDragIfNeeded(MotionEvent ev) {
        boolean vertical = isVerticalLayout();
        float along = vertical ? ev.getY() - mDownY : ev.getX() - mDownX;
        float across = vertical ? ev.getX() - mDownX : ev.getY() - mDownY;
        if (Math.abs(along) > mTouchSlop && Math.abs(along) > Math.abs(across) && maxScroll() > 0) {
            mIsDragging = true;
            mLastX = ev.getX();
            mLastY = ev.getY();
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void endDrag() {
        mIsDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    // ---- nested types ----

    private final class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            rebind(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rebuild();
        }
    }

    /** Makes the item views and binds them to the data at a position. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            if (hasObservers()) {
                throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter"
                        + " has registered observers.");
            }
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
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
            bindViewHolderWithPayloads(holder, position, Collections.emptyList());
        }

        final void bindViewHolderWithPayloads(VH holder, int position, List<Object> payloads) {
            holder.mPosition = position;
            holder.mOwnerAdapter = this;
            holder.mItemId = mHasStableIds ? getItemId(position) : NO_ID;
            onBindViewHolder(holder, position, payloads);
        }

        public void onViewRecycled(VH holder) {
        }

        public boolean onFailedToRecycleView(VH holder) {
            return false;
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        private List<AdapterDataObserver> observers() {
            return new ArrayList<>(mObservers);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : observers()) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    /** Hears about changes in an Adapter's data. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    /** One item view and its place in the adapter. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;
        long mItemId = NO_ID;
        @SuppressWarnings("rawtypes")
        Adapter mOwnerAdapter;
        private boolean mRecyclable = true;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** @deprecated as in androidx: same as getBindingAdapterPosition(). */
        @Deprecated
        public final int getAdapterPosition() {
            return getBindingAdapterPosition();
        }

        public final int getBindingAdapterPosition() {
            return mPosition;
        }

        public final int getAbsoluteAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        @Deprecated
        public final int getPosition() {
            return mPosition;
        }

        @SuppressWarnings("rawtypes")
        public final Adapter getBindingAdapter() {
            return mOwnerAdapter;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final long getItemId() {
            return mItemId;
        }

        public final void setIsRecyclable(boolean recyclable) {
            mRecyclable = recyclable;
        }

        public final boolean isRecyclable() {
            return mRecyclable;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + mPosition
                    + " type=" + mItemViewType + "}";
        }
    }

    /** Says how the item views are arranged (see LinearLayoutManager, GridLayoutManager). */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        int layoutOrientation() {
            return VERTICAL;
        }

        int layoutSpanCount() {
            return 1;
        }

        boolean layoutReverse() {
            return false;
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        public int getChildCount() {
            return mRecyclerView != null ? mRecyclerView.getChildCount() : 0;
        }

        public View getChildAt(int index) {
            return mRecyclerView != null ? mRecyclerView.getChildAt(index) : null;
        }

        public int getItemCount() {
            Adapter<?> adapter = mRecyclerView != null ? mRecyclerView.getAdapter() : null;
            return adapter != null ? adapter.getItemCount() : 0;
        }

        public int getPosition(View view) {
            return mRecyclerView != null ? mRecyclerView.getChildLayoutPosition(view) : NO_POSITION;
        }

        public View findViewByPosition(int position) {
            if (mRecyclerView == null) {
                return null;
            }
            ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
            return holder != null ? holder.itemView : null;
        }

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(position);
            }
        }
    }

    /** Layout params of an item view; they remember the view's holder. */
    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder mViewHolder;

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

        public LayoutParams(LayoutParams source) {
            super((MarginLayoutParams) source);
        }
    }
}
