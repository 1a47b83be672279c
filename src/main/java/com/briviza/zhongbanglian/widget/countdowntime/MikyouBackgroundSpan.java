/*
 * Draws a countdown digit group as a padded background box with its text on top. getSize measures
 * the text at the span's own size, sizes the drawable to the text plus padding, and widens the
 * line metrics to fit the box. draw then reuses those drawable bounds and the text bound stored in
 * mTextBound, so getSize must have run for the same text before draw. Both methods put the paint's
 * size back afterwards, and draw also restores its colour.
 */
package com.briviza.zhongbanglian.widget.countdowntime;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Span that draws a digit group of the countdown on a background drawable, with its own padding,
 * text colour and text size.
 */
public class MikyouBackgroundSpan extends ImageSpan {

    /**
     * Text bounds from the last getSize, measured relative to the baseline; draw reads its top.
     */
    private Rect mTextBound = new Rect();
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;
    private int mTextColor;
    private int mTextSize;

    public MikyouBackgroundSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public void setTimerPadding(int left, int top, int right, int bottom) {
        this.mPaddingLeft = left;
        this.mPaddingTop = top;
        this.mPaddingRight = right;
        this.mPaddingBottom = bottom;
    }

    public void setTimerTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    public void setTimerTextSize(int textSize) {
        this.mTextSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float oldTextSize = paint.getTextSize();
        applyTextSize(paint);
        paint.getTextBounds(text.toString(), start, end, mTextBound);
        int width = mTextBound.width() + mPaddingLeft + mPaddingRight;
        int height = mTextBound.height() + mPaddingTop + mPaddingBottom;
        getDrawable().setBounds(0, 0, width, height);
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            // Half of the amount by which the box is taller than the font's ascent-to-descent span
            // is added above and below; a box of 40 and a font span of 30 give 5 on each side.
            int extra = Math.max(0, height - (textFm.descent - textFm.ascent)) / 2;
            fm.ascent = textFm.ascent - extra;
            fm.descent = textFm.descent + extra;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The same Paint goes on to lay out the rest of the line, so its size must be restored
        // here.
        paint.setTextSize(oldTextSize);
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        float oldTextSize = paint.getTextSize();
        applyTextSize(paint);
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        // The background is centred on the line; the text sits in it after the left padding.
        float backTop = top + (bottom - top - bounds.height()) / 2f;
        canvas.save();
        canvas.translate(x, backTop);
        drawable.draw(canvas);
        canvas.restore();

        int oldColor = paint.getColor();
        paint.setColor(mTextColor);
        // mTextBound.top is negative above the baseline, so subtracting it puts the glyph tops
        // mPaddingTop below the box top; a box top of 10, padding of 4 and a top of -20 give a
        // baseline of 34.
        float textBaseline = backTop + mPaddingTop - mTextBound.top;
        canvas.drawText(text, start, end, x + mPaddingLeft, textBaseline, paint);
        paint.setColor(oldColor);
        paint.setTextSize(oldTextSize);
    }

    private void applyTextSize(Paint paint) {
        // 0 keeps the line's own text size. Callers put the old size back afterwards.
        if (mTextSize > 0) {
            paint.setTextSize(mTextSize);
        }
    }
}
