// Stand-in for androidx LinearLayoutManager: tells RecyclerView to show its items as one vertical (default) or
// horizontal list, optionally from the end (reverseLayout).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mOrientation;
    private boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        mReverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        requestLayout();
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    public void setReverseLayout(boolean reverseLayout) {
        mReverseLayout = reverseLayout;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    public int findFirstVisibleItemPosition() {
        return mRecyclerView != null ? mRecyclerView.findVisiblePosition(true, false) : RecyclerView.NO_POSITION;
    }

    public int findLastVisibleItemPosition() {
        return mRecyclerView != null ? mRecyclerView.findVisiblePosition(false, false) : RecyclerView.NO_POSITION;
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return mRecyclerView != null ? mRecyclerView.findVisiblePosition(true, true) : RecyclerView.NO_POSITION;
    }

    public int findLastCompletelyVisibleItemPosition() {
        return mRecyclerView != null ? mRecyclerView.findVisiblePosition(false, true) : RecyclerView.NO_POSITION;
    }

    @Override
    int layoutOrientation() {
        return mOrientation;
    }

    @Override
    boolean layoutReverse() {
        return mReverseLayout;
    }
}
