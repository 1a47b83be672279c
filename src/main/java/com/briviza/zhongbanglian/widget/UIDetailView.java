/*
 * Builds the goods detail block from a GoodsData result and keeps the buyer's chosen quantity. The
 * constructor inflates the layout hidden and binds its views. updateDetailViewTask then shows it
 * and fills it: the timed-sale banner (a start time or a running countdown), a points or cash
 * price, the cover slideshow, the coupon count and the shop card. updateGoodsSelectTextTask later
 * overwrites the prices after a product spec is picked. onClickEvent reads the stock and shop
 * saved by updateDetailViewTask, so that method must run before any click. cancelTime stops the
 * countdown and releases the slideshow when the host is done.
 */
package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.imageSlideshow.ImageSlideshow;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.ProductData;
import com.briviza.zhongbanglian.model.ShopData;
import com.briviza.zhongbanglian.util.ConvertUtil;
import com.briviza.zhongbanglian.util.DateUtils;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.util.MobileUtils;
import com.briviza.zhongbanglian.view.GoodsDetailTask;
import com.briviza.zhongbanglian.widget.countdowntime.MikyouCountDownTimer;
import com.briviza.zhongbanglian.widget.countdowntime.TimerUtils;

import java.math.BigDecimal;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.Toaster;

/**
 * Not a View itself: it owns an inflated layout that the caller gets from getContainerView and
 * adds to its own hierarchy.
 */
public class UIDetailView {

    /**
     * Shown only when the goods support seven-day no-reason refund; hidden otherwise.
     */
    @BindView(R.id.id_refund_goods_indate)
    TextView mRefundGoodsIndate;

    /**
     * Holds the countdown text view, which is added only once the timed sale has started.
     */
    @BindView(R.id.id_goods_detail_action_time_layout)
    RelativeLayout mActionTimeLayout;
    @BindView(R.id.id_goods_detail_action_slogan_layout)
    RelativeLayout mActionSloganLayout;
    @BindView(R.id.id_goods_detail_action_content_tv)
    TextView mActionContentTv;
    @BindView(R.id.id_goods_detail_action_start_time_tv)
    TextView mActionStartTimeTv;
    @BindView(R.id.id_goods_detail_action_icon_iv)
    ImageView mActionIconIv;
    @BindView(R.id.id_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.id_remark_textView)
    TextView mRemarkTextView;
    @BindView(R.id.id_num_goods_textView)
    TextView mNumTextView;
    @BindView(R.id.id_sale_price_textView)
    TextView mSalePriceTextView;
    @BindView(R.id.id_origion_price_textView)
    TextView mOrigionPriceTextView;
    @BindView(R.id.id_transport_fee_textView)
    TextView mTransportFeeTextView;
    @BindView(R.id.id_sold_count_textView)
    TextView mSoldCountTextView;
    @BindView(R.id.id_stock_count_textView)
    TextView mStockTextView;
    @BindView(R.id.id_city_textView)
    TextView mCityTextView;

    @BindView(R.id.id_goods_detail_coupon_textview)
    TextView mCouponTextView;
    @BindView(R.id.id_goods_detail_coupon_relativeLayout)
    RelativeLayout mCouponRelativeLayout;

    /**
     * The add, reduce and number views form the quantity stepper that onClickEvent drives.
     */
    @BindView(R.id.shopping_list_item_add)
    Button mAddbutton;
    @BindView(R.id.shopping_list_item_reduce)
    Button mReducebutton;
    @BindView(R.id.shopping_list_item_num)
    TextView mNum;
    /**
     * Always set to GONE in updateDetailViewTask.
     */
    @BindView(R.id.id_add_datail_point_textView)
    TextView mDatailPointTextView;
    @BindView(R.id.id_shop_icon_imageView)
    ImageView mShopIconImageView;
    @BindView(R.id.id_shop_title_textView)
    TextView mShopTitleTextView;
    /**
     * Shows a coloured icon when the shop has a QQ number and a grey one when it has none; it is
     * hidden for local shops.
     */
    @BindView(R.id.id_shop_chat_qq_btn)
    ImageView mShopChatQQBtn;
    @BindView(R.id.id_shop_score_textView)
    TextView mShopScoreTextView;
    @BindView(R.id.id_shop_goods_count_textView)
    TextView mShopGoodsCountTextView;
    @BindView(R.id.id_shop_sold_count_textView)
    TextView mShopSoldCountTextView;
    /**
     * Quantity row: hidden when is_location is true, and left at its layout state for points
     * goods.
     */
    @BindView(R.id.id_goods_detail_num_item_linearLayout)
    RelativeLayout mCountLinearLayout;
    /**
     * Clicking the shop card opens the shop detail for mShopId.
     */
    @BindView(R.id.id_shop_item_view)
    View mShopView;
    @BindView(R.id.id_cover_imageSlideshow)
    ImageSlideshow mImageSlideshow;
    @BindView(R.id.id_select_goods_textView)
    TextView mSelectGoodsTextView;
    /**
     * Hidden once the timed sale has started.
     */
    @BindView(R.id.id_shopping_count_layout)
    LinearLayout mShoppingCountLayout;

    /**
     * Opens the spec picker; the spec-selection click does nothing while this is null.
     */
    private GoodsDetailTask mGoodsDetailTask;

    private Context mContext;
    private View mContainerView;
    /**
     * Starts at 1, and the reduce button never takes it below 1.
     */
    private int mCount = 1; // 选购数量
    /**
     * Stays 0 until updateDetailViewTask copies the stock count; it caps the add button.
     */
    private int mStockCount; // 库存
    private int mShopId; //商铺id
    /**
     * True only after updateDetailViewTask finds the current time at or past the sale start.
     */
    private boolean is_action_start = false; //秒杀活动是否开始
    /**
     * Created only when the sale has already started, so it can still be null in cancelTime.
     */
    private MikyouCountDownTimer mCountDownTimer;

    /**
     * Kept for the QQ click, which reads the shopkeeper id and QQ number from it.
     */
    private ShopData mShopData;

    public UIDetailView(Context context, ViewGroup parent) {
        this.mContext = context;
        // Not attached to the parent, so the caller must add it; it stays GONE until data arrives.
        mContainerView = LayoutInflater.from(context).inflate(R.layout.widget_goods_detail_item_view, parent, false);
        mContainerView.setVisibility(View.GONE);
        initButton();
        // The @BindView fields are null until this bind, so nothing may touch them before it.
        ButterKnife.bind(this, mContainerView);
    }

    private void initButton() {
    }

    public void setGoodsDetailTask(GoodsDetailTask mGoodsDetailTask) {
        this.mGoodsDetailTask = mGoodsDetailTask;
    }

    public boolean isActionStart() {
        return is_action_start;
    }

    /**
     * Fills every section from result. is_location true shows the spec selector and hides the
     * quantity row for non-points goods.
     */
    public void updateDetailViewTask(GoodsData result, boolean is_location) {
        if (result.is_second()) {
            mActionSloganLayout.setVisibility(View.VISIBLE);
            mActionIconIv.setVisibility(View.VISIBLE);
            mActionContentTv.setText(Html.fromHtml(mContext.getString(R.string.string_goods_detail_action_count_text, result.getSecond_total_num())));
            String actionStartTime = result.getSecond_start_time();
            // The start and end strings are both parsed with dateFormatYMDHMS before they are
            // compared to the current time.
            long actionStartTimeMillis = DateUtils.getDateByFormat(actionStartTime, DateUtils.dateFormatYMDHMS).getTime();
            long cur_time = DateUtils.getCurrentTimeInLong();
            // Before the start it shows the start time in month-day form; from the start onward it
            // shows a countdown to the end time.
            if (cur_time < actionStartTimeMillis) {
                //秒杀活动未开始，展示秒杀活动开始时间
                String start_time_s = DateUtils.getStringByFormat(DateUtils.getDateByFormat(actionStartTime,
                        DateUtils.dateFormatYMDHMS), DateUtils.dateFormatMDHMs);
                mActionStartTimeTv.setText(mContext.getString(R.string.string_goods_detail_action_start_time_text, start_time_s));
                is_action_start = false;
            } else {
                //秒杀活动已经开始，计算活动结束时间
                is_action_start = true;
                mActionStartTimeTv.setText(mContext.getString(R.string.string_goods_detail_action_end_time_text));
                String actionEndTime = result.getSecond_end_time();
                long actionEndTimeMillis = DateUtils.getDateByFormat(actionEndTime, DateUtils.dateFormatYMDHMS).getTime();
                // Milliseconds left until the end. For example, 90,000,000 ms (25 h) exceeds
                // 86,400,000, so the day-hour-minute format is used.
                long during_time = actionEndTimeMillis - cur_time;
                // 倒计时器
                String dateFormat = "HH时mm分ss秒";
                if (during_time > (24 * 3600 * 1000)) {
                    dateFormat = "dd天HH时mm分";
                }
                float density = mContext.getResources().getDisplayMetrics().scaledDensity;
                // Converts 12sp to pixels, rounded to nearest. With scaledDensity 3.0 this gives
                // 36.5, cast to 36.
                int textsize = (int) (12 * density + 0.5f);
                mCountDownTimer = TimerUtils.getTimer(
                        1,
                        mContext,
                        during_time,
                        dateFormat,
                        R.drawable.bg_goods_detail_seckill_action).setTimerTextColor(
                        mContext.getResources().getColor(R.color.color_yelow)).setTimerGapColor(
                        mContext.getResources().getColor(R.color.color_white)).setTimerTextSize(textsize).setTextSize(12).
                        isShowDeleteLine(false).setTimerPadding(0, 0, 2, 5);
                // The timer's text view is placed inside the action time layout.
                mActionTimeLayout.addView(mCountDownTimer.getmDateTv());
                // Hiding the quantity row during the sale leaves mCount at its current value.
                mShoppingCountLayout.setVisibility(View.GONE);
            }

        }
        // Goods count as points goods only when the category equals "points", ignoring case; a
        // null category means cash goods.
        boolean is_points = false;
        String goods_category = result.getGoods_category();
        if (goods_category != null) {
            is_points = goods_category.equalsIgnoreCase("points");
        }
        mContainerView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(result.getTitle());
        mRemarkTextView.setText(result.getBrief());
        mNumTextView.setText(mCount + "件");
        String second_text = result.getSecond_text();
        // A non-empty prefix gains a full-width colon, so prefix X and price 12.5 read "X：￥12.50";
        // null or empty gives no prefix.
        if (second_text != null && !second_text.isEmpty()) {
            second_text += "：";
        } else {
            second_text = "";
        }
        mOrigionPriceTextView.setText(String.format("￥%.2f", result.getOriginal_price()));
        // With a current price of 0 only the points and their label appear. Otherwise both show:
        // 500 points and 9.9 read "500 积分 + 9.90 元", with black, doubly small labels.
        if (is_points) {
            if (result.getCurrent_price() == 0) {
                StringBuffer sb = new StringBuffer();
                sb.append(result.getPoints_price()).append("<font color=\"black\"><small><small> 积分</small></small></font>");
                mSalePriceTextView.setText(Html.fromHtml(sb.toString()));
            } else {
                StringBuffer sb = new StringBuffer();
                sb.append(result.getPoints_price());
                sb.append("<font color=\"black\"><small><small> 积分 + </small></small></font>");
                sb.append(String.format("%.2f", result.getCurrent_price()));
                sb.append("<font color=\"black\"><small><small> 元</small></small></font>");
                mSalePriceTextView.setText(Html.fromHtml(sb.toString()));
            }
        } else {
            // Cash goods with no prefix and price 12.5 show "￥12.50".
            mSalePriceTextView.setText(String.format("%s￥%.2f", second_text, result.getCurrent_price()));
        }
        mDatailPointTextView.setVisibility(View.GONE);
        // setFlags keeps the paint's existing flags and adds strike-through to them.
        mOrigionPriceTextView.getPaint().setFlags(mOrigionPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加中划线
        mTransportFeeTextView.setText(mContext.getString(R.string.string_goods_detail_transport_fee_text, result.getTransport_fee()));
        mSoldCountTextView.setText(mContext.getString(R.string.string_goods_detail_sold_count_text, result.getSold_count()));
        mStockTextView.setText(mContext.getString(R.string.string_goods_detail_stock_count_text, result.getStock_count()));
        mCityTextView.setText(result.getCity());
        boolean is_refund7 = result.getIsRefund7(); // 七日无理由退货
        mRefundGoodsIndate.setVisibility(is_refund7 ? View.VISIBLE : View.GONE);
        mSelectGoodsTextView.setVisibility(is_location ? View.VISIBLE : View.GONE);
        // For points goods this visibility is never set here.
        if (!is_points) mCountLinearLayout.setVisibility(is_location ? View.GONE : View.VISIBLE);
        // Saved so the add button can clamp mCount to it.
        mStockCount = result.getStock_count();
        // Covers with an empty image URL are skipped; with no covers at all the slideshow is
        // hidden.
        if (result.getCovers() != null && result.getCovers().size() > 0) {
            // 添加轮播图
            for (int i = 0; i < result.getCovers().size(); i++) {
                if (!TextUtils.isEmpty(result.getCovers().get(i).getImg().getUrl())) {
                    mImageSlideshow.addImageTitle(result.getCovers().get(i).getImg().getUrl(), "");
                }

            }
            mImageSlideshow.setDotSpace(12);
            mImageSlideshow.setDotSize(12);
            mImageSlideshow.setDelay(4000);
            // Runs after all images and dot and delay settings are in place; the delay is 4000 ms.
            mImageSlideshow.commit();
        } else {
            mImageSlideshow.setVisibility(View.GONE);
        }

        //优惠劵
        if (!TextUtils.isEmpty(result.getCouponCount())) {
            float mCouponStr = ConvertUtil.convertToFloat(result.getCouponCount(), (float) 0);
            BigDecimal num = new BigDecimal(result.getCouponCount());
            int newCoupon = num.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            if (mCouponStr < 1 && TextUtils.equals("0", result.getCouponCount())) {
                mCouponRelativeLayout.setVisibility(View.GONE);
            } else {
                mCouponRelativeLayout.setVisibility(View.VISIBLE);
                mCouponTextView.setText(newCoupon + "");
            }

        }

        //商铺
        ShopData shop = result.getShop();
        // Saved even when null, replacing any earlier shop.
        mShopData = shop;
        if (shop != null) {
            mShopId = shop.getId();
            // Points goods never show the shop card, even when a shop is present.
            mShopView.setVisibility(is_points ? View.GONE : View.VISIBLE);
            mShopTitleTextView.setText(shop.getTitle());
            String qq_num = shop.getQq();
            if (qq_num != null && !qq_num.isEmpty()) {
                mShopChatQQBtn.setImageResource(R.drawable.ic_qq);
            } else {
                mShopChatQQBtn.setImageResource(R.drawable.ic_qq_gray);
            }
            // 同城商铺不显示qq
            mShopChatQQBtn.setVisibility(shop.is_local() ? View.GONE : View.VISIBLE);
            // The score row is hidden, and its text below is always the fixed "0.00".
            mShopScoreTextView.setVisibility(View.GONE);
            // 同城不显示运费
            mTransportFeeTextView.setVisibility(shop.is_local() ? View.GONE : View.VISIBLE);
            mShopScoreTextView.setText(mContext.getString(R.string.string_goods_detail_goods_score_text, "0.00"));
            mShopGoodsCountTextView.setText(mContext.getString(R.string.string_goods_detail_goods_count_text, shop.getGoods_count()));
            mShopSoldCountTextView.setText(mContext.getString(R.string.string_goods_detail_goods_sold_count_text, shop.getThis_month_sold_count()));
            // The logo loads asynchronously with a placeholder; the icon is set when Glide
            // delivers the drawable.
            ImageLoader.loadImage(Glide.with(mContext), shop.getLogo(), R.drawable.color_placeholder_drawable,
                    new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                            mShopIconImageView.setImageDrawable(resource);
                        }
                    });
        } else {
            mShopView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the selector text and both prices with the chosen spec's values. It uses the same
     * prefix rule as updateDetailViewTask and always writes the cash format.
     */
    public void updateGoodsSelectTextTask(CharSequence title, String second_text, ProductData attr) {
        mSelectGoodsTextView.setText(title);
        if (second_text != null && !second_text.isEmpty()) {
            second_text += "：";
        } else {
            second_text = "";
        }
        mSalePriceTextView.setText(String.format("%s￥%.2f", second_text, attr.getPrice()));
        mOrigionPriceTextView.setText(String.format("￥%.2f", attr.getOrigin_price()));
        attr.getPoints();
    }


    /**
     * One handler for the spec selector, shop card, stepper buttons and QQ button, dispatched on
     * view id.
     */
    @OnClick({R.id.id_select_goods_textView, R.id.id_shop_item_view,
            R.id.shopping_list_item_add, R.id.shopping_list_item_reduce,
            R.id.id_shop_chat_qq_btn})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.id_select_goods_textView: // 选择商品的规格
                if (mGoodsDetailTask != null) {
                    mGoodsDetailTask.showAttrFragmentTask();
                }
                break;
            case R.id.id_shop_item_view: // 进入商铺详情
                JumpUtils.startShopDetailAction(v.getContext(), mShopId);
                break;
            case R.id.id_shop_chat_qq_btn: // 跳转到qq聊天界面
                // When the shopkeeper id equals the signed-in user's uid, ignoring case, a hint is
                // shown and the handler returns without opening chat.
                if (mShopData.getShopkeeper_id().equalsIgnoreCase(ApplicationModule.getInstance().getUserData().getUid())) {
                    //店家自己
                    Toaster.show(mContext, R.string.string_store_list_consult_hint_text);
                    return;
                }
                String qq_str = mShopData.getQq();
                // With no QQ number the click does nothing.
                if (qq_str != null && !qq_str.isEmpty()) {
                    MobileUtils.startQQChatAction(mContext, qq_str);
                }
                break;
            case R.id.shopping_list_item_add:
                // It increments first, then clamps. With stock 3 and count 3, the count goes to 4,
                // returns to 3 with a toast, and the texts keep showing 3.
                mCount++;
                if (mCount > mStockCount) {
                    Toaster.show(mContext, "亲，库存不足了");
                    mCount = mStockCount;
                } else {
                    mNum.setText(String.valueOf(mCount));
                    mNumTextView.setText(mCount + "件");
                }
                break;
            case R.id.shopping_list_item_reduce:
                // At 1 or below it holds at 1; either way both number views are refreshed.
                if (mCount <= 1) {
                    mCount = 1;
                } else {
                    mCount--;
                }
                mNum.setText(String.valueOf(mCount));
                mNumTextView.setText(mCount + "件");
                break;
        }
    }

    /**
     * 返回选中数量
     */
    public int getCount() {
        // The quantity from the stepper, 1 if it was never changed.
        return mCount;
    }

    public View getContainerView() {
        // The inflated root, which stays hidden until updateDetailViewTask runs.
        return mContainerView;
    }

    /**
     * 取消定时器并释放轮播图资源
     */
    public void cancelTime() {
        // Null when the sale had not started at update time, so there is no timer to cancel.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancelTimer();
        }
        if (mImageSlideshow != null) {
            mImageSlideshow.releaseResource();
        }
    }
}
