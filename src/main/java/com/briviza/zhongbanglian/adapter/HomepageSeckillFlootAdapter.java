/*
 * Shows a grid of seckill floot items inside a vlayout-driven RecyclerView, each item carrying a
 * countdown timer. The constructor keeps a RangeGridLayoutHelper that onCreateLayoutHelper
 * configures and hands back, and onCreateViewHolder inflates an item whose ViewHoder gets its
 * views from ButterKnife. Each onBindViewHolder recomputes countdownTime from mFinishTime and the
 * current clock, builds a new timer TextView through TimerUtils and swaps it into the holder's
 * countdown container. countdownTime and mFinishTime belong to the adapter, not to an item, so
 * every item counts down to the same finish time.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.RangeGridLayoutHelper;
import com.briviza.zhongbanglian.model.ChildData;
import com.briviza.zhongbanglian.widget.SquareImageView;
import com.briviza.zhongbanglian.widget.countdowntime.TimerUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.pelsatix.android.util.DeviceUtils;

public class HomepageSeckillFlootAdapter extends BaseLayoutAdapter<ChildData, HomepageSeckillFlootAdapter.ViewHoder> {

    //是毫秒值，转换成北京时间
    private long BEIJING_TIME = 8 * 60 * 60 * 1000;
    //倒计时时间
    private long countdownTime;
    //结束时间
    private String mFinishTime;
    //文本框填充
    private int padding = 20;
    //layout管理类
    private RangeGridLayoutHelper mLayoutHelper;

    /**
     * Only the reference is stored, so the settings applied in onCreateLayoutHelper land on the
     * caller's helper instance as well.
     */
    public HomepageSeckillFlootAdapter(Context context, RangeGridLayoutHelper layoutHelper) {
        super(context);
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Turns off auto expand and sets 2dp horizontal and vertical gaps; the int cast drops any
        // fractional pixel.
        mLayoutHelper.setAutoExpand(false);
        mLayoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 2));
        mLayoutHelper.setVGap((int) DeviceUtils.dp2px(mContext, 2));

        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, int position, int offset) {
        // A new formatter is made per bind. mFinishTime must match this pattern, or parse throws a
        // ParseException that is only logged.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (mFinishTime != null) {
                // Finish time (parsed in the device's default zone) minus now, minus BEIJING_TIME,
                // which is 8 h = 28,800,000 ms. A finish 10 h away gives 36,000,000 − 28,800,000 =
                // 7,200,000 ms. If mFinishTime is null or fails to parse, countdownTime keeps its
                // last value, which is 0 before any successful parse.
                countdownTime = simpleDateFormat.parse(mFinishTime).getTime() - new Date().getTime() - BEIJING_TIME;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Builds the timer with a day-hour-minute-second pattern, padding of 20 on every side,
        // white text at size 40 and color_red3 gaps, then takes its TextView.
        TextView mTextView = TimerUtils.getTimer(0, mContext, countdownTime, "dd天HH时mm分ss秒", R.drawable.bg_timer_shape)
                .setTimerPadding(padding, padding, padding, padding)
                .setTimerTextColor(Color.WHITE)
                .setTimerTextSize(40)
                .setTimerGapColor(ContextCompat.getColor(mContext, R.color.color_red3))
                .getmDateTv();
        // Holders are recycled, so the previous timer is removed first. Without this, each rebind
        // would add another timer to the same container.
        holder.mCountownLinearLayout.removeAllViews();
        holder.mCountownLinearLayout.addView(mTextView);
        holder.mCountownLinearLayout.setGravity(Gravity.CENTER);
        // This must come after addView. Once the view sits in the LinearLayout, getLayoutParams
        // returns the LinearLayout.LayoutParams that the cast in setmLayoutParams requires.
        setmLayoutParams(mTextView);
    }

    /**
     * Centers the text horizontally and sets a 20px margin on each side. setLayoutParams is called
     * again so the changed margins take effect in a new layout pass.
     */
    private void setmLayoutParams(TextView mTextView) {
        mTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) mTextView.getLayoutParams();
        mLayoutParams.setMargins(20, 20, 20, 20);
        mTextView.setLayoutParams(mLayoutParams);
    }

    @Override
    public ViewHoder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params, and RecyclerView
        // attaches the view itself.
        View view = inflater.inflate(R.layout.adapter_homepage_seckill_poly_floot_item_view, parent, false);
        return new ViewHoder(view);
    }

    /**
     * The fields stay null until ButterKnife.bind runs in the constructor, so they can be used
     * only after construction.
     */
    static class ViewHoder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_seckill_countdown_linearLayout)
        LinearLayout mCountownLinearLayout;
        @BindView(R.id.id_buik_imageView)
        SquareImageView mImageView;
        @BindView(R.id.id_corner_imageView)
        ImageView mCornerImageView;
        @BindView(R.id.id_seckill_floot_title_textView)
        TextView mTitleTextView;
        @BindView(R.id.id_seckill_goto_shopcart_textView)
        TextView mShopCartButton;
        @BindView(R.id.id_seckill_floot_ecoin_textView)
        TextView mEcoinTexyView;
        @BindView(R.id.id_seckill_price_textView)
        TextView mPriceTextView;
        @BindView(R.id.id_seckill_old_price_textView)
        TextView mOldPriceTextView;

        public ViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Strikes through the old price, keeping the paint's existing flags.
            mOldPriceTextView.getPaint().setFlags(mOldPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
