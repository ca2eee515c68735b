// Stand-in for androidx ViewPager2: shows one page at a time, the adapter's view for getCurrentItem() (with a
// FragmentStateAdapter, the fragment it creates for that position). Pages are made when first shown, kept, and
// hidden (GONE) while not selected. setCurrentItem and horizontal swipes (a drag past the touch slop, or a fling)
// change the page and call the OnPageChangeCallbacks.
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

/**
 * Unlike the library widget, which scrolls its pages side by side inside a RecyclerView and
 * recycles pages far from view, this stub adds each page once as a direct child, keeps it, and
 * shows only the selected one. During a drag only that page slides, with no neighbour beside it. A
 * page change, even a smooth one, happens at once, and the settling and idle states are reported
 * within the same call.
 */
public final class ViewPager2 extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    @SuppressWarnings("rawtypes")
    private RecyclerView.Adapter mAdapter;
    private final SparseArray<RecyclerView.ViewHolder> mPages = new SparseArray<>();
    private final List<OnPageChangeCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private int mCurrentItem;
    private int mScrollState = SCROLL_STATE_IDLE;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledPagingTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
    }

    // ---- adapter ----

    @SuppressWarnings("rawtypes")
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The library accepts a null adapter, but this stub reads the item count without a null
        // test. The stub also registers no observer for the adapter's data-change notifications,
        // so pages it has already made stay as they were, while the library's RecyclerView reacts
        // to those notifications.
        mAdapter = adapter;
        mCurrentItem = 0;
        if (adapter.getItemCount() > 0) {
            showCurrent();
            dispatchSelected(mCurrentItem);
            dispatchScrolled(mCurrentItem, 0f, 0);
        }
    }

    // ---- current page ----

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

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    // ---- pages ----

    private void showCurrent() {
        ensurePage(mCurrentItem);
        for (int i = 0; i < mPages.size(); i++) {
            View page = mPages.valueAt(i).itemView;
            page.setTranslationX(0f);
            page.setVisibility(mPages.keyAt(i) == mCurrentItem ? VISIBLE : GONE);
        }
    }

    @SuppressWarnings("unchecked")
    private void ensurePage(int position) {
        if (mPages.get(position) != null) {
            return;
        }
        RecyclerView.ViewHolder holder = mAdapter.createViewHolder(this, mAdapter.getItemViewType(position));
        mPages.put(position, holder);
        mAdapter.bindViewHolder(holder, position);
        holder.itemView.setVisibility(position == mCurrentItem ? VISIBLE : GONE);
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mAdapter.onViewAttachedToWindow(holder);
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

    // ---- swiping ----

    private boolean canSwipe() {
        return mAdapter != null && mAdapter.getItemCount() > 1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return false;
        }
        follow(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return false;
        }
        follow(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    dragTo(ev.getX() - mDownX);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    float distance = ev.getX() - mDownX;
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    int target = mCurrentItem;
                    if (distance < -getWidth() / 3f || (distance < 0 && velocity < -mMinFlingVelocity)) {
                        target = mCurrentItem + 1;
                    } else if (distance > getWidth() / 3f || (distance > 0 && velocity > mMinFlingVelocity)) {
                        target = mCurrentItem - 1;
                    }
                    target = Math.max(0, Math.min(target, mAdapter.getItemCount() - 1));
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
                    showCurrent();
                    setScrollState(SCROLL_STATE_IDLE);
                }
                endDrag();
                return true;
            default:
                return true;
        }
    }

    /**
     * Follows a touch, whether it reaches the pager through interception (a page's view has it) or directly: feeds
     * the fling velocity, notes where it went down, and starts a drag once it moves past the slop.
     */
    private void follow(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            startDragIfNeeded(ev);
        }
    }

    private void startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        // Only horizontal movement starts a drag, because this stub has no vertical orientation,
        // unlike the library, which can also page vertically.
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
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
        int size = getWidth();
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
            holder.itemView.setTranslationX(distance);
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
