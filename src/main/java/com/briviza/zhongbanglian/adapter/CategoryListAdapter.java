/*
 * Shows category tiles in a grid section of a virtual layout. onCreateLayoutHelper styles the grid
 * helper handed in by the caller. onBindViewHolder fills each tile from its CategoryData and
 * stores the item's JumpData as the tile's tag. A tile click reads that tag back and passes it to
 * JumpUtils to navigate. The page name given at construction is copied into every bound JumpData.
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

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.DeviceUtils;

/**
 * @Description: 栏目列表
 */
public class CategoryListAdapter extends BaseLayoutAdapter<CategoryData, CategoryListAdapter.ViewHolder> {

    private GridLayoutHelper mLayoutHelper;
    /*页面名称*/
    private String mClass;

    public CategoryListAdapter(Context context, GridLayoutHelper layoutHelper, String pageName) {
        super(context);
        this.mLayoutHelper = layoutHelper;
        this.mClass = pageName;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One 10 dp spacing, converted to pixels for this device, is used for the vertical gap,
        // the top and bottom padding and the bottom margin. The helper passed in is changed in
        // place and returned.
        int space = (int) DeviceUtils.dp2px(mContext, 10);
        mLayoutHelper.setVGap(space);
        mLayoutHelper.setPadding(0, space, 0, space);
        mLayoutHelper.setMarginBottom(space);
        mLayoutHelper.setAutoExpand(false);
        mLayoutHelper.setBgColor(ContextCompat.getColor(mContext, R.color.color_white1));
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int offsetTotal) {
        CategoryData data = getItem(position);
        String title = data.getTitle();
        JumpData jump = data.getJump();
        // The item's own JumpData is modified in place, so the title and page name remain on the
        // data object after binding.
        jump.setGoodsTypeName(title);
        jump.setPageName(mClass);
        String corner = data.getCorner();
        // Only a corner value equal to "s00", ignoring case, shows the corner badge. A null or any
        // other value hides it with GONE, so a recycled tile does not keep an earlier badge.
        if (corner != null && corner.equalsIgnoreCase("s00")) {
            holder.mCornerImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mCornerImageView.setVisibility(View.GONE);
        }
        holder.itemView.setTag(jump);
        holder.mTitleTextView.setText(data.getTitle());
        ImageLoader.loadImage(Glide.with(mContext), data.getImg(), R.drawable.color_placeholder_drawable, holder.mCoverImageView);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_category_list_item_view, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_imageView)
        ImageView mCoverImageView;
        @BindView(R.id.id_corner_imageView)
        ImageView mCornerImageView;
        @BindView(R.id.id_textView)
        TextView mTitleTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            // The tag read here is the JumpData that onBindViewHolder set on holder.itemView, so
            // the clicked view with id_item_view must be that item view.
            JumpData jump = (JumpData) view.getTag();
            JumpUtils.startGoodsNavigateAction(view.getContext(), jump);
        }

    }

}
