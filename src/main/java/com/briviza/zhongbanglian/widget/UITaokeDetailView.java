/*
 * Fills a goods-detail card from a GoodsData item. The card is inflated without being attached,
 * its child views are bound by ButterKnife, and one of two update methods fills them. Each update
 * method loads a picture into the slideshow, sets the title, price and sales text, and stores a
 * target URL in mUrl. The buy button later opens mUrl in a web view. An update method must
 * therefore run before the first click, or the click passes a null URL. The caller adds
 * getContainerView() to its own parent.
 */
package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.imageSlideshow.ImageSlideshow;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.util.ConvertUtil;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.util.autofitTextView.AutoFitTextView;
import com.briviza.zhongbanglian.view.TaokeGoodsDetailTask;

import java.math.BigDecimal;
import java.math.RoundingMode;

import me.pelsatix.android.log.DebugLog;

public class UITaokeDetailView {

    private Context mContext;
    private View mContainerView;
    private TaokeGoodsDetailTask mGoodsDetailTask;

    @BindView(R.id.id_cover_imageSlideshow)
    ImageSlideshow mImageSlideshow;

    @BindView(R.id.id_goods_title_textView)
    TextView mTitleTextView;

    @BindView(R.id.id_reduced_price_textView)
    TextView mReducedPriceTextView;

    @BindView(R.id.id_online_price_textView)
    TextView mOnlinePriceTextView;

    @BindView(R.id.id_volume_textView)
    TextView mVolumeTextView;

    @BindView(R.id.id_coupon_price_textView)
    TextView mCouponPriceTextView;

    @BindView(R.id.id_now_buy_button)
    TextView mNowBuyButton;

    @BindView(R.id.id_goods_detail_coupon_relativeLayout)
    RelativeLayout mCouponRelativeLayout;

    @BindView(R.id.id_goods_detail_coupon_textview)
    AutoFitTextView mCouponTextView;

    /**
     * Set only by the update methods and read only by the buy-button click handler.
     */
    private String mNum_iid;
    private String mUrl;

    /**
     * The layout is inflated with attachToRoot false, so the parent only supplies layout
     * parameters. The view stays detached until the caller adds it.
     */
    public UITaokeDetailView(Context context, ViewGroup parent) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        mContainerView = inflater.inflate(R.layout.widget_taoke_goods_detail_item_view, parent, false);
        ButterKnife.bind(this, mContainerView);
    }

    public void setGoodsDetailTask(final TaokeGoodsDetailTask task) {
        this.mGoodsDetailTask = task;
    }

    public void updateJDDetailViewTask(GoodsData item) {

        mImageSlideshow.addImageUrl(item.getPict_url());
        // Dot spacing and size are both 12, and the delay is 4000. commit() runs after this
        // configuration.
        mImageSlideshow.setDotSpace(12);
        mImageSlideshow.setDotSize(12);
        mImageSlideshow.setDelay(4000);
        mImageSlideshow.commit();

        mOnlinePriceTextView.setText(String.format("在售：￥%s", item.getZk_final_price()));
        mVolumeTextView.setText(String.format("销量：%s件", item.getVolume()));

        mTitleTextView.setText(item.getTitle());

        mUrl = item.getCoupon_click_url();

        // On this path the coupon panel is always shown, and the commission rate is shown as the
        // raw string, without rounding.
        mCouponRelativeLayout.setVisibility(View.VISIBLE);
        mCouponTextView.setText(item.getCommissionRate());
    }

    public void updateDetailViewTask(GoodsData item, boolean tbtmall) {
        mTitleTextView.setText(item.getTitle());

        // The non-tmall path reads pict_url, zk_final_price and coupon_info. The tmall path reads
        // pic_url, price, coupon_price and profcoupon.
        if (!tbtmall) {
            mImageSlideshow.addImageUrl(item.getPict_url());
            mImageSlideshow.setDotSpace(12);
            mImageSlideshow.setDotSize(12);
            mImageSlideshow.setDelay(4000);
            mImageSlideshow.commit();
            mUrl = item.getCoupon_click_url();
            String couponmoney = item.getCoupon_info();
            // The coupon amount is taken from between "减" and the last character. For "满20元减5元",
            // index is 4 and substring(5, 6) gives "5", so the shown price is zk_final_price minus
            // 5. Without "减", index is -1 and the substring starts at 0. A null coupon_info throws
            // here.
            int index = couponmoney.indexOf("减");

            StringBuffer reducedPrice = new StringBuffer().append("券后价：￥<font><big><big>")
                    .append(BigDecimalUtils.sub(item.getZk_final_price(), couponmoney.substring(index + 1, couponmoney.length() - 1), 2)).append("</big></big></font>");
            mReducedPriceTextView.setText(Html.fromHtml(reducedPrice.toString()));

            mOnlinePriceTextView.setText(String.format("在售：￥%s", item.getZk_final_price()));
            mVolumeTextView.setText(String.format("销量：%s件", item.getVolume()));

            // The same difference is computed again for the coloured line in mCouponPriceTextView.
            StringBuffer lastcost = new StringBuffer().append("券后价：<font color=\"#FF5533\">￥<big>")
                    .append(BigDecimalUtils.sub(item.getZk_final_price(), couponmoney.substring(index + 1, couponmoney.length() - 1), 2)).append("</big></font>");
            mCouponPriceTextView.setText(Html.fromHtml(lastcost.toString()));

            if (!TextUtils.isEmpty(item.getCommissionRate())) {
                // new BigDecimal throws NumberFormatException on a non-numeric rate before any
                // visibility change. The rounded value uses HALF_UP, so "12.5" shows 13 and "0.4"
                // shows 0.
                float couponPrice = ConvertUtil.convertToFloat(item.getCommissionRate(), 0.f);
                BigDecimal coupon = new BigDecimal(item.getCommissionRate());
                int couponValue = coupon.setScale(0, RoundingMode.HALF_UP).intValue();
                // The panel is hidden only when the rate string is exactly "0". A rate of "0.0"
                // stays visible and shows 0.
                if (couponPrice < 1 && TextUtils.equals("0", item.getCommissionRate())) {
                    mCouponRelativeLayout.setVisibility(View.GONE);
                } else {
                    mCouponRelativeLayout.setVisibility(View.VISIBLE);
                    mCouponTextView.setText(couponValue + "");

                }
            }

        } else {

            mImageSlideshow.addImageUrl(item.getPic_url());
            mImageSlideshow.setDotSpace(12);
            mImageSlideshow.setDotSize(12);
            mImageSlideshow.setDelay(4000);
            mImageSlideshow.commit();


            mOnlinePriceTextView.setText(String.format("在售：￥%s", item.getPrice()));
            mVolumeTextView.setText(String.format("销量：%s件", item.getVolume()));

            StringBuffer lastcost = new StringBuffer().append("现价：<font color=\"#FF5533\">￥<big>")
                    .append(item.getCoupon_price()).append("</big></font>");
            mCouponPriceTextView.setText(Html.fromHtml(lastcost.toString()));

            // The stored click URL gets an "http:" prefix, which turns a protocol-relative value
            // starting with "//" into a full URL.
            mUrl = "http:" + item.getClick_url();

            DebugLog.e("mOnlinePriceTextView", mUrl);

            mCouponRelativeLayout.setVisibility(View.VISIBLE);
            mCouponTextView.setText(item.getProfcoupon());
        }
    }


    public View getContainerView() {
        return mContainerView;
    }

    /**
     * Uses whichever mUrl the last update call stored.
     */
    @OnClick(R.id.id_now_buy_button)
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.id_now_buy_button:
                JumpUtils.startWebViewAction(mContext, mUrl, "");
                break;
        }
    }
}
