/*
 * Shows image tiles in a three-column vlayout grid, plus an add tile at the end while not full.
 * getItemCount and getItemViewType decide which position is which, and onBindViewHolder loads
 * images with Glide and sends delete, preview and add clicks to the OnViewClickListener, which
 * must be set first since every handler calls mListener directly.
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
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briviza.zhongbanglian.model.ImageData;
import com.briviza.zhongbanglian.widget.SquareImageView;

import me.pelsatix.android.util.DeviceUtils;

public class LicenseImageAdapter extends BaseLayoutAdapter<ImageData, LicenseImageAdapter.ViewHolder> {

    private static final int ADD_IMAGE_TYPE = 1;
    private static final int SHOW_IMAGE_TYPE = 2;

    private Context mContext;
    private OnViewClickListener mListener;
    /**
     * When true, the count is pinned to maxItem and no add tile is shown.
     */
    private boolean isFull;
    private int maxItem = 9;

    public LicenseImageAdapter(Context context) {
        super(context);
        mContext = context;
        isFull = false;
    }

    public void setMaxItem(int maxItem) {
        this.maxItem = maxItem;
    }

    public void isFull(boolean isFull) {
        this.isFull = isFull;
    }

    @Override
    public int getItemViewType(int position) {
        int totalCount = getItemCount();
        if (!isFull) {
            // The last position becomes the add tile only when not full and the count is at most
            // maxItem. With maxItem 9 and 4 items, position 3 is the add tile; with 10 items no
            // position is.
            if (position == totalCount - 1 && totalCount <= maxItem) {
                return ADD_IMAGE_TYPE;
            }
        }
        return SHOW_IMAGE_TYPE;
    }

    @Override
    public int getItemCount() {
        // Full mode reports exactly maxItem tiles whatever the list size, so with the default of 9
        // the grid shows nine image tiles.
        if (isFull) {
            return maxItem;
        }
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        layoutHelper.setVGap((int) DeviceUtils.dp2px(mContext, 2.0f));
        layoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 2.0f));
        // Auto expand off keeps a short last row at normal column width instead of stretching its
        // tiles.
        layoutHelper.setAutoExpand(false);
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int viewType) {
        if (viewType == SHOW_IMAGE_TYPE) {
            // Image tiles read the item one past their position and pass that same index to the
            // listener; with 4 items and not full, positions 0 to 2 read items 1 to 3.
            final int imagePosition = position + 1;
            ImageData imageData = getItem(imagePosition);
            String url = imageData.getUrl();
            holder.mDeleteBtn.setVisibility(View.VISIBLE);
            // Skips the memory cache, keeps the source data on disk, shows a 20% thumbnail first
            // and decodes at 192 by 192 pixels.
            Glide.with(mContext)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .thumbnail(0.2f)
                    .override(192, 192)
                    .into(holder.mImageView);
            holder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onDeleteImage(imagePosition);
                }
            });
            holder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onPreview(imagePosition);
                }
            });
        } else if (viewType == ADD_IMAGE_TYPE) {
            // The add tile hides the delete button and reports the adapter position, not an item
            // index.
            holder.mDeleteBtn.setVisibility(View.GONE);
            holder.mImageView.setBackgroundResource(R.drawable.ic_upload_comment);
            holder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onAddImage(position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_license_image_item_view, parent, false));
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.mListener = listener;
    }

    public interface OnViewClickListener {
        void onDeleteImage(int position);
        void onAddImage(int position);
        void onPreview(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_adapter_license_imageView)
        SquareImageView mImageView;
        @BindView(R.id.id_adapter_license_delete_btn)
        ImageView mDeleteBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
