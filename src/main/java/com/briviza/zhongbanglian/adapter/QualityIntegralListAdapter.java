/*
 * Binds integral goods into a grid section of a multi-section RecyclerView layout. Each cell shows
 * a cover, a title, a current and original price, and an optional corner badge. The caller passes
 * in the grid helper, and this adapter configures it when the layout requests it, so the caller's
 * helper object ends up holding the gap settings. Each bind stores the item's JumpData on the row
 * view, and a tap reads that tag back to start navigation.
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
 * @Describe 精品积分商品列表
 */
public class QualityIntegralListAdapter extends BaseLayoutAdapter<ChildData, QualityIntegralListAdapter.ViewHolder> {

    /**
     * Supplied by the caller. onCreateLayoutHelper changes the settings on this same instance and
     * returns it.
     */
    private RangeGridLayoutHelper mLayoutHelper;

    public QualityIntegralListAdapter(Context context, RangeGridLayoutHelper layoutHelper) {
        super(context);
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        mLayoutHelper.setAutoExpand(false);
        mLayoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 2));
        mLayoutHelper.setVGap((int) DeviceUtils.dp2px(mContext, 2));
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int viewType) {
        ChildData data = getItem(position);

        // The badge shows only for the corner code s00, compared case-insensitively. A null or any
        // other code hides it, and GONE is set explicitly because holders are recycled.
        String cornerString = data.getCorner();
        if(cornerString != null && cornerString.equalsIgnoreCase("s00")){
            holder.mCornerImageView.setVisibility(View.VISIBLE);
        }else{
            holder.mCornerImageView.setVisibility(View.GONE);
        }

        // The item's own JumpData is changed in place to carry the local flag and shop id. Anyone
        // else holding that item sees the change, and the tapped view gets it as its tag.
        JumpData model = data.getJump();
        model.setIs_local(data.is_local());
        model.setShop_id(data.getShop_id());
        holder.itemView.setTag(model);

        holder.mTitleTextView.setText(data.getTitle());

        data.getPrice();
        // The stock line is hidden for every cell of this list.
        holder.mStoreTextView.setVisibility(View.GONE);
        // Prices are shown with two decimals after a yen sign, so 12.5 appears as ￥12.50.
        // String.format uses the default locale, which sets the decimal separator.
        holder.mConvertPriceTextView.setText(String.format("￥%.2f",data.getPrice()));
        holder.mOriginTextView.setText(String.format("￥%.2f",data.getOrigin_price()));

        ImageLoader.loadImage(Glide.with(mContext), data.getImg(), R.drawable.color_placeholder_drawable, holder.mCoverImageView);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Every item uses the same layout, so viewType is not consulted.
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_quality_integral_item_view, parent, false));
    }

    /**
     * Holder for one grid cell. ButterKnife.bind fills its fields through the matching ViewBinding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_corner_ImageView)
        ImageView mCornerImageView;
        @BindView(R.id.id_imageView)
        ImageView mCoverImageView;
        @BindView(R.id.id_title_textView)
        TextView mTitleTextView;
        @BindView(R.id.id_convert_price_textView)
        TextView mConvertPriceTextView;
        @BindView(R.id.id_origion_price_textView)
        TextView mOriginTextView;
        @BindView(R.id.id_homepage_store_textView)
        TextView mStoreTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, because every holder of this adapter shows a struck-through
            // original price. The strike-through flag is added to the paint's existing flags.
            mOriginTextView.getPaint().setFlags(mOriginTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            // Reads back the JumpData set in onBindViewHolder and passes it whole to JumpUtils,
            // which picks the destination.
            JumpData model = (JumpData)view.getTag();
            JumpUtils.startGoodsNavigateAction(view.getContext(),model);
        }
    }
}
