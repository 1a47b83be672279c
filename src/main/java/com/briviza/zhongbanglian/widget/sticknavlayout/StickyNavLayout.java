package com.briviza.zhongbanglian.widget.sticknavlayout;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical layout of a top view, a navigation bar and a scrolling content view, in that order.
 * Scrolling the content up first moves the top view out, after which the navigation bar stays at
 * the top while the content scrolls; scrolling down brings the top view back once the content is
 * at its start. With fewer than three children there is no top view and nothing moves.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    private View mTopView;
    private View mContentView;
    private int mTopViewHeight;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    private void findParts() {
        if (getChildCount() >= 3) {
            mTopView = getChildAt(0);
            mContentView = getChildAt(getChildCount() - 1);
        } else {
            mTopView = null;
            mContentView = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        findParts();
        if (mTopView == null || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        // The content fills what the navigation rows leave, so with the top view scrolled out
        // the navigation and content exactly cover the layout.
        int navHeight = 0;
        for (int i = 1; i < getChildCount() - 1; i++) {
            navHeight += getChildAt(i).getMeasuredHeight();
        }
        int contentHeight = Math.max(0, getMeasuredHeight() - navHeight);
        mContentView.measure(MeasureSpec.makeMeasureSpec(mContentView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        // The layout keeps its own height; the children below it are reached by scrolling.
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTopViewHeight = mTopView != null ? mTopView.getMeasuredHeight() : 0;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return mTopView != null && (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
    }

    @Override
    public void onStopNestedScroll(View target) {
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        mTopViewHeight = mTopView != null ? mTopView.getMeasuredHeight() : 0;
        boolean hideTop = dy > 0 && getScrollY() < mTopViewHeight;
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollTo(0, before + dy);
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Only the top view can scroll out.
        y = Math.max(0, Math.min(y, mTopViewHeight));
        super.scrollTo(x, y);
    }
}
