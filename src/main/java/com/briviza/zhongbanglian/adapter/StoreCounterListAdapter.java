/*
 * Shows a list of stores, each row with a shop header (logo, title, counts, discount label, QQ
 * button) over a three-column grid of that store's goods. Each ViewHolder binds its views with
 * ButterKnife and, once, installs a StoreGoodsAdapter in its nested RecyclerView; onBindViewHolder
 * then refills that inner adapter with the store's goods list. Clicks pass data through view tags:
 * binding stores the ShopData on the access button and the QQ number on the QQ button, and
 * onClickEvent reads them back to open the shop detail or a QQ chat.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.ShopData;
import com.briviza.zhongbanglian.model.StoreData;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.util.MobileUtils;

import java.math.BigDecimal;
import java.util.List;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.DeviceUtils;

public class StoreCounterListAdapter extends BaseLayoutAdapter<StoreData, StoreCounterListAdapter.ViewHolder> {

    public StoreCounterListAdapter(Context context) {
        super(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        // 2dp is converted to pixels for the current screen density and used as the gap below each
        // store row.
        singleLayoutHelper.setMarginBottom((int) DeviceUtils.dp2px(mContext, 2));
        return singleLayoutHelper;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, int offsetTotal) {
        final StoreData storeData = getItem(position);
        // getShop must not return null; every following step dereferences shopData.
        final ShopData shopData = storeData.getShop();
        // onClickEvent reads this tag back to get the shop id, so it must be set on every bind.
        holder.mAccessStoreBtn.setTag(shopData);
        holder.mTitleTextView.setText(shopData.getTitle());
        holder.mGoodsCountTextView.setText(mContext.getString(R.string.string_goods_detail_goods_count_text, shopData.getGoods_count()));
        // The else branch hides the label so a recycled row does not keep the previous shop's
        // discount text visible.
        if (shopData.getIs_offonline_discount()) {
            holder.mDiscountTextView.setVisibility(View.VISIBLE);
            Spanned sequence = Html.fromHtml(mContext.getString(R.string.string_nearbusness_discount_title_color_text));
            holder.mDiscountTextView.setText(sequence);
        } else {
            holder.mDiscountTextView.setVisibility(View.GONE);
        }
        holder.mSoldCountTextView.setText(mContext.getString(R.string.string_goods_detail_goods_sold_count_text, shopData.getThis_month_sold_count()));
        // A recycled holder may still have a logo load running for its previous shop; clearing
        // that target keeps the old logo from arriving later and overwriting this row's cover.
        if (holder.mLogoTarget != null) {
            Glide.clear(holder.mLogoTarget);
        }
        // The placeholder stays until the new load reaches onResourceReady.
        holder.mCoverImageView.setImageResource(R.drawable.color_placeholder_drawable);
        // A new target is made on each bind and stored on the holder so the next bind can clear
        // it; its callback writes only to this holder's cover.
        holder.mLogoTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                holder.mCoverImageView.setImageDrawable(resource);
            }
        };
        ImageLoader.loadImage(Glide.with(mContext), shopData.getLogo(), R.drawable.color_placeholder_drawable, holder.mLogoTarget);
        String qqValue = shopData.getQq();
        // A null or empty QQ value gives the gray icon and a null tag, so onClickEvent returns
        // without starting a chat; resetting the tag also drops a number left by a recycled row.
        if (qqValue != null && qqValue.length() > 0) {
            holder.mChatQQBtn.setImageResource(R.drawable.ic_qq);
            holder.mChatQQBtn.setTag(qqValue);
        } else {
            holder.mChatQQBtn.setImageResource(R.drawable.ic_qq_gray);
            holder.mChatQQBtn.setTag(null);
        }
        // Local shops hide the QQ button whatever its QQ value.
        holder.mChatQQBtn.setVisibility(shopData.is_local() ? View.GONE : View.VISIBLE);

        // getList must not return null; isEmpty is called on it directly.
        List<GoodsData> dataList = storeData.getList();
        if (dataList.isEmpty()) {
            holder.mRecyclerView.setVisibility(View.GONE);
        } else {
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            // The cast holds because initializeView installs a StoreGoodsAdapter in every holder's
            // RecyclerView; the same inner adapter is reused and fully refreshed rather than
            // replaced.
            StoreGoodsAdapter goodsAdapter = (StoreGoodsAdapter) holder.mRecyclerView.getAdapter();
            goodsAdapter.setDataList(dataList);
            goodsAdapter.notifyDataSetChanged();
        }

        // The text is built as HTML from a string resource with points_percent as the argument;
        // the step is skipped when that value is null.
        if (shopData.getPoints_percent() != null) {
            holder.mIntegralMultipleTextView.setText(Html.fromHtml(mContext.getString(R.string.string_store_integral_multiple_text, shopData.getPoints_percent())));
        }
        holder.mIntegralMultipleTextView.setVisibility(View.GONE);
    }

    @Override
    public StoreCounterListAdapter.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int offsetTotal) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        return new StoreCounterListAdapter.ViewHolder(layoutInflater.inflate(
                R.layout.adapter_store_counter_list_item_view, viewGroup, false));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_shop_access_store_rl_btn)
        RelativeLayout mAccessStoreBtn;
        @BindView(R.id.id_shop_icon_imageView)
        ImageView mCoverImageView;
        @BindView(R.id.id_shop_title_textView)
        TextView mTitleTextView;
        @BindView(R.id.id_shop_chat_qq_btn)
        ImageView mChatQQBtn;
        @BindView(R.id.id_shop_goods_count_textView)
        TextView mGoodsCountTextView;
        @BindView(R.id.id_shop_sold_count_textView)
        TextView mSoldCountTextView;
        @BindView(R.id.id_shop_integral_multiple_textView)
        TextView mIntegralMultipleTextView;
        @BindView(R.id.id_shop_discount_textView)
        TextView mDiscountTextView;
        @BindView(R.id.id_store_case_list_item_recyclerView)
        RecyclerView mRecyclerView;

        /**
         * Logo load currently bound to this holder; null until the first bind, then replaced on
         * each bind after the previous one is cleared.
         */
        SimpleTarget<Drawable> mLogoTarget;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs after ButterKnife.bind because it uses mRecyclerView, which is only set by
            // binding.
            initializeView(view.getContext());
        }

        private void initializeView(Context context) {
            // Three columns, matching the span count StoreGoodsAdapter gives its GridLayoutHelper.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            // Each holder owns one StoreGoodsAdapter for its lifetime; onBindViewHolder depends on
            // this adapter type when it casts getAdapter.
            mRecyclerView.setAdapter(new StoreGoodsAdapter(context));
        }

        @OnClick({R.id.id_shop_access_store_rl_btn, R.id.id_shop_chat_qq_btn})
        public void onClickEvent(View view) {
            // One handler serves both buttons, so the view id selects the action.
            switch (view.getId()) {
                case R.id.id_shop_access_store_rl_btn:
                    // The tag is set in onBindViewHolder; if it were still null here, getId would
                    // throw.
                    ShopData shopData = (ShopData) view.getTag();
                    JumpUtils.startShopDetailAction(view.getContext(), shopData.getId());
                    break;
                case R.id.id_shop_chat_qq_btn:
                    String qqValue = (String) view.getTag();
                    // Matches the gray-button case in onBindViewHolder, where the tag is null.
                    if (qqValue == null || qqValue.isEmpty()) {
                        return;
                    }
                    MobileUtils.startQQChatAction(view.getContext(), qqValue);
                    break;
            }
        }

    }

    /**
     * Multiplies the decimal string by 10, rounds to three places half-up, and drops the fraction
     * when the float is whole: "1.25" gives 12.5, returned as "12.5"; "1.2" gives 12.0, returned
     * as "12". A string BigDecimal cannot parse throws NumberFormatException.
     */
    private String Distance(String distance) {
        float result = new BigDecimal(distance).multiply(new BigDecimal(10)).setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
        int reResult = (int) result;
        if (result == reResult) {
            return String.valueOf(reResult);
        } else {
            return String.valueOf(result);
        }
    }

}
