/*
 * Shows a row of image tiles in a vlayout grid, where the number of columns and the number of
 * items both equal the size passed to the constructor. Each tile loads its image from a ChildData
 * item and carries that item's JumpData as a view tag. A click reads the tag back and opens the
 * target through JumpUtils. Tile height depends on the count: 150dp for three tiles, 100dp
 * otherwise.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.ChildData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.util.JumpUtils;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.DeviceUtils;

public class NumberViewAdapter extends BaseLayoutAdapter<ChildData, NumberViewAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_cover_imageView)
        ImageView mCoverImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_cover_imageView)
        public void onClick(View v) {
            // The tag is set on each bind; a tile bound with no jump data returns here without
            // navigating.
            JumpData jumpData = (JumpData) v.getTag();
            if(v.getTag() == null) return;
            JumpUtils.startGoodsNavigateAction(v.getContext(), jumpData);
        }
    }

    /**
     * Serves as both the item count and the grid span, so the data list needs at least this many
     * items, because the bind reads every position below it.
     */
    private int mChildCount = 2;

    public NumberViewAdapter(Context context, int size) {
        super(context);
        this.mChildCount = size;
    }

    @Override
    public int getItemCount() {
        return mChildCount;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int offset) {
        ChildData child = getItem(position);
        // The jump data goes on both the image and the whole item; the click handler reads it from
        // the image, which is the view that receives clicks.
        holder.mCoverImageView.setTag(child.getJump());
        holder.itemView.setTag(child.getJump());
        // The item's layout params are replaced on every bind so that its height follows
        // mChildCount.
        createChildLayoutParams(holder.itemView, position);
        ImageLoader.loadImage(Glide.with(mContext), child.getImg(), R.drawable.color_placeholder_drawable, holder.mCoverImageView);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The span count equals mChildCount, so all items fit in one row; for example, three items
        // give three equal columns with 2dp gaps between them.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(mChildCount);
        gridLayoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 2));
        gridLayoutHelper.setMarginBottom((int) DeviceUtils.dp2px(mContext, 2));
        return gridLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_image_item_view, viewGroup, false));
    }

    private void createChildLayoutParams(View itemView, int position){
        // For example, an mChildCount of 3 gives 150dp tiles, while 2 or 4 gives 100dp; the width
        // always fills the grid cell.
        int height = (mChildCount == 3) ? 150 : 100;
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                (int) DeviceUtils.dp2px(mContext, height));
        itemView.setLayoutParams(layoutParams);
    }
}
