package com.briviza.zhongbanglian.util.autofitTextView;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Single-line TextView that shrinks its text size until the text fits the width. The size set in
 * the layout is the largest size used; it never goes below 8sp.
 */
public class AutoFitTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8;

    private float mMaxTextSize;
    private float mMinTextSize;
    private Paint mTestPaint;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
        mTestPaint = new Paint(getPaint());
        setSingleLine(true);
    }

    public void setText(String text) {
        super.setText(text);
        refitText(text, getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    /**
     * Steps the size down by 1px from the largest size until the text is no wider than the
     * space between the paddings.
     */
    private void refitText(String text, int viewWidth) {
        if (text == null || viewWidth <= 0) {
            return;
        }
        int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        float trySize = mMaxTextSize;
        mTestPaint.set(getPaint());
        mTestPaint.setTextSize(trySize);
        while (trySize > mMinTextSize && mTestPaint.measureText(text) > availableWidth) {
            trySize -= 1;
            mTestPaint.setTextSize(trySize);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(trySize, mMinTextSize));
    }
}
