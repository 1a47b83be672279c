/*
 * Renders ChildData items as cells of a caller-supplied RangeGridLayoutHelper, which is set here
 * to 2 dp gaps with no auto-expand. Binding shows the title, a points line and a score line built
 * from string resources, loads the image through Glide and toggles a corner badge. It also stores
 * the item's JumpData as the item view's tag. A click reads that JumpData back, writes fixed page
 * and goods-type names onto it and hands it to JumpUtils for navigation.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.briviza.zhongbanglian.widget.SquareImageView;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.DeviceUtils;

/**
 * Description: 首页商品Adapter
 */

public class HomepageBulkRecommendedAdapter extends BaseLayoutAdapter<ChildData, HomepageBulkRecommendedAdapter.ViewHolder> {

    private RangeGridLayoutHelper mLayoutHelper;

    public HomepageBulkRecommendedAdapter(Context context, RangeGridLayoutHelper layoutHelper) {
        super(context);
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Changes the helper object passed in, not a copy made here.
        mLayoutHelper.setAutoExpand(false);
        mLayoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 2));
        mLayoutHelper.setVGap((int) DeviceUtils.dp2px(mContext, 2));
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int offset) {
        final ChildData childData = getItem(position);

        String corner = childData.getCorner();
        // The badge shows only when corner equals "s00" ignoring case, so "S00" shows it; null or
        // any other value such as "s01" hides it.
        if (corner != null && corner.equalsIgnoreCase("s00")) {
            holder.mCoverImageView.setVisibility(View.VISIBLE);
        } else {
            // Uses GONE, not INVISIBLE. Both branches set visibility so a recycled holder never
            // keeps the previous item's badge.
            holder.mCoverImageView.setVisibility(View.GONE);
        }

        // Read back by ViewHolder.onClick from the clicked view's tag.
        holder.itemView.setTag(childData.getJump());
        holder.mTitleTextView.setText(childData.getTitle());
        // Inserts points_percent as the format argument of the integral-multiple string resource.
        holder.mCoinTextView.setText(mContext.getString(R.string.string_store_detail_integral_multiple, childData.getPoints_percent()));
        // Formats the score into the resource first, then parses the result as HTML, so markup in
        // the resource is rendered as styled text.
        holder.mScoreTextView.setText(Html.fromHtml(mContext.getString(R.string.string_store_detail_score_multiple, childData.getScore())));

        ImageLoader.loadImage(Glide.with(mContext), childData.getImg(), R.drawable.color_placeholder_drawable,
                holder.mImageView);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_homepage_bulk_recommended_itme_view, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_buik_imageView)
        SquareImageView mImageView;

        @BindView(R.id.id_store_title_textView)
        TextView mTitleTextView;

        @BindView(R.id.id_bulk_recommended_coin_textView)
        TextView mCoinTextView;

        @BindView(R.id.id_bulk_recommended_score_textView)
        TextView mScoreTextView;

        @BindView(R.id.id_corner_imageView)
        ImageView mCoverImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.id_bulk_item_view)
        public void onClick(View view) {
            // Expects the JumpData tag set during binding; a null tag makes the next line throw
            // NullPointerException.
            JumpData jumpData = (JumpData) view.getTag();
            // Writes onto the JumpData object held by the item, so these names stay on it after
            // the click.
            jumpData.setPageName("page_name_normal");
            jumpData.setGoodsTypeName("goods_type_normal");
            JumpUtils.startGoodsNavigateAction(view.getContext(), jumpData);
        }
    }
}
