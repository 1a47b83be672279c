/*
 * Binds GoodsData items into a vlayout section that is either a one-column list or a multi-column
 * grid, chosen by the span count of the GridLayoutHelper it holds. The span count drives
 * getItemViewType, which picks the row layout in onCreateViewHolder. onBindViewHolder fills in
 * prices, labels and badges and stores the item as the row's tag. The holder's click handler reads
 * that tag back to choose a destination screen. The collect flag passes from the adapter into each
 * holder when the holder is created.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
 * 商品列表数据适配器
 */

public class GoodsCommonAdapter extends BaseLayoutAdapter<GoodsData, GoodsCommonAdapter.ViewHolder> {

    public static final int MODE_LINE_LAYOUT = 0;
    public static final int MODE_GRID_LAYOUT = 1;

    public static final int SPAN_COUNT_ONE = 1;
    public static final int SPAN_COUNT_TWO = 2;

    private GridLayoutHelper mLayoutHelper;
    /** 商品收藏列表数据 */
    private boolean isCollectGoods = false;

    public GoodsCommonAdapter(Context context, GridLayoutHelper layoutHelper) {
        super(context);
        // A null helper falls back to a single-span helper, so every row uses the list layout.
        if (layoutHelper == null) {
            this.mLayoutHelper = new GridLayoutHelper(SPAN_COUNT_ONE);
        } else {
            this.mLayoutHelper = layoutHelper;
        }
    }

    /**
     * Each holder copies this flag in its constructor, so only holders created after this call see
     * the new value.
     */
    public void setCollectGoods(boolean collectGoods) {
        isCollectGoods = collectGoods;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the span count, not on the position, so all rows share one
        // layout; for example, a helper with 2 spans yields MODE_GRID_LAYOUT for every item.
        if (mLayoutHelper.getSpanCount() == SPAN_COUNT_ONE) {
            return MODE_LINE_LAYOUT;
        } else {
            return MODE_GRID_LAYOUT;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The 2dp gaps are converted to pixels for the screen density and truncated to int; this
        // changes the helper, including one the caller passed in.
        mLayoutHelper.setAutoExpand(false);
        mLayoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 2));
        mLayoutHelper.setVGap((int) DeviceUtils.dp2px(mContext, 2));
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view;
        if (viewType == MODE_LINE_LAYOUT) {
            view = inflater.inflate(R.layout.adapter_store_list_item_view, parent, false);
        } else {
            view = inflater.inflate(R.layout.adapter_store_grid_item_view, parent, false);
        }
        return new ViewHolder(view, isCollectGoods);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int viewType) {
        GoodsData bean = getItem(position);

        String type = bean.getCorner();
        // The corner badge shows only for the code s00, compared without regard to case; a null
        // corner hides it.
        if (type != null && type.equalsIgnoreCase("s00")) {
            holder.mCornerImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mCornerImageView.setVisibility(View.GONE);
        }

        // onClick gets the item back from this tag.
        holder.itemView.setTag(bean);

        holder.mTitleTextView.setText(bean.getTitle());

        String goodsType = bean.getGoods_category();
        boolean pointsGtoods = (goodsType != null) ? goodsType.equalsIgnoreCase("points") : false;
        if (pointsGtoods) {
            StringBuffer integral = new StringBuffer();
            integral.append(bean.getPoints_price()).append(" 积分");
        } else {
            bean.getPoints();
        }

        holder.mStoreTextView.setText(bean.getShop_name());

        String id = bean.getNum_iid();
        // A non-empty num_iid selects the 券后价 prefix; a null or empty one shows only the currency
        // sign and the price.
        if (id != null && id.length() > 0) {
            holder.mSalePriceTextView.setText(String.format("券后价:￥%s", bean.getPrice()));
        } else {
            holder.mSalePriceTextView.setText(String.format("￥%s", bean.getPrice()));
        }
        // The original price always has two decimals; for example, 59.9 becomes ￥59.90.
        holder.mOriginTextView.setText(String.format("￥%.2f", Float.valueOf(bean.getOriginal_price())));

        String serviceType = bean.getService_type();
        // getService_type is tried first, and getSerive_type only when it returns null.
        if (serviceType == null) {
            serviceType = bean.getSerive_type();
        }
        // The free-shipping label needs both the whole service type and is_free_shipping true;
        // every other case hides it, so a recycled row does not keep its old state.
        if ("whole".equalsIgnoreCase(serviceType)) {
            holder.mTransportFeeTextView.setVisibility(bean.is_free_shipping() ? View.VISIBLE : View.GONE);
        } else {
            holder.mTransportFeeTextView.setVisibility(View.GONE);
        }

        // A null or empty coupon count leaves this label's visibility and text as they were.
        if (!TextUtils.isEmpty(bean.getCouponCount())) {
            holder.mIntegralTextView.setVisibility(View.VISIBLE);
            holder.mIntegralTextView.setText("抵扣券: " + bean.getCouponCount());
        }

        ImageLoader.loadImage(Glide.with(mContext), bean.getCover(), R.drawable.color_placeholder_drawable, holder.mCoverImageView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_corner_imageView)
        ImageView mCornerImageView;
        @BindView(R.id.id_get_integral_textView)
        TextView mIntegralTextView;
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
        private boolean isCollectGoods;

        public ViewHolder(View itemView, boolean isCollectGoods) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.isCollectGoods = isCollectGoods;
            // Strike-through is set once per holder, added to the paint's existing flags.
            mOriginTextView.getPaint().setFlags(mOriginTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        /**
         * There are three outcomes. Service type taoKe opens the TaoKe goods detail. Otherwise, a
         * local item opens its shop; this does nothing when shop_id is null and throws
         * NumberFormatException when it is not numeric. Any other item opens the goods detail,
         * using goods_id in collected-goods lists and id elsewhere.
         */
        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            GoodsData bean = (GoodsData) view.getTag();
            if ("taoKe".equalsIgnoreCase(bean.getService_type())) {
                JumpUtils.startTaoKeGoodsDetailAction(view.getContext(), bean, "ds", false);
            } else if (bean.is_local()) {
                if (bean.getShop_id() != null) {
                    JumpUtils.startShopDetailAction(view.getContext(), Integer.parseInt(bean.getShop_id()));
                }
            } else {
                int goodsId = isCollectGoods ? bean.getGoods_id() : bean.getId();
                JumpUtils.startGoodsDetailAction(view.getContext(), goodsId);
            }
        }


    }
}
