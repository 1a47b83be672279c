/*
 * Draws the letters A to Z down a vertical strip and turns touches on the strip into letter
 * selections. Each touch's y position maps to one letter row. The listener is told only when the
 * touched letter differs from the last one. That letter is highlighted until the finger lifts or
 * the gesture is cancelled. While a touch is in progress a translucent backdrop is painted behind
 * the letters.
 */
package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import me.pelsatix.android.util.DeviceUtils;

public class SlideBar extends View {

    /**
     * Index of the highlighted letter, or -1 for none; set on down or move, reset on up or cancel.
     */
    private int choose = -1;
    private Paint paint = new Paint();
    private final String[] LETTERS = new String[26];
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, and only controls the backdrop in
     * onDraw.
     */
    private boolean isShown;
    private OnLetterChangedListener onLetterChangedListener;

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        paint.setAntiAlias(true);
        paint.setTextSize(DeviceUtils.dp2px(context, 12));
        setFocusableInTouchMode(true);
        for (int i = 0; i < LETTERS.length; i++) {
            LETTERS[i] = String.valueOf((char) ((int) 'A' + i));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShown) {
            canvas.drawColor(Color.parseColor("#40000000"));
        }
        final int height = getHeight();
        final int width = getWidth();
        // Integer row height, e.g. a height of 520 gives 20 per letter; any remainder stays blank
        // at the bottom.
        int size = height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(Color.parseColor("#7E7E7E"));
            if (i == choose) {
                paint.setColor(Color.parseColor("#3399ff"));
            }
            float x = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // Text is drawn on its baseline, so each letter sits at the bottom of its row, e.g.
            // row 0 with size 20 gets y = 20.
            float y = size * i + size;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        final int oldChoose = choose;
        // Proportional mapping, e.g. y = 130 on a 520-high view gives 130 / 520 * 26 = 6.5,
        // truncated to 6, which is 'G'; touches past either end give indices filtered below.
        final int c = (int) (y / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                isShown = false;
                choose = -1;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                isShown = false;
                choose = -1;
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                isShown = true;
                // Without a listener, choose never changes, so nothing is highlighted either.
                if (oldChoose != c && onLetterChangedListener != null) {
                    if (c >= 0 && c < LETTERS.length) {
                        onLetterChangedListener.onLetterChanged(LETTERS[c]);
                        choose = c;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldChoose != c && onLetterChangedListener != null) {
                    if (c >= 0 && c < LETTERS.length) {
                        onLetterChangedListener.onLetterChanged(LETTERS[c]);
                        choose = c;
                        invalidate();
                    }
                }
                break;
        }
        // Consuming every event keeps the following MOVE and UP events coming to this view.
        return true;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        onLetterChangedListener = listener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }


}
