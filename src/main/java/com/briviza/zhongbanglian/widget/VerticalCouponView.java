/*
 * Draws a small white circle centred on the middle of the view's top edge. Only its lower half
 * falls inside the view, which gives the appearance of a notch. The paint is set up once in the
 * constructor. The width used for centring comes from onSizeChanged.
 */
package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class VerticalCouponView extends LinearLayout{

    //画笔
    private Paint mPaint;
    //控件宽度
    private int mViewWidth;
    //控件高度
    private int mViewHeight;

    /**
     * Only XML-style constructors exist, so the view is meant to be created from layout
     * attributes.
     */
    public VerticalCouponView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        // These are still 0 in the constructor because no layout has happened yet. The real size
        // arrives in onSizeChanged.
        mViewWidth = getWidth();
        mViewHeight = getHeight();
    }

    //初始化画笔
    private void initPaint() {
        mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setColor(Color.WHITE);
    }

    //布局完成后更新控件尺寸
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 4 pixels, not scaled for density. With a width of 200, the centre is at
        // (100, 0).
        super.onDraw(canvas);
        //圆圈半径
        int raidus=4;

        //draw top
        float cX=mViewWidth/2.0f;
        float cY=0;
        canvas.drawCircle(cX,cY,raidus,mPaint);
    }
}
