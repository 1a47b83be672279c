/*
 * A ScrollView that takes over a touch stream only when its own intercept logic agrees and a
 * gesture detector sees the drag as mostly vertical, so horizontal drags stay with child views.
 */
package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 页面出现多个滚动视图时,会冲突,此类只拦截纵向滑动.
 */
public class VerticalScrollView extends ScrollView {
    private GestureDetector mGestureDetector;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both must be true; && short-circuits, so the detector only receives events the
        // ScrollView already wants to intercept.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A drag with distanceY 5 and distanceX 3 counts as vertical; equal distances do not.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
