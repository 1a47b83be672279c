/*
 * Stand-in for the timelineview library's TimelineView: the marker column of one timeline row, a
 * dot with a line above it (to the previous row) and below it (to the next row). The first row
 * has no line above, the last none below, a single row neither.
 */
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    private static final int NORMAL = 0;
    private static final int BEGIN = 1;
    private static final int END = 2;
    private static final int ONLYONE = 3;

    private static final int LINE_COLOR = 0xFFCCCCCC;
    private static final int MARKER_COLOR = 0xFF999999;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMarkerRadius;
    private boolean mShowStartLine = true;
    private boolean mShowEndLine = true;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mMarkerRadius = 5 * density;
        mLinePaint.setColor(LINE_COLOR);
        mLinePaint.setStrokeWidth(2 * density);
        mMarkerPaint.setColor(MARKER_COLOR);
    }

    /**
     * The view type of the row at position in a list of total rows.
     */
    public static int getTimeLineViewType(int position, int total) {
        if (total == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return BEGIN;
        } else if (position == total - 1) {
            return END;
        }
        return NORMAL;
    }

    /**
     * Shows or hides the lines for a row of the given view type.
     */
    public void initLine(int viewType) {
        mShowStartLine = viewType != BEGIN && viewType != ONLYONE;
        mShowEndLine = viewType != END && viewType != ONLYONE;
        invalidate();
    }

    /**
     * Wrapped to the dot, plus padding.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int markerSize = (int) Math.ceil(2 * mMarkerRadius);
        int width = markerSize + getPaddingLeft() + getPaddingRight();
        int height = markerSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (mShowStartLine) {
            canvas.drawLine(centerX, 0, centerX, centerY - mMarkerRadius, mLinePaint);
        }
        if (mShowEndLine) {
            canvas.drawLine(centerX, centerY + mMarkerRadius, centerX, getHeight(), mLinePaint);
        }
        canvas.drawCircle(centerX, centerY, mMarkerRadius, mMarkerPaint);
    }
}
