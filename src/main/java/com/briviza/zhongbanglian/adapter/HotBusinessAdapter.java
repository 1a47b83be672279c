/*
 * Lists hot businesses in a grid, each with a cover image, an optional corner badge, a title and
 * an optional distance. onCreateLayoutHelper configures the caller's RangeGridLayoutHelper.
 * onBindViewHolder fills the views and stores the item's JumpData as the item view's tag. On
 * click, the holder reads that tag, overwrites its page and goods type names, and navigates
 * through JumpUtils.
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

public class HotBusinessAdapter extends BaseLayoutAdapter<ChildData, HotBusinessAdapter.ViewHolder> {
    /**
     * Holds the last kilometre value computed in onBindViewHolder. It is shared by all items and
     * overwritten on every bind that takes the kilometre branch.
     */
    private double mDistance = 0;
    /**
     * The threshold in metres: values below it are shown in m, and values at or above it are
     * converted to km.
     */
    private double DISTANCE = 1000f;
    private RangeGridLayoutHelper mLayoutHelper;

    public HotBusinessAdapter(Context context, RangeGridLayoutHelper layoutHelper) {
        super(context);
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Mutates the caller's helper: no auto expand, and 2dp gaps truncated to whole pixels.
        mLayoutHelper.setAutoExpand(false);
        mLayoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 2));
        mLayoutHelper.setVGap((int) DeviceUtils.dp2px(mContext, 2));

        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, int offset) {
        ChildData data = getItem(position);
        String iconName = data.getCorner();
        // The comparison ignores case, and any other value, including null, hides the badge. Both
        // branches are set because recycled holders keep their old visibility.
        if (iconName != null && iconName.equalsIgnoreCase("s00")) {
            holder.mCornerImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mCornerImageView.setVisibility(View.GONE);
        }
        // Stored so the holder's onClick can read the JumpData back without a reference to the
        // adapter.
        holder.itemView.setTag(data.getJump());
        holder.mTitleTextView.setText(data.getTitle());
        // A null distance hides the view. Any non-null value makes it visible again, since the
        // holder may have been hidden on an earlier bind.
        if (data.getDistance() != null) {
            holder.tvDistance.setVisibility(View.VISIBLE);
            final String distance = data.getDistance() ;
            // The text must pass UIUtils.isDouble before it is parsed, so parseDouble below never
            // sees it otherwise.
            if (UIUtils.isDouble(distance)) {//判断是否是数字
                if (Double.parseDouble(distance) < DISTANCE) {
                    // Shows the raw string with "m" appended, so "850" gives 距离您850m.
                    holder.tvDistance.setText("距离您" + data.getDistance() + "m");
                } else {
                    // Metres divided by 10, rounded, then divided by 100.0 gives km to two
                    // decimals: 1234 → 123.4 → 123 → 1.23 km, and 15678 → 1567.8 → 1568 → 15.68
                    // km.
                    mDistance = Math.round(Double.parseDouble(distance) / 10) / 100.0;
                    holder.tvDistance.setText("距离您" + mDistance + "km");
                }
            }else{
                // Text that is not a number is shown unchanged, without a prefix or unit.
                holder.tvDistance.setText(distance);
            }
        } else {
            holder.tvDistance.setVisibility(View.GONE);
        }
        // Loads the cover with a placeholder drawable shown until the image arrives.
        ImageLoader.loadImage(Glide.with(mContext), data.getImg()
                , R.drawable.color_placeholder_drawable, holder.mCoverImageView);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.adapter_homepage_hot_business_item_view, parent, false);
        return new ViewHolder(root);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_cover_imageView)
        ImageView mCoverImageView;
        @BindView(R.id.id_corner_ImageView)
        ImageView mCornerImageView;
        @BindView(R.id.id_title_textView)
        TextView mTitleTextView;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            JumpData mJumpData = (JumpData) view.getTag();
            // This changes the JumpData object stored as the tag, so the new names remain on it
            // for later clicks and for any other holder of the same object.
            mJumpData.setPageName("page_name_normal");
            mJumpData.setGoodsTypeName("goods_type_normal");
            JumpUtils.startGoodsNavigateAction(view.getContext(), mJumpData);
        }
    }
}
