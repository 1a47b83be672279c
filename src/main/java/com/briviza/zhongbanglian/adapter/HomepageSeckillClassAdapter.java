/*
 * Provides a grid section of ChildData items for a vlayout list, with BaseLayoutAdapter supplying
 * mContext. The caller's GridLayoutHelper is set up in place with a vertical gap, top and bottom
 * padding and a bottom margin, all one 10dp value, plus a white background. The same instance is
 * returned, so any earlier settings the caller made are kept unless they are overwritten here.
 * Rows are inflated from the class item layout, and their four views are bound by ButterKnife in
 * the holder constructor.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.briviza.zhongbanglian.model.ChildData;
import com.briviza.zhongbanglian.widget.SquareImageView;

import me.pelsatix.android.util.DeviceUtils;

public class HomepageSeckillClassAdapter extends BaseLayoutAdapter<ChildData, HomepageSeckillClassAdapter
        .ViewHolder> {

    private GridLayoutHelper mLayoutHelper;

    public HomepageSeckillClassAdapter(Context context, GridLayoutHelper layoutHelper) {
        super(context);
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // 10dp at density 2 is 20px. The cast truncates any fraction.
        int margin = (int) DeviceUtils.dp2px(mContext, 10f);
        mLayoutHelper.setVGap(margin);
        mLayoutHelper.setPadding(0, margin, 0, margin);
        mLayoutHelper.setMarginBottom(margin);
        mLayoutHelper.setAutoExpand(false);
        // ContextCompat resolves the color resource against the current theme on every API level.
        mLayoutHelper.setBgColor(ContextCompat.getColor(mContext, R.color.color_white1));
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_seckill_class_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int viewType) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_buik_imageView)
        SquareImageView mImageView;
        @BindView(R.id.id_corner_image_view)
        ImageView mCornerImageView;
        @BindView(R.id.id_seckill_title_textView)
        TextView mTitleView;
        @BindView(R.id.id_seckill_ecoin_textView)
        TextView mEcoinTextView;

        /**
         * Binding in the constructor fills every view field before the holder is first bound.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
