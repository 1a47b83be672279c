package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.GoodsAttrData;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * One goods spec (colour, size, ...) shown as a row of tags of which one is selected at a time.
 * Each tag carries its GoodsAttrData as tag; the item click listener gets the tapped tag view.
 */
public class GoodsAttrFlexView extends FlexboxLayout {

    private LayoutInflater mInflater;
    private View.OnClickListener mOnItemClickListener;
    private View mSelectedView;

    public GoodsAttrFlexView(Context context) {
        this(context, null);
    }

    public GoodsAttrFlexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsAttrFlexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Replaces the tags with one per spec value. The tag whose id equals defaultId is selected and
     * reported to the item click listener as if tapped; with no such id nothing is selected. A
     * null or empty list leaves the view empty.
     */
    public void updateProductView(List<GoodsAttrData> dataList, int defaultId) {
        removeAllViews();
        mSelectedView = null;
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        View defaultView = null;
        for (GoodsAttrData data : dataList) {
            View child = createChildView(data);
            addView(child);
            if (defaultView == null && data.getId() == defaultId) {
                defaultView = child;
            }
        }
        if (defaultView != null) {
            selectView(defaultView);
        }
    }

    private View createChildView(GoodsAttrData data) {
        TextView tv = (TextView) mInflater.inflate(R.layout.widget_goods_attr_item_view, this, false);
        tv.setTag(data);
        tv.setText(data.getSpec_value());
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectView(view);
            }
        });
        return tv;
    }

    private void selectView(View view) {
        if (mSelectedView != null) {
            mSelectedView.setSelected(false);
        }
        view.setSelected(true);
        mSelectedView = view;
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClick(view);
        }
    }
}
