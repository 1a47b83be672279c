/*
 * Fills product list rows for a RecyclerView. Each GoodsData item is shown either as an image
 * slideshow, when it carries a slideshow URL list, or as a product card with title, prices, sales
 * count and cover image. Two constructor values, the type string and the all-search flag, decide
 * which card fields are used; they are kept on the adapter and copied into every ViewHolder. Each
 * bound row's item view is tagged with its GoodsData. The holder's click handler reads the clicked
 * view's tag and hands it, with the type and flag, to JumpUtils.startTaoKeGoodsDetailAction.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.imageSlideshow.ImageSlideshow;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.LunboUrlData;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.widget.BigDecimalUtils;
import com.briviza.zhongbanglian.widget.SquareImageView;

import java.util.List;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.log.DebugLog;

/**
 * 淘宝商品Adapter
 */

public class TaobaoGoodsAdapter extends BaseRecyclerAdapter<GoodsData, TaobaoGoodsAdapter.ViewHolder> {
    private Context mContext;
    private GoodsData data;
    /**
     * Read when each holder is created and again on every bind, so a later change reaches old
     * holders' click handling only for holders created afterwards.
     */
    public String mType;
    public boolean isAllSearch = false;

    public TaobaoGoodsAdapter(Context context, String type, boolean allSearch) {
        super(context);
        this.mContext = context;
        this.mType = type;
        this.isAllSearch = allSearch;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passes the type and search flag so the holder's click handler can forward them without
        // reaching back into the adapter.
        return new ViewHolder(inflater.inflate(R.layout.adapter_taobao_store_list_item_view, parent, false), mType, isAllSearch);
    }

    @Override
    public void onBindViewHolder(View itemView, ViewHolder viewHolder, int position, int itemViewType) {
        GoodsData itemData = getItem(position);
        viewHolder.itemView.setTag(itemData);

        // A non-null slideshow list switches the row to slideshow mode and hides the card layout;
        // the title and price views below are still filled either way.
        if (itemData.getLunboUrlData() != null) {
            viewHolder.mImage.setVisibility(View.VISIBLE);
            viewHolder.mItemrelativelayout.setVisibility(View.GONE);
            List<LunboUrlData> lunboUrl = itemData.getLunboUrlData();
            if (lunboUrl == null || lunboUrl.size() <= 0) {
                return;
            }
            // Entries with an empty image URL are skipped; every other URL is added with an empty
            // title.
            for (int i = 0; i < lunboUrl.size(); i++) {
                if (!TextUtils.isEmpty(lunboUrl.get(i).getImg())) {
                    viewHolder.mImage.addImageTitle(lunboUrl.get(i).getImg(), "");
                }
            }
            // Dot spacing and size of 12 and a delay of 4000 are set before commit applies the
            // images added above.
            viewHolder.mImage.setDotSpace(12);
            viewHolder.mImage.setDotSize(12);
            viewHolder.mImage.setDelay(4000);
            viewHolder.mImage.commit();
            GoodsData data = new GoodsData();
            data.setLunboUrlData(lunboUrl);
        } else {
            viewHolder.mImage.setVisibility(View.GONE);
            viewHolder.mItemrelativelayout.setVisibility(View.VISIBLE);
        }
        DebugLog.e("GoodsData itemData", itemData.toString());

        viewHolder.mTitleTextView.setText(itemData.getTitle());

        // Three layouts: "jd" uses zk_final_price as the offer price; any other type with the
        // all-search flag off uses zk_final_price and the coupon fields; the all-search case uses
        // price, coupon_price and profcoupon.
        if (!TextUtils.equals("jd", mType)) {
            if (!isAllSearch) {
                if (TextUtils.isEmpty(itemData.getZk_final_price())) {
                    viewHolder.mOldPriceTextView.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.mOldPriceTextView.setText(String.format("原价:￥%s", itemData.getZk_final_price()));
                    viewHolder.mOldPriceTextView.setVisibility(View.VISIBLE);
                }
                viewHolder.mCoutTextView.setText(String.format("已销售%s件", itemData.getVolume()));
                // Without coupon info, the coupon, price and deduction views are hidden and only
                // the cover image is loaded.
                if (TextUtils.isEmpty(itemData.getCoupon_info())) {
                    viewHolder.mCouponTextView.setVisibility(View.INVISIBLE);
                    viewHolder.mPriceTextView.setVisibility(View.INVISIBLE);
                    viewHolder.mDikouTextVew.setVisibility(View.INVISIBLE);
                    ImageLoader.loadImage(Glide.with(mContext), itemData.getPict_url(), R.drawable.color_placeholder_drawable, viewHolder.mImageVew);
                } else {
                    viewHolder.mCouponTextView.setVisibility(View.VISIBLE);
                    viewHolder.mPriceTextView.setVisibility(View.VISIBLE);
                    viewHolder.mDikouTextVew.setVisibility(View.VISIBLE);
                    String info = itemData.getCoupon_info();
                    int index;
                    String c;
                    // Worked example: for info "满20元减5元" the index lands just after 减, so the
                    // coupon view shows "5元". The second substring drops the last character,
                    // giving "5", which BigDecimalUtils.sub takes with the final price and 2. With
                    // no 减 in the string, indexOf gives -1 and the index becomes 0, so the whole
                    // string is used.
                    index = info.indexOf("减") + 1;
                    c = info.substring(index, info.length());
                    viewHolder.mCouponTextView.setText(c);
                    c = info.substring(index, info.length() - 1);
                    viewHolder.mPriceTextView.setText(String.format("￥%s", BigDecimalUtils.sub(itemData.getZk_final_price(), c, 2)));
                    ImageLoader.loadImage(Glide.with(mContext), itemData.getPict_url(), R.drawable.color_placeholder_drawable, viewHolder.mImageVew);
                    viewHolder.mDikouTextVew.setText(String.format("抵扣%s", itemData.getCommissionRate()));
                }
                // Store badge: "tbk" and "tm" each set a background drawable, and any other type
                // makes the badge invisible.
                if (TextUtils.equals(mType, "tbk")) {
                    viewHolder.mStreTypeImageView.setBackgroundResource(R.drawable.ic_taobao);
                } else if (TextUtils.equals(mType, "tm")) {
                    viewHolder.mStreTypeImageView.setBackgroundResource(R.drawable.ic_tianmao);
                } else {
                    viewHolder.mStreTypeImageView.setVisibility(View.INVISIBLE);
                }
            } else {
                // All-search rows show price as the original price and coupon_price as the current
                // price under a "现价：" label. They hide the coupon and mQuanTextVew views and load
                // the image from pic_url instead of pict_url.
                viewHolder.mOldPriceTextView.setText(String.format("原价:￥%s", itemData.getPrice()));
                viewHolder.mOldPriceTextView.setVisibility(View.VISIBLE);
                viewHolder.mDikouTextVew.setText(String.format("抵扣%s", itemData.getProfcoupon()));
                viewHolder.mPriceTipsTextVew.setText("现价：");
                viewHolder.mPriceTextView.setText(String.format("￥%s", itemData.getCoupon_price()));
                viewHolder.mCoutTextView.setText(String.format("已销售%s件", itemData.getVolume()));
                viewHolder.mCouponTextView.setVisibility(View.INVISIBLE);
                viewHolder.mQuanTextVew.setVisibility(View.INVISIBLE);
                ImageLoader.loadImage(Glide.with(mContext), itemData.getPic_url(), R.drawable.color_placeholder_drawable, viewHolder.mImageVew);
            }
        } else {
            //京东
            viewHolder.mDikouTextVew.setText(String.format("抵扣%s", itemData.getCommissionRate()));
            // This branch does not set the original-price view or the store badge, so they keep
            // whatever the layout or a previous bind left there.
            viewHolder.mPriceTipsTextVew.setText("特惠价：");
            viewHolder.mPriceTextView.setText(String.format("￥%s", itemData.getZk_final_price()));
            viewHolder.mCoutTextView.setText(String.format("已销售%s件", itemData.getVolume()));
            viewHolder.mCouponTextView.setVisibility(View.INVISIBLE);
            viewHolder.mQuanTextVew.setVisibility(View.INVISIBLE);
            ImageLoader.loadImage(Glide.with(mContext), itemData.getPict_url(), R.drawable.color_placeholder_drawable, viewHolder.mImageVew);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_item_relativelayout)
        RelativeLayout mItemrelativelayout;
        @BindView(R.id.id_cover_imageSlideshow)
        ImageSlideshow mImage;
        @BindView(R.id.id_title_textView)
        TextView mTitleTextView;
        @BindView(R.id.id_sale_price_textView)
        TextView mOldPriceTextView;
        @BindView(R.id.id_origion_price_textView)
        TextView mCoutTextView;
        @BindView(R.id.id_store_textView)
        TextView mCouponTextView;
        @BindView(R.id.id_get_integral_textView)
        TextView mPriceTextView;
        @BindView(R.id.id_cover_imageView)
        SquareImageView mImageVew;
        @BindView(R.id.id_origion_dikou_textView)
        TextView mDikouTextVew;
        @BindView(R.id.id_quan)
        TextView mQuanTextVew;
        @BindView(R.id.id_tips_textView)
        TextView mPriceTipsTextVew;
        @BindView(R.id.id_store_type)
        ImageView mStreTypeImageView;
        /**
         * Copies of the adapter's type and search flag, fixed for this holder's lifetime and read
         * only by onClick.
         */
        private String nType;
        private boolean isall;

        public ViewHolder(View itemView, String type, boolean allSearch) {
            super(itemView);
            nType = type;
            isall = allSearch;
            ButterKnife.bind(this, itemView);
            // Draws the original price struck through. The strike-through flag is added to the
            // paint's existing flags.
            mOldPriceTextView.getPaint().setFlags(mOldPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            // Casts the clicked view's tag to GoodsData, so that tag has to be a GoodsData or null
            // for the cast to succeed.
            GoodsData data = (GoodsData) view.getTag();
            DebugLog.e("updateJDDetailViewTask", "点击获取到的 = " + nType);
            JumpUtils.startTaoKeGoodsDetailAction(view.getContext(), data, nType, isall);
        }
    }
}
