/*
 * Shows a grid of goods cards on a vlayout page. The caller supplies the range grid helper, which
 * this adapter sets to 2dp gaps. Each bound row fills its holder with a corner badge, title,
 * coupon count, two prices and a cover image. Binding stores the row's JumpData, with the
 * local-recommendation flag and shop id added, as the item view's tag. The holder's click reads
 * that tag back to open either a shop page or a goods page, so the tag is the only link between
 * data and click.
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
import com.alibaba.android.vlayout.layout.RangeGridLayoutHelper;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.ChildData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.util.JumpUtils;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.DeviceUtils;

public class QualityListAdapter extends BaseLayoutAdapter<ChildData, QualityListAdapter.ViewHolder> {

    /**
     * Owned by the caller; this same instance is configured and returned by onCreateLayoutHelper.
     */
    private RangeGridLayoutHelper mLayoutHelper;

    public QualityListAdapter(Context context, RangeGridLayoutHelper layoutHelper) {
        super(context);
        this.mLayoutHelper = layoutHelper;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // With auto expand off, a last row holding fewer items than the span count is not
        // stretched to fill the row.
        mLayoutHelper.setAutoExpand(false);
        // dp2px turns 2dp into pixels for this screen, for example 4 at density 2.0, and the int
        // cast truncates any fraction.
        mLayoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 2f));
        mLayoutHelper.setVGap((int) DeviceUtils.dp2px(mContext, 2f));
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_homepage_quality_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int viewType) {
        ChildData data = getItem(position);
        String cornerMark = data.getCorner();
        // Only the corner value "s00", in any case, shows the badge. Null or other values hide it,
        // which also resets a recycled holder.
        if (cornerMark != null && cornerMark.equalsIgnoreCase("s00")) {
            holder.mCornerImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mCornerImageView.setVisibility(View.GONE);
        }
        // The model's own JumpData is changed in place, so the flag and shop id stay on the
        // ChildData's jump object. getJump must not return null here.
        JumpData jumpData = data.getJump();
        //是否为内部推荐
        jumpData.setIs_local(data.is_local());
        //内部推荐店铺id
        jumpData.setShop_id(data.getShop_id());
        // The tag carries the JumpData to onClick, which later receives only the view.
        holder.itemView.setTag(jumpData);
        holder.mTitleTextView.setText(data.getTitle());
        // A null or empty coupon count hides the line; otherwise it reads, for example, "抵扣券：3".
        if (! TextUtils.isEmpty(data.getCouponCount())) {
            holder.mStroeTextView.setText("抵扣券：" + data.getCouponCount());
            holder.mStroeTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mStroeTextView.setVisibility(View.GONE);
        }

        // Prices always show two decimals in the default locale, for example 12.5 becomes ￥12.50.
        holder.mSalePriceTextView.setText(String.format("￥%.2f", data.getPrice()));
        holder.mOriginTextView.setText(String.format("￥%.2f", data.getOrigin_price()));

        com.bumptech.glide.RequestManager glide = Glide.with(mContext);
        // The placeholder drawable shows until the cover image loads.
        ImageLoader.loadImage(glide, data.getImg(), R.drawable.color_placeholder_drawable, holder.mCoverImageView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_corner_ImageView)
        ImageView mCornerImageView;

        @BindView(R.id.id_imageView)
        ImageView mCoverImageView;

        @BindView(R.id.id_title_textView)
        TextView mTitleTextView;

        @BindView(R.id.id_sale_price_textView)
        TextView mSalePriceTextView;

        @BindView(R.id.id_origion_price_textView)
        TextView mOriginTextView;

        @BindView(R.id.id_homepage_store_textView)
        TextView mStroeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ORs strike-through into the existing paint flags so the original price is crossed
            // out. This runs once per holder, and recycled holders keep the paint.
            mOriginTextView.getPaint().setFlags(mOriginTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            // Expects the clicked view's tag to be the JumpData placed there by onBindViewHolder.
            JumpData jumpData = (JumpData)view.getTag();
            if (jumpData.is_local()) {
                // A local recommendation opens the shop page only when a shop id is present. The
                // id string is parsed as an int, so "42" opens shop 42.
                if (jumpData.getShop_id() != null) {
                    JumpUtils.startShopDetailAction(view.getContext(), Integer.parseInt(jumpData.getShop_id()));
                }
            }else {
                // A non-local item gets the normal page and goods type names before the goods page
                // opens.
                jumpData.setPageName("page_name_normal");
                jumpData.setGoodsTypeName("goods_type_normal");
                JumpUtils.startGoodsNavigateAction(view.getContext(), jumpData);
            }


        }


    }

}
