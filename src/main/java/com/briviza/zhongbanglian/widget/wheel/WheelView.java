package com.briviza.zhongbanglian.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.briviza.zhongbanglian.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. It shows its adapter's items with the current one in the middle between
 * two lines, and is VISIBLE_ITEMS items tall unless its height is given. Dragging or flinging
 * scrolls it, and it always comes to rest on an item. Changing listeners hear every change of
 * the current item.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 36;
    private static final int SHADOW_COLOR = 0xCCFFFFFF;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private AbstractWheelTextAdapter mViewAdapter;
    private int mCurrentItem = 0;
    /**
     * How far the items are moved down from the rest position, in pixels.
     */
    private int mScrollingOffset = 0;
    private int mItemHeight = 0;
    private boolean mDrawShadows = true;

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final SparseArray<View> mItemViews = new SparseArray<>();

    private GestureDetector mGestureDetector;
    private Scroller mScroller;
    private int mLastScrollY;
    private boolean mScrolling;

    private Paint mLinePaint;
    private GradientDrawable mTopShadow;
    private GradientDrawable mBottomShadow;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, mGestureListener);
        mGestureDetector.setIsLongpressEnabled(false);
        mScroller = new Scroller(context);

        mLinePaint = new Paint();
        mLinePaint.setColor(LINE_COLOR);
        mLinePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        int[] shadowColors = new int[]{SHADOW_COLOR, Color.TRANSPARENT};
        mTopShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
        mBottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
    }

    /**
     * Sets the items. The current index is kept as it is, so a following setCurrentItem tells the
     * listeners when it moves the wheel.
     */
    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.mViewAdapter = viewAdapter;
        mItemViews.clear();
        mItemHeight = 0;
        mScrollingOffset = 0;
        mScroller.forceFinished(true);
        mScrolling = false;
        requestLayout();
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.mDrawShadows = drawShadows;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Moves to item index without animation. An index outside the items is ignored. The listeners
     * are told when the index differs from the current one.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0 || index < 0 || index >= count) {
            return;
        }
        mScroller.forceFinished(true);
        mScrolling = false;
        mScrollingOffset = 0;
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            notifyChangingListeners(old, mCurrentItem);
        }
        invalidate();
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
    }

    private View getItemView(int index, int width) {
        View convertView = mItemViews.get(index);
        View view = mViewAdapter.getItem(index, convertView, null);
        if (view == null) {
            return null;
        }
        if (view.getLayoutParams() == null) {
            // Item views have no parent; text changes still read their layout params.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mItemViews.put(index, view);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /**
     * Height of one item: that of the first item's view, or 36dp without items.
     */
    private int getItemHeight(int width) {
        if (mItemHeight > 0) {
            return mItemHeight;
        }
        View first = getItemsCount() > 0 && width > 0 ? getItemView(0, width) : null;
        if (first != null && first.getMeasuredHeight() > 0) {
            mItemHeight = first.getMeasuredHeight();
            return mItemHeight;
        }
        return (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int height = getItemHeight(contentWidth) * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int itemHeight = getItemHeight(width);
        int centerY = getHeight() / 2;
        int count = getItemsCount();

        if (count > 0 && width > 0) {
            // Enough items either side to fill the height, plus one for the part scrolled in.
            int half = getHeight() / itemHeight / 2 + 1;
            for (int index = mCurrentItem - half; index <= mCurrentItem + half; index++) {
                if (index < 0 || index >= count) {
                    continue;
                }
                View view = getItemView(index, width);
                if (view == null) {
                    continue;
                }
                int top = centerY - itemHeight / 2 + (index - mCurrentItem) * itemHeight + mScrollingOffset;
                canvas.save();
                canvas.translate(getPaddingLeft(), top + (itemHeight - view.getMeasuredHeight()) / 2);
                view.draw(canvas);
                canvas.restore();
            }
        }

        // Lines above and below the middle item.
        float lineTop = centerY - itemHeight / 2f;
        float lineBottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, lineTop, getWidth(), lineTop, mLinePaint);
        canvas.drawLine(0, lineBottom, getWidth(), lineBottom, mLinePaint);

        if (mDrawShadows) {
            int shadowHeight = (int) (itemHeight * 1.5);
            mTopShadow.setBounds(0, 0, getWidth(), shadowHeight);
            mTopShadow.draw(canvas);
            mBottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
            mBottomShadow.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (!mGestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            mScroller.forceFinished(true);
            mScrolling = false;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            mLastScrollY = 0;
            mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
            mScrolling = true;
            postInvalidateOnAnimation();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap above or below the middle moves one item that way.
            int itemHeight = getItemHeight(getWidth() - getPaddingLeft() - getPaddingRight());
            int distance = (int) e.getY() - getHeight() / 2;
            int items = (distance + (distance > 0 ? itemHeight / 2 : -itemHeight / 2)) / itemHeight;
            if (items != 0) {
                startScroll(-items * itemHeight);
            } else {
                justify();
            }
            return true;
        }
    };

    /**
     * Moves the items by delta pixels (down when positive). Whole items passed over change the
     * current item, which stops at the first and the last item.
     */
    private void doScroll(int delta) {
        int itemHeight = getItemHeight(getWidth() - getPaddingLeft() - getPaddingRight());
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        mScrollingOffset += delta;
        int steps = mScrollingOffset / itemHeight;
        int pos = mCurrentItem - steps;
        if (pos < 0) {
            steps = mCurrentItem;
            pos = 0;
        } else if (pos >= count) {
            steps = mCurrentItem - count + 1;
            pos = count - 1;
        }
        mScrollingOffset -= steps * itemHeight;
        // At the ends the items can be pulled at most half an item past the last one.
        if (pos == 0 && mScrollingOffset > itemHeight / 2) {
            mScrollingOffset = itemHeight / 2;
        } else if (pos == count - 1 && mScrollingOffset < -itemHeight / 2) {
            mScrollingOffset = -itemHeight / 2;
        }
        if (pos != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = pos;
            notifyChangingListeners(old, pos);
        }
        invalidate();
    }

    private void startScroll(int distance) {
        mScroller.forceFinished(true);
        mLastScrollY = 0;
        mScroller.startScroll(0, 0, 0, distance, 400);
        mScrolling = true;
        postInvalidateOnAnimation();
    }

    /**
     * Scrolls to the nearest item so the wheel rests with an item in the middle.
     */
    private void justify() {
        int itemHeight = getItemHeight(getWidth() - getPaddingLeft() - getPaddingRight());
        int offset = mScrollingOffset;
        if (offset == 0) {
            return;
        }
        int count = getItemsCount();
        int distance;
        if (offset > itemHeight / 2 && mCurrentItem > 0) {
            distance = itemHeight - offset;
        } else if (offset < -itemHeight / 2 && mCurrentItem < count - 1) {
            distance = -itemHeight - offset;
        } else {
            distance = -offset;
        }
        startScroll(distance);
    }

    @Override
    public void computeScroll() {
        if (!mScrolling) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            int currY = mScroller.getCurrY();
            int delta = currY - mLastScrollY;
            mLastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // A fling that reached an end stops there.
            int count = getItemsCount();
            if ((mCurrentItem == 0 && delta > 0 || mCurrentItem == count - 1 && delta < 0)
                    && Math.abs(mScrollingOffset) >= getItemHeight(getWidth() - getPaddingLeft() - getPaddingRight()) / 2) {
                mScroller.forceFinished(true);
            }
            postInvalidateOnAnimation();
        } else {
            mScrolling = false;
            justify();
        }
    }
}
