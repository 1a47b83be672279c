/*
 * Shows CategoryData entries as a white-background grid from a caller-supplied GridLayoutHelper,
 * using a 10 dp vertical gap, top and bottom padding and bottom margin. Binding fills in each
 * entry's JumpData with its title and the page name given at construction. It then tags the image,
 * title and corner views with that JumpData and loads the image through Glide. Tapping any of
 * those three views reads the tag and passes the JumpData to JumpUtils, so the tags set in
 * onBindViewHolder are what each tap navigates with.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.CategoryData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.widget.SquareImageView;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.DeviceUtils;

/**
 * Description: 首页百货各标题商品Adapter
 */

public class HomepageLocalspecialtyTitleClassAdapter extends BaseLayoutAdapter<CategoryData, HomepageLocalspecialtyTitleClassAdapter.ViewHolder> {

    private GridLayoutHelper mLayoutHelper;
    /**
     * Page name written into every item's JumpData at bind time.
     */
    private String mClass;

    public HomepageLocalspecialtyTitleClassAdapter(Context context, GridLayoutHelper layoutHelper, String clazz) {
        super(context);
        mLayoutHelper = layoutHelper;
        mClass = clazz;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Computed once and reused for gap, padding and margin; at density 3, 10 dp becomes 30 px
        // for each.
        int gap = (int) DeviceUtils.dp2px(mContext, 10);
        mLayoutHelper.setVGap(gap);
        mLayoutHelper.setPadding(0, gap, 0, gap);
        mLayoutHelper.setMarginBottom(gap);
        mLayoutHelper.setAutoExpand(false);
        // ContextCompat resolves the color resource, and the background covers the whole grid
        // section.
        mLayoutHelper.setBgColor(ContextCompat.getColor(mContext, R.color.color_white1));
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int offset) {
        final CategoryData categoryData = getItem(position);

        String goodTypeName = categoryData.getTitle();
        JumpData jumpData = categoryData.getJump();
        // Writes onto the JumpData held by the CategoryData, so the names stay on it; a null jump
        // makes this line throw.
        jumpData.setGoodsTypeName(goodTypeName);
        jumpData.setPageName(mClass);

        String corner = categoryData.getCorner();
        // Same badge rule as elsewhere: visible only when corner equals "s00" ignoring case. Both
        // branches set visibility so recycled holders don't keep a stale badge.
        if (corner != null && corner.equalsIgnoreCase("s00")) {
            holder.mCornerImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mCornerImageView.setVisibility(View.GONE);
        }

        holder.itemView.setTag(jumpData);

        holder.mTitleTextView.setText(categoryData.getTitle());
        // Each of the three clickable views gets the tag because onClick reads it from whichever
        // view was tapped.
        holder.mTitleTextView.setTag(jumpData);
        holder.mImageView.setTag(jumpData);
        holder.mCornerImageView.setTag(jumpData);
        ImageLoader.loadImage(Glide.with(mContext),
                categoryData.getImg(), R.drawable.color_placeholder_drawable, holder.mImageView);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_homepage_local_specialty_title_class_item_view, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_buik_imageView)
        SquareImageView mImageView;

        @BindView(R.id.id_title_textView)
        TextView mTitleTextView;

        @BindView(R.id.id_corner_imageView)
        ImageView mCornerImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.id_buik_imageView, R.id.id_title_textView, R.id.id_corner_imageView})
        public void onClick(View view) {
            // The cast succeeds only if binding has tagged the tapped view with a JumpData, as
            // onBindViewHolder does for all three clickable views.
            JumpData jumpData = (JumpData) view.getTag();
            JumpUtils.startGoodsNavigateAction(view.getContext(), jumpData);
        }
    }
}
