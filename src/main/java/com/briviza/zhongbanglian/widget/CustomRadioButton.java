package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * RadioButton whose left compound drawable and text are drawn together in the middle of the
 * button, instead of the drawable sitting at the left edge.
 */
public class CustomRadioButton extends AppCompatRadioButton {

    public CustomRadioButton(Context context) {
        super(context);
        init();
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The text is laid out from the left and the whole body is shifted in onDraw.
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bodyWidth = getPaint().measureText(getText().toString());
        Drawable drawableLeft = getCompoundDrawables()[0];
        if (drawableLeft != null) {
            bodyWidth += drawableLeft.getIntrinsicWidth() + getCompoundDrawablePadding();
        }
        float contentWidth = getWidth() - getCompoundPaddingLeft() - getPaddingRight()
                + (drawableLeft != null ? drawableLeft.getIntrinsicWidth() + getCompoundDrawablePadding() : 0);
        canvas.save();
        canvas.translate(Math.max(0, (contentWidth - bodyWidth) / 2), 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
