/*
 * Lists picked photos up to a maximum count and adds an upload tile while there is room.
 * getItemCount adds one slot past the stored images until the cap is reached. onBindViewHolder
 * draws the upload icon whenever getItem returns null, and otherwise draws the photo with its
 * delete icon.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briviza.zhongbanglian.model.ImageData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.util.DeviceUtils;

public class ImageListAdapter extends BaseRecyclerAdapter<ImageData, ImageListAdapter.ViewHolder> {
    // 最大照片数量
    private int mMaxCount = 5;
    /**
     * Side length in pixels of 80dp on this device, used as both the width and the height of the
     * decoded image.
     */
    private int mBitmapWidth;

    public ImageListAdapter(Context context) {
        super(context);
        mBitmapWidth = (int)DeviceUtils.dp2px(context, 80f);
    }

    public void setmMaxCount(int count) {
        this.mMaxCount = count;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // With a cap of 5, three images give 4 slots, the last of which is the upload tile. Five
        // or more images give exactly 5 slots and no upload tile.
        if (count >= mMaxCount) {
            return mMaxCount;
        }
        return count + 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_comment_image_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(View view, ViewHolder holder, int position, int viewType) {
        ImageData imageData = getItem(position);

        // A null item means the upload tile: the selected state sets it apart from a photo, and
        // the delete icon is hidden.
        if (imageData == null) {
            view.setSelected(true);
            holder.deleteView.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.drawable.ic_upload_comment);
        } else {
            view.setSelected(false);
            holder.deleteView.setVisibility(View.VISIBLE);
            // Skips the memory cache, keeps the source data on disk, shows a 20%-size thumbnail
            // first and decodes at the 80dp square size.
            Glide.with(view.getContext()).load(imageData.getUrl())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .thumbnail(0.2f)
                    .override(mBitmapWidth, mBitmapWidth)
                    .into(holder.imageView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_photo_imageView)
        ImageView imageView;

        @BindView(R.id.id_photo_deleteView)
        ImageView deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
