/*
 * Lists the detail images of a goods item, optionally preceded by a single title header row. The
 * header has no data item of its own: getItemCount adds one slot for it, getItemViewType marks
 * position 0, and getItem shifts positions back by one, so the data list never contains the
 * header. Each image row passes the item's width and height to its view, then loads the picture as
 * raw bytes into a per-holder Glide target.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.briviza.zhongbanglian.model.ImageData;
import com.briviza.zhongbanglian.widget.WrapImageView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.ImageLoader;

/**
 * 商品详情图片列表适配器
 */

public class GoodsImageAdapter extends BaseRecyclerAdapter<ImageData, RecyclerView.ViewHolder > {

    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    /** 列表数据Header */
    private boolean isAddHeaderView = true;

    public GoodsImageAdapter(Context context) {
        super(context);
    }

    /**
     * Item count, view types and the getItem position mapping all depend on this flag, so they
     * shift together when it changes.
     */
    public void setAddHeaderView(boolean addHeaderView) {
        isAddHeaderView = addHeaderView;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // An empty list shows nothing, not even the header.
        if (count == 0) {
            return 0;
        }
        return isAddHeaderView ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddHeaderView && position == 0) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public ImageData getItem(int position) {
        // With the header on, position 1 maps to item 0; for example, 3 images give 4 rows, and
        // row 3 reads item 2. Only normal rows call this, so position 0 never reaches it.
        return super.getItem(isAddHeaderView ? (position - 1) : position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.adapter_goods_detail_image_title_view, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.adapter_goods_detail_image_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(View view, RecyclerView.ViewHolder holder, int position, int type) {
        if (type == ITEM_TYPE_NORMAL) {
            ImageData bean = getItem(position);
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mCoverImageView.setImageSize(bean.getWidth(), bean.getHeight());
            // A recycled holder may still have a load running for its previous row; clearing that
            // target cancels it, so those bytes cannot land in this row.
            if (viewHolder.mTarget != null) {
                Glide.clear(viewHolder.mTarget);
            }
            // A new target on each bind gives the next bind of this holder a handle it can cancel.
            viewHolder.mTarget = new SimpleTarget<byte[]>() {
                @Override
                public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> glideAnimation) {
                    viewHolder.mCoverImageView.setImageByteData(bytes);
                }
            };
            ImageLoader.loadImageByByteData(mContext, Glide.with(mContext), bean.getUrl(), viewHolder.mTarget);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_title_textView)
        TextView mTitleTextView;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_imageView)
        WrapImageView mCoverImageView;

        SimpleTarget<byte[]> mTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
