/*
 * Fills a grid range of a vlayout page with business rows. The grid helper comes from the caller
 * and is configured in onCreateLayoutHelper. onBindViewHolder writes the title, city, sales count,
 * image, an optional corner badge and a distance label. It also tags the item view with the row's
 * JumpData, which onClick reads back to start navigation.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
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
import com.alibaba.android.vlayout.layout.RangeGridLayoutHelper;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.ChildData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.util.UIUtils;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.DeviceUtils;

/**
 * 首页-下 商家
 */

public class DownBusinessAdapter extends BaseLayoutAdapter<ChildData, DownBusinessAdapter.ViewHolder> {

    /**
     * Supplied by the caller; onCreateLayoutHelper changes its settings in place and returns the
     * same object.
     */
    private RangeGridLayoutHelper mLayoutHelper;
    /**
     * Scratch value holding the last kilometre figure computed in onBindViewHolder.
     */
    private double mDistance = 0;
    /**
     * Threshold in metres: distances below it print in metres, others in kilometres.
     */
    private double DISTANCE = 1000;

    public DownBusinessAdapter(Context context, RangeGridLayoutHelper layoutHelper) {
        super(context);
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Sets gaps of 2 dp in each direction, converted to pixels with the adapter's context.
        mLayoutHelper.setAutoExpand(false);
        mLayoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 2));
        mLayoutHelper.setVGap((int) DeviceUtils.dp2px(mContext, 2));
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int viewType) {
        ChildData data = getItem(position);
        holder.itemView.setTag(data.getJump());
        // The corner badge is visible only when corner equals "s00", ignoring case; null or any
        // other value hides it.
        String corner = data.getCorner();
        if (corner != null) {
            if (corner.equalsIgnoreCase("s00")) {
                holder.mCornerImageView.setVisibility(View.VISIBLE);
            } else {
                holder.mCornerImageView.setVisibility(View.GONE);
            }
        } else {
            holder.mCornerImageView.setVisibility(View.GONE);
        }
        holder.mTittletextView.setText(data.getTitle());

        if (data.getDistance() != null) {
            holder.mDistanceTextView.setVisibility(View.VISIBLE);
            String distance;
            distance = data.getDistance();
            // Non-numeric distance text is shown as it is. Numeric values under 1000 keep the
            // original string plus "m", so "850" gives "850m".
            if (UIUtils.isDouble(distance)) {
                if (Double.parseDouble(distance) < DISTANCE) {
                    holder.mDistanceTextView.setText(data.getDistance() + "m");
                } else {
                    // Divides by 10, rounds, then divides by 100 to keep two decimals: 1234.5
                    // becomes 123.45, then 123, then 1.23, shown as "1.23km"; exactly 1000 shows
                    // "1.0km".
                    mDistance = (double) Math.round(Double.parseDouble(distance) / 10) / 100;
                    holder.mDistanceTextView.setText(mDistance + "km");
                }
            } else {
                holder.mDistanceTextView.setText(distance);
            }
        } else {
            holder.mDistanceTextView.setVisibility(View.GONE);
        }
        holder.mCityTextView.setText(data.getCity());
        // The sold count is followed by the fixed suffix "人消费".
        holder.mSureTextView.setText(data.getSoldCount() + "人消费");
        ImageLoader.loadImage(Glide.with(mContext), data.getImg(), R.drawable.color_placeholder_drawable, holder.mImangeView);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_down_business_item_view, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_corner_ImageView)
        ImageView mCornerImageView;

        @BindView(R.id.id_down_business_imageView)
        ImageView mImangeView;

        @BindView(R.id.id_down_business_tittle_textView)
        TextView mTittletextView;

        @BindView(R.id.id_down_business_distance_textView)
        TextView mDistanceTextView;

        @BindView(R.id.id_down_business_city_textView)
        TextView mCityTextView;

        @BindView(R.id.id_down_business_sure_textView)
        TextView mSureTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            // The tag is the JumpData set in onBindViewHolder. The page and goods type names are
            // written into that same tagged object before JumpUtils.startGoodsNavigateAction
            // receives it.
            JumpData data = (JumpData) view.getTag();
            data.setPageName("page_name_normal");
            data.setGoodsTypeName("goods_type_normal");
            JumpUtils.startGoodsNavigateAction(view.getContext(), data);
        }
    }
}
