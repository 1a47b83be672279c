/*
 * Renders recommended seckill items, each showing a countdown to the finish time held by the
 * adapter. onCreateViewHolder inflates the item and lets ButterKnife bind its two views.
 * onBindViewHolder recomputes countdownTime, builds a new timer TextView through TimerUtils and
 * replaces whatever the holder's container held. Unlike the grid adapters, it takes no
 * RangeGridLayoutHelper, and onCreateLayoutHelper returns null.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.briviza.zhongbanglian.model.ChildData;
import com.briviza.zhongbanglian.widget.RoundImageView;
import com.briviza.zhongbanglian.widget.countdowntime.TimerUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HomepageSeckillRecommendedAdapter extends BaseLayoutAdapter<ChildData, HomepageSeckillRecommendedAdapter.ViewHolder> {

    //是毫秒值，转换成北京时间
    private long BEIJING_TIME = 8 * 60 * 60 * 1000;
    //倒计时时间
    private long countdownTime;
    //结束时间
    private String mFinishTime;
    //文本框填充
    private int padding = 20;


    public HomepageSeckillRecommendedAdapter(Context context) {
        super(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int offset) {
        // Parsing uses the device's default zone. The text must match yyyy-MM-dd HH:mm:ss, or the
        // ParseException is only logged.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The result is finish minus now minus 8 h, so a finish 9 h away yields 3,600,000 ms.
            // A null or unparseable mFinishTime leaves the previous countdownTime, which is 0
            // before any successful parse.
            if (mFinishTime != null) countdownTime = simpleDateFormat.parse(mFinishTime).getTime() - new Date().getTime() - BEIJING_TIME;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Timer styling: padding of 20 on all sides, white text at size 40, color_red3 gaps,
        // day-hour-minute-second pattern.
        TextView mTextView = TimerUtils.getTimer(0, mContext, countdownTime, "dd天HH时mm分ss秒", R.drawable.bg_timer_shape)
                .setTimerPadding(padding, padding, padding, padding)
                .setTimerTextColor(Color.WHITE)
                .setTimerTextSize(40)
                .setTimerGapColor(ContextCompat.getColor(mContext, R.color.color_red3))
                .getmDateTv();
        // The recycled container is emptied first so each item keeps exactly one timer.
        holder.mCountownLinearLayout.removeAllViews();
        holder.mCountownLinearLayout.addView(mTextView);
        holder.mCountownLinearLayout.setGravity(Gravity.CENTER);
        // This is called after addView because the cast inside needs the LinearLayout.LayoutParams
        // that the container assigns when the view is added.
        setmLayoutParams(mTextView);
    }

    private void setmLayoutParams(TextView mTextView) {
        mTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) mTextView.getLayoutParams();
        mLayoutParams.setMargins(20, 20, 20, 20);
        mTextView.setLayoutParams(mLayoutParams);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.adapter_homepage_seckill_recommended_item_view, parent, false);
        return new ViewHolder(root);
    }

    /**
     * The fields are null until ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_seckill_recommended_countdown_linearLayout)
        LinearLayout mCountownLinearLayout;
        @BindView(R.id.id_seckill_recommended_imageView)
        RoundImageView mImageView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
