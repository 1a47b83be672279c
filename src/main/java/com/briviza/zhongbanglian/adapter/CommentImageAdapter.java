/*
 * Shows a list of image URLs and opens an image preview when one is tapped. Binding loads each URL
 * into the holder's image view and tags the row with its position. The shared click listener
 * passes that position, together with the full URL list, to JumpUtils.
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

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.util.JumpUtils;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.ImageLoader;

/**
 * 商品详情评价
 */
public class CommentImageAdapter extends BaseRecyclerAdapter<String, CommentImageAdapter.ViewHolder> {

    public CommentImageAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_goods_detail_comment_image_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(View view, ViewHolder holder, int position, int viewType) {
        String data = getItem(position);
        // The position tag goes on the row view, but the listener sits on the image view and
        // onClick reads the clicked view's tag. This relies on the image view being the row view
        // itself.
        holder.itemView.setTag(position);
        holder.mImageView.setOnClickListener(mOnItemClickEvent);
        ImageLoader.loadImage(Glide.with(mContext), data, R.drawable.color_placeholder_drawable, holder.mImageView);
    }

    /**
     * 图片点击监听
     */
    private View.OnClickListener mOnItemClickEvent = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            List<String> imageList = getDataList();
            int position = Integer.valueOf(view.getTag().toString());
            // The data list is cast to ArrayList, so the list held by the adapter must be an
            // ArrayList, or the click throws ClassCastException.
            JumpUtils.startImagePreviewAction(mContext, position, (ArrayList<String>) imageList);
        }
    };

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_imageView)
        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
