/*
 * Supplies a fixed block of three image tiles for a vlayout-based page. onCreateLayoutHelper picks
 * a one-plus-N layout with a 2dp bottom margin. onBindViewHolder tags each row with its entry's
 * jump data, sets per-position layout params and loads the image with Glide. A click on the cover
 * image takes the clicked view's JumpData tag, overwrites its page and goods type names, and
 * passes it to JumpUtils.startGoodsNavigateAction.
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
import com.alibaba.android.vlayout.layout.OnePlusNLayoutHelper;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.ChildData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.util.JumpUtils;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.DeviceUtils;

/**
 * ThreeViewAdapter
 * 首页三个图集适配器
 */
public class ThreeViewAdapter extends BaseLayoutAdapter<ChildData, ThreeViewAdapter.ViewHolder> {

    public ThreeViewAdapter(Context context) {
        super(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        OnePlusNLayoutHelper layoutHelper = new OnePlusNLayoutHelper();
        layoutHelper.setMarginBottom((int) DeviceUtils.dp2px(mContext, 2));
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_image_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int itemViewType) {
        // Positions 0, 1 and 2 are each passed to getItem whatever the size of the data.
        ChildData childData = getItem(position);
        holder.itemView.setTag(childData.getJump());
        // 设置子布局属性
        createChildLayoutParams(holder.itemView, position);
        ImageLoader.loadImage(Glide.with(mContext), childData.getImg(),
                R.drawable.color_placeholder_drawable, holder.mCoverImageView);
    }

    /**
     * 创建子布局属性
     */
    private void createChildLayoutParams(View view, int position) {
        // Every tile gets full width and a 200dp height; only the margins differ by position.
        VirtualLayoutManager.LayoutParams childLayoutParams = new VirtualLayoutManager.LayoutParams(
                VirtualLayoutManager.LayoutParams.MATCH_PARENT, (int) DeviceUtils.dp2px(mContext, 200));
        // Position 0 gets a 2dp right margin, position 1 a 1dp bottom margin and every later
        // position a 1dp top margin, so where positions 1 and 2 meet vertically the gap adds up to
        // 2dp.
        if (position == 0) {
            childLayoutParams.setMargins(0, 0, (int) DeviceUtils.dp2px(mContext, 2), 0);
        } else if (position == 1) {
            childLayoutParams.setMargins(0, 0, 0, (int) DeviceUtils.dp2px(mContext, 1));
        } else {
            childLayoutParams.setMargins(0, (int) DeviceUtils.dp2px(mContext, 1), 0, 0);
        }
        view.setLayoutParams(childLayoutParams);
    }

    @Override
    public int getItemCount() {
        // Fixed at three to match the three cases in createChildLayoutParams.
        return 3;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_cover_imageView)
        ImageView mCoverImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_cover_imageView)
        public void onClick(View v) {
            // 获取标签
            JumpData jumpData = (JumpData) v.getTag();
            // Overwrites the page and goods type names on the tagged object itself before
            // navigating.
            jumpData.setPageName("page_name_normal");
            jumpData.setGoodsTypeName("goods_type_normal");
            JumpUtils.startGoodsNavigateAction(v.getContext(), jumpData);
        }
    }
}
