package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager of the seckill time slots. Like WrapContentHeightViewPager it takes the height of its
 * tallest loaded page; it measures again on every page change, since the slot pages fill their
 * lists after they are shown.
 */
public class WrapContentSeckillHeightViewPager extends WrapContentHeightViewPager {

    public WrapContentSeckillHeightViewPager(Context context) {
        this(context, null);
    }

    public WrapContentSeckillHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }
}
