/*
 * Shows category goods as a grid inside a vlayout list. The caller supplies the
 * RangeGridLayoutHelper, and this adapter sets its gaps and auto-expand when asked for a layout
 * helper. Each bound row shows the title, both prices with two decimals and a cover image, and
 * stores the goods' JumpData, marked with the goods' local flag, on the item view. Tapping a row
 * reads that JumpData back and, unless it is local, starts goods navigation.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.graphics.Paint;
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

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.DeviceUtils;

/**
 * 类别商品显示Adapter
 */
public class CateFoodAdapter extends BaseLayoutAdapter<ChildData, CateFoodAdapter.ViewHolder> {

    private RangeGridLayoutHelper mLayoutHelper;

    public CateFoodAdapter(Context mContext, RangeGridLayoutHelper layoutHelper) {
        super(mContext);
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The configured helper is the caller's own instance, so these settings also change the
        // object the caller holds. The dp2px result is truncated to int before it is used as a
        // gap.
        mLayoutHelper.setAutoExpand(false);
        mLayoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 2f));
        mLayoutHelper.setVGap((int) DeviceUtils.dp2px(mContext, 2f));
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int type) {
        ChildData childData = getItem(position);

        // 页面跳转
        JumpData jumpData = childData.getJump();
        // The local flag is copied onto the JumpData because the click handler sees only the tag,
        // not the ChildData.
        jumpData.setIs_local(childData.is_local());
        holder.itemView.setTag(jumpData);

        holder.mTitleTextView.setText(childData.getTitle());
        // Both prices are formatted with two decimals, e.g. 12.5 becomes "￥12.50".
        holder.mSalePriceTextView.setText(String.format("￥%.2f", Float.valueOf(childData.getPrice())));
        holder.mOriginTextView.setText(String.format("￥%.2f", Float.valueOf(childData.getOrigin_price())));
        ImageLoader.loadImage(Glide.with(mContext), childData.getImg(),
                R.drawable.color_placeholder_drawable, holder.mCoverImageView);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_cate_food_item_view, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_cover_imageView)
        ImageView mCoverImageView;  // 显示图片
        @BindView(R.id.id_title_textView)
        TextView mTitleTextView;  // 标题
        @BindView(R.id.id_sale_price_textView)
        TextView mSalePriceTextView;  // 价格
        @BindView(R.id.id_origion_price_textView)
        TextView mOriginTextView;  // 标价

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Strike-through marks the original price, added to the paint's existing flags.
            mOriginTextView.getPaint().setFlags(mOriginTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View v) {
            JumpData jumpData = (JumpData) v.getTag();
            if (jumpData.is_local()) {
                return;
            }
            // The page name and goods type name are set on the JumpData just before navigating,
            // replacing any earlier values.
            jumpData.setPageName("page_name_normal");
            jumpData.setGoodsTypeName("goods_type_normal");
            JumpUtils.startGoodsNavigateAction(v.getContext(), jumpData);
        }
    }

}
