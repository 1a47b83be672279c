/*
 * Draws a six-box PIN entry over an EditText. onDraw paints a white background, six rounded
 * outlines and one filled dot per entered character. onTextChanged records the text length,
 * schedules a redraw, and notifies the listener when exactly six characters are present.
 */
package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import me.pelsatix.android.util.DeviceUtils;

public class UIPwdEditText extends AppCompatEditText {

    /**
     * This is the number of gaps between the six boxes, and it is subtracted from the width before
     * the width is shared out.
     */
    private static final int PWD_SIZE = 5;

    private final int PWD_LENGTH = 6;
    private final int PWD_SPACING;

    private RectF mRect;
    private Paint mPwdPaint, mRectPaint;

    private int mOffset;
    private int mWidth, mHeight;
    private int mInputLength;

    private OnInputFinishListener mOnInputFinishListener;
    private Runnable mUpdateInput = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public UIPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOffset = (int) DeviceUtils.dp2px(context, 3);
        PWD_SPACING = (int) DeviceUtils.dp2px(context, 10);

        mPwdPaint = new Paint();
        mPwdPaint.setColor(Color.BLACK);
        mPwdPaint.setStyle(Paint.Style.FILL);
        mPwdPaint.setAntiAlias(true);

        mRectPaint = new Paint();
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setColor(Color.LTGRAY);
        mRectPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth = getWidth();
        // The bottom mOffset pixels are left out of the drawn area. The white fill covers whatever
        // super.onDraw drew there, so typed characters are hidden behind the boxes and dots.
        mHeight = getHeight() - mOffset;
        Paint rectWhitePaint = new Paint();
        rectWhitePaint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, mWidth, mHeight, rectWhitePaint);

        // Example: a width of 660 and a spacing of 30 gives (660 - 150) / 6 = 85. The boxes then
        // start at 0, 115, 230 and so on, the last one ends at 660, and dot i is centred at 42 +
        // 115 * i.
        int rectWidth = (mWidth - PWD_SPACING * PWD_SIZE) / PWD_LENGTH;
        for (int i = 0; i < PWD_LENGTH; i++) {
            int start = (rectWidth + PWD_SPACING) * i;
            mRect = new RectF(start, 2, start + rectWidth, mHeight - 2);
            canvas.drawRoundRect(mRect, 10, 10, mRectPaint);
        }
        for (int i = 0; i < mInputLength; i += 1) {
            canvas.drawCircle(rectWidth / 2
                    + ((rectWidth + PWD_SPACING) * i),
                    mHeight / 2, 5, mPwdPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        mInputLength = text.toString().length();
        // Each change posts its own delayed invalidate and none are removed, so fast typing queues
        // several redraws. The listener fires on every change that leaves the length at six.
        postDelayed(mUpdateInput, 150);
        if (mInputLength == PWD_LENGTH && mOnInputFinishListener != null) {
            mOnInputFinishListener.onInputFinish(text.toString());
        }
    }

    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.mOnInputFinishListener = onInputFinishListener;
    }

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }
}
