/*
 * Shows ChildData items in a vlayout range grid supplied by the caller; each row has a cover, a
 * title, a sale price and a struck-through original price. Binding copies the item's local flag
 * into its JumpData and puts that JumpData on the row as its tag. The click handler reads it back
 * and, for non-local items, labels it and passes it to the navigation helper.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.RangeGridLayoutHelper;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.ChildData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.util.JumpUtils;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.DeviceUtils;

/**
 * 商品(非同一个样式)列表数据适配器
 */

public class GoodsItemAdapter extends BaseLayoutAdapter<ChildData, GoodsItemAdapter.ViewHolder> {

    private RangeGridLayoutHelper mLayoutHelper;

    /**
     * The helper is stored as given and dereferenced in onCreateLayoutHelper, so it must not be
     * null.
     */
    public GoodsItemAdapter(Context context, RangeGridLayoutHelper layoutHelper) {
        super(context);
        this.mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The 3dp gaps are converted to pixels for the screen density and truncated to int.
        mLayoutHelper.setAutoExpand(false);
        mLayoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 3));
        mLayoutHelper.setVGap((int) DeviceUtils.dp2px(mContext, 3));
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_goods_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int viewType) {
        ChildData bean = getItem(position);
        // getJump must not return null; the JumpData is changed in place, so the local flag is
        // kept on the item's own object.
        JumpData data = bean.getJump();
        data.setIs_local(bean.is_local());
        holder.itemView.setTag(data);

        holder.mTitleTextView.setText(bean.getTitle());
        // Both prices are shown with two decimals; for example, 8 becomes ￥8.00.
        holder.mSalePriceTextView.setText(String.format("￥%.2f", Float.valueOf(bean.getPrice())));
        holder.mOriginTextView.setText(String.format("￥%.2f", Float.valueOf(bean.getOrigin_price())));

        ImageLoader.loadImage(Glide.with(mContext), bean.getImg(), R.drawable.color_placeholder_drawable, holder.mCoverImageView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_cover_imageView)
        ImageView mCoverImageView;
        @BindView(R.id.id_title_textView)
        TextView mTitleTextView;
        @BindView(R.id.id_sale_price_textView)
        TextView mSalePriceTextView;
        @BindView(R.id.id_origion_price_textView)
        TextView mOriginTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Strike-through is added to the paint's current flags, not set in place of them, and
            // only once per holder.
            mOriginTextView.getPaint().setFlags(mOriginTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            JumpData data = (JumpData) view.getTag();
            // Taps on local items do nothing.
            if (data.is_local()) {
                return;
            }

            // These two labels are written onto the item's JumpData on every tap, before
            // navigating.
            data.setPageName("page_name_normal");
            data.setGoodsTypeName("goods_type_normal");
            JumpUtils.startGoodsNavigateAction(view.getContext(), data);
        }
    }
}
