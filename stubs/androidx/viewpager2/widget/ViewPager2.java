// Stand-in for androidx ViewPager2: shows one page at a time, the adapter's view for getCurrentItem() (with a
// FragmentStateAdapter, the fragment it creates for that position). Pages are made when first shown (and, with
// setOffscreenPageLimit(n), n pages either side), kept, and hidden (GONE) while not selected. setCurrentItem and
// horizontal (or vertical) swipes change the page and call the OnPageChangeCallbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewPager2 extends ViewGroup {

    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    @SuppressWarnings("rawtypes")
    private RecyclerView.Adapter mAdapter;
    private final SparseArray<RecyclerView.ViewHolder> mPages = new SparseArray<>();
    private final List<OnPageChangeCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            dataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            dataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            dataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            dataSetChanged();
        }
    };
    private int mCurrentItem;
    private int mOrientation = ORIENTATION_HORIZONTAL;
    private int mOffscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private boolean mUserInputEnabled = true;
    private int mScrollState = SCROLL_STATE_IDLE;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledPagingTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
    }

    // ---- adapter ----

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            for (int i = mPages.size() - 1; i >= 0; i--) {
                recyclePage(mPages.keyAt(i));
            }
        }
        mAdapter = adapter;
        mCurrentItem = 0;
        if (adapter == null) {
            return;
        }
        adapter.registerAdapterDataObserver(mObserver);
        if (adapter.getItemCount() > 0) {
            showCurrent();
            dispatchSelected(mCurrentItem);
            dispatchScrolled(mCurrentItem, 0f, 0);
        }
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    // ---- current page ----

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getItemCount() - 1));
        if (item == mCurrentItem && mScrollState == SCROLL_STATE_IDLE) {
            return;
        }
        selectPage(item, smoothScroll);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public int getScrollState() {
        return mScrollState;
    }

    private void selectPage(int item, boolean settle) {
        mCurrentItem = item;
        showCurrent();
        if (settle) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        dispatchSelected(item);
        dispatchScrolled(item, 0f, 0);
        setScrollState(SCROLL_STATE_IDLE);
    }

    // ---- settings ----

    public void setUserInputEnabled(boolean enabled) {
        mUserInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return mUserInputEnabled;
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        mOffscreenPageLimit = limit;
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            showCurrent();
        }
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.remove(callback);
    }

    // ---- pages ----

    private void showCurrent() {
        int count = mAdapter.getItemCount();
        if (count > 0) {
            ensurePage(mCurrentItem);
            if (mOffscreenPageLimit > 0) {
                for (int d = 1; d <= mOffscreenPageLimit; d++) {
                    if (mCurrentItem - d >= 0) {
                        ensurePage(mCurrentItem - d);
                    }
                    if (mCurrentItem + d < count) {
                        ensurePage(mCurrentItem + d);
                    }
                }
            }
        }
        for (int i = 0; i < mPages.size(); i++) {
            View page = mPages.valueAt(i).itemView;
            page.setTranslationX(0f);
            page.setTranslationY(0f);
            page.setVisibility(mPages.keyAt(i) == mCurrentItem ? VISIBLE : GONE);
        }
    }

    @SuppressWarnings("unchecked")
    private void ensurePage(int position) {
        int type = mAdapter.getItemViewType(position);
        RecyclerView.ViewHolder holder = mPages.get(position);
        if (holder != null && holder.getItemViewType() == type) {
            return;
        }
        if (holder != null) {
            recyclePage(position);
        }
        holder = mAdapter.createViewHolder(this, type);
        mPages.put(position, holder);
        mAdapter.bindViewHolder(holder, position);
        holder.itemView.setVisibility(position == mCurrentItem ? VISIBLE : GONE);
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mAdapter.onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    private void recyclePage(int position) {
        RecyclerView.ViewHolder holder = mPages.get(position);
        if (holder == null) {
            return;
        }
        mPages.remove(position);
        if (holder.itemView.getParent() == this) {
            removeView(holder.itemView);
        }
        mAdapter.onViewDetachedFromWindow(holder);
        mAdapter.onViewRecycled(holder);
    }

    @SuppressWarnings("unchecked")
    private void dataSetChanged() {
        int count = mAdapter.getItemCount();
        for (int i = mPages.size() - 1; i >= 0; i--) {
            int position = mPages.keyAt(i);
            RecyclerView.ViewHolder holder = mPages.valueAt(i);
            if (position >= count || holder.getItemViewType() != mAdapter.getItemViewType(position)) {
                recyclePage(position);
            } else {
                mAdapter.bindViewHolder(holder, position);
            }
        }
        int previous = mCurrentItem;
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, count - 1));
        if (count > 0) {
            showCurrent();
            if (previous != mCurrentItem) {
                dispatchSelected(mCurrentItem);
                dispatchScrolled(mCurrentItem, 0f, 0);
            }
        }
    }

    // ---- callbacks ----

    private void setScrollState(int state) {
        if (mScrollState == state) {
            return;
        }
        mScrollState = state;
        for (OnPageChangeCallback callback : mCallbacks) {
            callback.onPageScrollStateChanged(state);
        }
    }

    private void dispatchSelected(int position) {
        for (OnPageChangeCallback callback : mCallbacks) {
            callback.onPageSelected(position);
        }
    }

    private void dispatchScrolled(int position, float offset, int offsetPixels) {
        for (OnPageChangeCallback callback : mCallbacks) {
            callback.onPageScrolled(position, offset, offsetPixels);
        }
    }

    // ---- measure and layout: every page fills the pager ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int maxW = 0;
        int maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxW = Math.max(maxW, child.getMeasuredWidth());
                maxH = Math.max(maxH, child.getMeasuredHeight());
            }
        }
        int w = resolveSize(Math.max(maxW + padH, getSuggestedMinimumWidth()), widthMeasureSpec);
        int h = resolveSize(Math.max(maxH + padV, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(w, h);
        int cw = MeasureSpec.makeMeasureSpec(Math.max(0, w - padH), MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(Math.max(0, h - padV), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(cw, ch);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    // ---- swiping ----

    private boolean canSwipe() {
        return mUserInputEnabled && mAdapter != null && mAdapter.getItemCount() > 1;
    }

    private boolean horizontal() {
        return mOrientation == ORIENTATION_HORIZONTAL;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfNeeded(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfNeeded(ev);
                }
                if (mDragging) {
                    dragTo(along(ev));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    float distance = along(ev);
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = horizontal() ? mVelocityTracker.getXVelocity() : mVelocityTracker.getYVelocity();
                    int size = horizontal() ? getWidth() : getHeight();
                    int target = mCurrentItem;
                    if (distance < -size / 3f || (distance < 0 && velocity < -mMinFlingVelocity)) {
                        target = mCurrentItem + 1;
                    } else if (distance > size / 3f || (distance > 0 && velocity > mMinFlingVelocity)) {
                        target = mCurrentItem - 1;
                    }
                    target = Math.max(0, Math.min(target, mAdapter.getItemCount() - 1));
                    endDrag();
                    if (target != mCurrentItem) {
                        selectPage(target, true);
                    } else {
                        showCurrent();
                        setScrollState(SCROLL_STATE_SETTLING);
                        dispatchScrolled(mCurrentItem, 0f, 0);
                        setScrollState(SCROLL_STATE_IDLE);
                    }
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    endDrag();
                    showCurrent();
                    setScrollState(SCROLL_STATE_IDLE);
                }
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private float along(MotionEvent ev) {
        return horizontal() ? ev.getX() - mDownX : ev.getY() - mDownY;
    }

    private void startDragIfNeeded(MotionEvent ev) {
        float a = along(ev);
        float c = horizontal() ? ev.getY() - mDownY : ev.getX() - mDownX;
        if (Math.abs(a) > mTouchSlop && Math.abs(a) > Math.abs(c)) {
            mDragging = true;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    /** Moves the current page with the finger and reports the scroll progress. */
    private void dragTo(float distance) {
        int size = horizontal() ? getWidth() : getHeight();
        if (size <= 0) {
            return;
        }
        int last = mAdapter.getItemCount() - 1;
        if ((mCurrentItem == 0 && distance > 0) || (mCurrentItem == last && distance < 0)) {
            distance = 0;
        }
        distance = Math.max(-size, Math.min(size, distance));
        RecyclerView.ViewHolder holder = mPages.get(mCurrentItem);
        if (holder != null) {
            if (horizontal()) {
                holder.itemView.setTranslationX(distance);
            } else {
                holder.itemView.setTranslationY(distance);
            }
        }
        if (distance <= 0) {
            dispatchScrolled(mCurrentItem, -distance / size, (int) -distance);
        } else {
            int px = (int) (size - distance);
            dispatchScrolled(mCurrentItem - 1, px / (float) size, px);
        }
    }

    private void endDrag() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /** Hears page changes: selection, scroll progress and scroll state. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
