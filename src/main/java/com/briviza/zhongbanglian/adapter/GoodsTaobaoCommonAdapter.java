/*
 * Shows a list of GoodsData items as cells of a vlayout grid. The caller supplies the
 * GridLayoutHelper, and onCreateLayoutHelper configures it with 2 dp gaps and no auto-expand
 * before handing it back. Each cell is inflated from one layout; binding loads the item's cover
 * through Glide and stores the GoodsData as the tag of the clickable item view. A click reads that
 * tag back and passes it to JumpUtils to open the goods detail, so the tag set during binding is
 * the only link between a cell and its data.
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
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.util.JumpUtils;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.DeviceUtils;

/**
 * Description: 淘宝商品通用适配器
 */

public class GoodsTaobaoCommonAdapter extends BaseLayoutAdapter<GoodsData, GoodsTaobaoCommonAdapter.ViewHolder> {

    private GridLayoutHelper mLayoutHelper;
    /**
     * Copied into each ViewHolder when it is created; holders made before setCollectGoods is
     * called keep the old value.
     */
    private boolean isCollectGoods = false;

    public GoodsTaobaoCommonAdapter(Context context, GridLayoutHelper layoutHelper) {
        super(context);
        mLayoutHelper = layoutHelper;
    }

    public void setCollectGoods(boolean collectGoods) {
        isCollectGoods = collectGoods;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the grid's span count for every position, so all cells share one view type; for
        // example, a 2-column helper gives type 2 everywhere.
        return mLayoutHelper.getSpanCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Configures the helper instance passed to the constructor, so anything else holding that
        // instance sees these settings too.
        mLayoutHelper.setAutoExpand(false);
        // dp2px converts 2 dp to pixels for the screen density and the cast truncates; at density
        // 1.5 this gives 3 px.
        mLayoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 2));
        mLayoutHelper.setVGap((int) DeviceUtils.dp2px(mContext, 2));
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int offset) {
        final GoodsData goodsData = getItem(position);

        ImageLoader.loadImage(Glide.with(mContext),
                goodsData.getCover(), R.drawable.color_placeholder_drawable, holder.mCoverImageView);
        // Tags the child with id id_item_view because that is the view the click listener is
        // attached to; ViewHolder.onClick reads this tag back.
        holder.itemView.findViewById(R.id.id_item_view).setTag(goodsData);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_taobao_store_list_item_view, parent, false);
        return new ViewHolder(view, isCollectGoods);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_corner_imageView)
        ImageView mCornerImageView;

        @BindView(R.id.id_transport_fee_textView)
        TextView mTransportFeeTextView;

        @BindView(R.id.id_cover_imageView)
        ImageView mCoverImageView;

        @BindView(R.id.id_title_textView)
        TextView mTitleTextView;

        @BindView(R.id.id_sale_price_textView)
        TextView mSalePriceTextView;

        @BindView(R.id.id_origion_price_textView)
        TextView mOriginTextView;

        @BindView(R.id.id_store_textView)
        TextView mStoreTextView;

        @BindView(R.id.id_get_integral_textView)
        TextView mIntegralTextView;

        private boolean isCollectGoods;

        public ViewHolder(View itemView, boolean isCollectGoods) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.isCollectGoods = isCollectGoods;

            // ORs the strike-through bit into the view's existing paint flags, so the text gets a
            // line through it while its other paint flags are kept.
            mSalePriceTextView.setPaintFlags(mSalePriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            // Expects the GoodsData tag stored by onBindViewHolder; the cast throws if the tag
            // holds any other type.
            GoodsData goodsData = (GoodsData) view.getTag();
            JumpUtils.startTaoKeGoodsDetailAction(view.getContext(), goodsData, "ss", false);
        }
    }
}
