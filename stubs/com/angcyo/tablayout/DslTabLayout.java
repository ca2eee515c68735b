// Stand-in for angcyo's DslTabLayout: a horizontal row of the tab views it holds (from XML or addView). A tap on a tab
// selects it (setSelected on the tabs) and asks the attached pager delegate (setupViewPager) to show that page; the
// pager's callbacks (onPageScrolled / onPageSelected / onPageScrollStateChanged) move the selection and the bottom
// indicator bar along with the pages.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.PageSelector;

public class DslTabLayout extends LinearLayout {
    private static final int SCROLL_STATE_IDLE = 0;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private PageSelector viewPagerDelegate;
    private int currentIndex = -1;
    /** Where the indicator stands, in tabs: a page index plus the pager's scroll offset. */
    private float indicatorPosition = -1f;

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorHeight = Math.round(3 * getResources().getDisplayMetrics().density);
        TypedValue accent = new TypedValue();
        boolean resolved = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT;
        indicatorPaint.setColor(resolved ? accent.data : 0xFF3F51B5);
    }

    /** Joins a pager: taps on tabs go to it, and the tab of its current page is selected. */
    public void setupViewPager(PageSelector delegate) {
        this.viewPagerDelegate = delegate;
        if (delegate != null) {
            setCurrentItem(delegate.getCurrentItem(), false, false);
        }
    }

    /**
     * Selects the tab at index. With notify and fromUser, the pager delegate is told to show that page.
     */
    public void setCurrentItem(int index, boolean notify, boolean fromUser) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        int fromIndex = currentIndex;
        boolean reselect = fromIndex == index;
        currentIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (!fromUser || viewPagerDelegate == null) {
            indicatorPosition = index;
        }
        invalidate();
        if (notify && fromUser && viewPagerDelegate != null) {
            viewPagerDelegate.selectPage(fromIndex, index, reselect, true);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicatorPosition = position + positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        setCurrentItem(position, true, false);
    }

    public void onPageScrollStateChanged(int state) {
        if (state == SCROLL_STATE_IDLE && currentIndex >= 0) {
            indicatorPosition = currentIndex;
            invalidate();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true, true));
        if (currentIndex < 0) {
            // the first tab, or the pager's page once its tab arrives
            int wanted = viewPagerDelegate != null ? viewPagerDelegate.getCurrentItem() : 0;
            if (indexOfChild(child) == wanted) {
                setCurrentItem(wanted, false, false);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0 || indicatorPosition < 0) {
            return;
        }
        int first = Math.min((int) Math.floor(indicatorPosition), count - 1);
        float fraction = Math.max(0f, Math.min(1f, indicatorPosition - first));
        View from = getChildAt(first);
        View to = first + 1 < count ? getChildAt(first + 1) : from;
        float left = from.getLeft() + (to.getLeft() - from.getLeft()) * fraction;
        float right = from.getRight() + (to.getRight() - from.getRight()) * fraction;
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }
}
