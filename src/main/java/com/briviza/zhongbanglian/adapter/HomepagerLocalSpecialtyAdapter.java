/*
 * Fills a grid of local specialty categories. onCreateLayoutHelper configures the
 * RangeGridLayoutHelper passed to the constructor. onBindViewHolder writes the item title into its
 * JumpData, shows or hides the corner badge, stores that JumpData as the item view's tag and loads
 * the image with Glide. The holder's onClick reads the tag back and passes it to
 * JumpUtils.startGoodsNavigateAction, so a bind must have tagged the view before any click is
 * handled.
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
import com.briviza.zhongbanglian.widget.SquareImageView;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.DeviceUtils;

public class HomepagerLocalSpecialtyAdapter extends BaseLayoutAdapter<ChildData, HomepagerLocalSpecialtyAdapter.ViewHolder> {

    private RangeGridLayoutHelper mLayoutHelper;

    public HomepagerLocalSpecialtyAdapter(Context context, RangeGridLayoutHelper layoutHelper) {
        super(context);
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // These settings go onto the helper instance the caller passed in: no auto expand, and 2dp
        // gaps truncated to whole pixels.
        mLayoutHelper.setAutoExpand(false);
        mLayoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 2));
        mLayoutHelper.setVGap((int) DeviceUtils.dp2px(mContext, 2));

        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int offset) {
        ChildData data = getItem(position);
        String name = data.getTitle();
        // Changes the JumpData held by the item, so the navigation started on click carries this
        // title as its goods type name.
        data.getJump().setGoodsTypeName(name);
        String iconName = data.getCorner();
        // The match ignores case. Null or any other value hides the badge, and both branches are
        // needed because a recycled holder keeps its earlier visibility.
        if (iconName != null && iconName.equalsIgnoreCase("s00")) {
            holder.mCornerImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mCornerImageView.setVisibility(View.GONE);
        }
        holder.itemView.setTag(data.getJump());
        holder.mClassTitleTextView.setText(data.getTitle());
        // The placeholder drawable shows until Glide delivers the image into the square view.
        ImageLoader.loadImage(Glide.with(mContext), data.getImg()
                , R.drawable.color_placeholder_drawable, holder.mImageView);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.adapter_homepager_local_specialty_class_item_view, parent, false);
        return new ViewHolder(root);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_buik_imageView)
        SquareImageView mImageView;
        @BindView(R.id.id_corner_image_view)
        ImageView mCornerImageView;
        @BindView(R.id.id_homepager_class_title_textView)
        TextView mClassTitleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            // The cast relies on onBindViewHolder having set a JumpData as this view's tag.
            JumpData mJumpData = (JumpData) view.getTag();
            JumpUtils.startGoodsNavigateAction(view.getContext(), mJumpData);
        }
    }
}
