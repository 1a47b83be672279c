/*
 * Renders SeckillGoodsData items in a range-grid section of a vlayout list. For each item,
 * onBindViewHolder turns the total and has_num strings into numbers and fills in the title,
 * current and old price, remaining and sold counts, and points. It then picks one of three states:
 * none left, ended, or open. A new JumpData holding the item id and a click flag is stored as the
 * row's tag. ViewHolder.onClick reads that tag and opens goods detail only when the flag is true.
 * The holder stores the overlay text's layout defaults, so the none-left state can restore them on
 * a recycled row.
 */
package com.briviza.zhongbanglian.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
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
import com.alibaba.android.vlayout.layout.RangeGridLayoutHelper;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.SeckillGoodsData;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.widget.SquareImageView;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.DeviceUtils;
import me.pelsatix.android.util.Utils;

public class HomepageSeckillActivityAdapter extends BaseLayoutAdapter<SeckillGoodsData, HomepageSeckillActivityAdapter
        .ViewHolder> {

    private RangeGridLayoutHelper mLayoutHelpers;
    private RangeGridLayoutHelper mLayoutHelper;
    private Activity mActivity;
    private boolean isClick;

    public HomepageSeckillActivityAdapter(Activity activity, RangeGridLayoutHelper layoutHelper, boolean isClick) {
        super(activity);
        mActivity=activity;
        this.isClick=isClick;
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Sets 2dp horizontal and vertical gaps, which is 6px at density 3. The helper is the
        // caller's instance, configured in place.
        mLayoutHelper.setAutoExpand(false);
        mLayoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 2f));
        mLayoutHelper.setVGap((int) DeviceUtils.dp2px(mContext, 2f));
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_seckill_activity_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int viewType) {
        SeckillGoodsData item = getItem(position);
        // A new JumpData on every bind means a recycled row never carries the previous item's id
        // or click flag.
        JumpData jumpData = new JumpData();
        jumpData.setJump_value(item.getId());
        // Both strings must be integers, or parseInt throws NumberFormatException. For example, a
        // total of "50" and a has_num of "12" give oversNum 38 sold, with 12 remaining.
        int i = Integer.parseInt(item.getTotal());
        int hasNum = Integer.parseInt(item.getHas_num());
        int oversNum = i - hasNum;
        holder.mTitleTextView.setText(item.getTitle());
        holder.mPriceTextView.setText(mContext.getString(R.string.string_homgpage_seckill_price_text, item
                .getCurrent_price()));
        holder.mOldPriceTextView.setText(item.getPrice());

        Drawable drawable = mActivity.getBaseContext().getResources().getDrawable(R.drawable.bg_seckill_overs);

        // A zero count is checked first, so an item with none left shows the default overlay even
        // if it is also marked ended.
        if (hasNum == 0) {
            holder.mNumRemainingTextView.setVisibility(View.GONE);
            holder.mOverRelativeLayout.setVisibility(View.VISIBLE);
            // Restores the overlay text and background from the layout, undoing the ended-state
            // values that a recycled holder may still show.
            holder.mOverTextView.setText(holder.mOverDefaultText);
            holder.mOverTextView.setBackground(holder.mOverDefaultBackground);
            jumpData.setIs_click(false);
        } else{
            if(item.isIs_end()){
                holder.mOverRelativeLayout.setVisibility(View.VISIBLE);
                // An ended item with stock left gets the overlay with the ended text and
                // background, and clicks are disabled.
                holder.mOverTextView.setText(mContext.getString(R.string.string_homepage_seckill_over2_bg_text));
                holder.mOverTextView.setBackground(drawable);
                jumpData.setIs_click(false);
            }else{
                // An open item hides the overlay, shows the remaining count and is the only state
                // that allows clicks.
                holder.mNumRemainingTextView.setVisibility(View.VISIBLE);
                holder.mOverRelativeLayout.setVisibility(View.GONE);
                jumpData.setIs_click(true);
            }

        }
        // The count and points texts are set in all three states, including when the overlay
        // covers them.
        holder.mNumRemainingTextView.setText(mContext.getString(R.string.string_homepage_seckill_remaining_num_text,
                hasNum));
        holder.mNumOverTextView.setText(mContext.getString(R.string.string_homepage_seckill_over_num_text, oversNum));
        holder.mEcoinTextView.setText(mContext.getString(R.string.string_homgpage_seckill_ecoin_text, item.getPoints
                ()));
        // ViewHolder.onClick reads this JumpData back from the clicked view's tag.
        holder.itemView.setTag(jumpData);
        ImageLoader.loadImage(Glide.with(mContext), item.getCover(), R.drawable.color_placeholder_drawable, holder
                .mImageView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_buik_imageView)
        SquareImageView mImageView;
        @BindView(R.id.id_corner_imageView)
        ImageView mCornerImageView;
        @BindView(R.id.id_seckill_title_textView)
        TextView mTitleTextView;
        @BindView(R.id.id_seckill_price_textView)
        TextView mPriceTextView;
        @BindView(R.id.id_seckill_old_price_textView)
        TextView mOldPriceTextView;
        @BindView(R.id.id_seckill_num_over_textView)
        TextView mNumOverTextView;
        @BindView(R.id.id_seckill_num_remaining_textView)
        TextView mNumRemainingTextView;
        @BindView(R.id.id_seckill_ecoin_textView)
        TextView mEcoinTextView;
        @BindView(R.id.id_seckill_activity_over)
        RelativeLayout mOverRelativeLayout;
        @BindView(R.id.id_seckill_activity_over_text)
        TextView mOverTextView;
        private boolean isClick;
        private CharSequence mOverDefaultText;
        private Drawable mOverDefaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stores the overlay text and background before any bind changes them, so the
            // none-left state can bring them back.
            mOverDefaultText = mOverTextView.getText();
            mOverDefaultBackground = mOverTextView.getBackground();
            // OR-ing in the strike-through flag keeps the paint flags already set.
            mOldPriceTextView.getPaint().setFlags(mOldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            JumpData jumpData = (JumpData) view.getTag();
            Activity activity = Utils.getActivity(view.getContext());
            // Only rows marked clickable at bind time open goods detail, and parseInt requires the
            // item id to be an integer string.
            if (jumpData.isIs_click()) {
                JumpUtils.startGoodsDetailAction(activity, Integer.parseInt(jumpData.getJump_value()));
            }
        }
    }
}
