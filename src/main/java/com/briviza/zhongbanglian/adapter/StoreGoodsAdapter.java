/*
 * Fills the three-column goods grid shown inside each store row. Binding fills the title, sale and
 * original prices and cover image, and shows the free-shipping label according to the service type
 * and the local flag. The GoodsData is stored as the item view's tag, and the holder's
 * onClickEvent reads it to open that goods' detail screen, except for local goods.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.widget.SquareImageView;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.DeviceUtils;

public class StoreGoodsAdapter extends BaseLayoutAdapter<GoodsData, StoreGoodsAdapter.ViewHolder> {

    public StoreGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Three columns with 2dp horizontal and vertical gaps; auto-expand is turned off for cells
        // in a short last row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 2));
        gridLayoutHelper.setVGap((int) DeviceUtils.dp2px(mContext, 2));
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int offsetTotal) {
        GoodsData data = getItem(position);
        // onClickEvent reads this tag, so it must be refreshed on every bind of a recycled holder.
        holder.itemView.setTag(data);
        holder.mTitleTextView.setText(data.getTitle());
        // The sale price is inserted as given, while the original price below goes through %.2f,
        // which requires getOriginal_price to return a floating-point value or it throws
        // IllegalFormatConversionException.
        holder.mSalePriceTextView.setText(String.format("￥%s", data.getPrice()));

        String serviceType = data.getService_type();
        // Falls back to getSerive_type when getService_type is null; if both are null, the
        // equalsIgnoreCase check below is false and the non-"whole" branch runs.
        if (serviceType == null) {
            serviceType = data.getSerive_type();
        }
        // "whole" goods show the label exactly when shipping is free. Other goods hide it when
        // local, and otherwise show it when shipping is free: for example, local, free-shipping,
        // non-"whole" goods get GONE.
        if ("whole".equalsIgnoreCase(serviceType)) {
            holder.mTransportFeeTextView.setVisibility(data.is_free_shipping() ? View.VISIBLE : View.GONE);
        } else {
            if (data.is_local()) {
                holder.mTransportFeeTextView.setVisibility(View.GONE);
            } else {
                holder.mTransportFeeTextView.setVisibility(data.is_free_shipping() ? View.VISIBLE : View.GONE);
            }
        }

        holder.mOriginPriceTextView.setText(String.format("￥%.2f", data.getOriginal_price()));
        // The cover is loaded straight into the image view, with the placeholder drawable passed
        // in for while it loads.
        ImageLoader.loadImage(Glide.with(mContext), data.getCover(), R.drawable.color_placeholder_drawable, holder.mGoodsCoverImageView);

        data.getPoints();
        // The receive-integral label is hidden on every bind.
        holder.mReceiveIntegralTextView.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int offsetTotal) {
        return new ViewHolder(layoutInflater.inflate(R.layout.adapter_store_goods_item_view, viewGroup, false));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_store_goods_cover_imageView)
        SquareImageView mGoodsCoverImageView;
        @BindView(R.id.id_store_goods_title_textView)
        TextView mTitleTextView;
        @BindView(R.id.id_store_goods_sale_price_textView)
        TextView mSalePriceTextView;
        @BindView(R.id.id_store_goods_transport_fee_textView)
        TextView mTransportFeeTextView;
        @BindView(R.id.id_store_goods_origin_price_textView)
        TextView mOriginPriceTextView;
        @BindView(R.id.id_store_goods_receive_integral_textView)
        TextView mReceiveIntegralTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.id_store_goods_item_view})
        public void onClickEvent(View view) {
            // Only the item view is registered, so this switch has a single case.
            switch (view.getId()) {
                case R.id.id_store_goods_item_view:
                    GoodsData data = (GoodsData) view.getTag();
                    // Clicks on local goods open nothing.
                    if (data.is_local()) {
                        return;
                    }
                    JumpUtils.startGoodsDetailAction(view.getContext(), data.getId());
                    break;
            }
        }

    }

}
