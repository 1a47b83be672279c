/*
 * Feeds a RecyclerView with comment rows, optionally preceded by one title header row.
 * getItemCount, getItemViewType and getItem share the isAddHeaderView flag, so adapter positions
 * shift by one whenever the header is shown. onCreateViewHolder inflates a layout for each view
 * type, and onBindViewHolder fills it, reading comment data through getItem for normal rows. Each
 * comment row owns a horizontal image list and a Glide avatar target that is replaced on every
 * bind. Changing the header flag moves every position, so the list has to be rebound afterwards.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.briviza.zhongbanglian.model.CommentData;

import java.util.List;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.DeviceUtils;

public class CommentListAdapter extends BaseRecyclerAdapter<CommentData, RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    /**
     * The header is on by default; while true, position 0 is the header and each data index equals
     * position minus one.
     */
    private boolean isAddHeaderView = true;
    private int mCommentCount;
    /**
     * Avatar target size in pixels: 30 dp converted once in the constructor through
     * DeviceUtils.dp2px.
     */
    private int mImageSize;

    public CommentListAdapter(Context context) {
        super(context);
        mImageSize = (int) DeviceUtils.dp2px(context, 30);
    }

    public void setCommentCount(int count) {
        mCommentCount = count;
    }

    public void setAddHeaderView(boolean enabled) {
        isAddHeaderView = enabled;
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // An empty data list yields no rows at all, so the header never shows alone; with three
        // comments and the header on, the count is 4.
        if (itemCount == 0) {
            return 0;
        }
        return isAddHeaderView ? itemCount + 1 : itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddHeaderView && position == 0) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public CommentData getItem(int position) {
        // Undoes the header shift: with the header on, adapter position 3 reads data index 2.
        position = isAddHeaderView ? position - 1 : position;
        return super.getItem(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.adapter_goods_detail_image_title_view, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.adapter_goods_detail_comment_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int viewType) {
        // Only normal rows read comment data; the header row's title comes from a fixed string
        // resource.
        if (viewType == ITEM_TYPE_NORMAL) {
            final CommentData data = getItem(position);

            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mNickNameTextView.setText(data.getNick_name());
            viewHolder.mAddTimeTextView.setText(data.getComment_time());
            viewHolder.mContentTextView.setText(data.getText());
            viewHolder.mAttrTextView.setText(data.getSpec());
            viewHolder.mBuyTimeTextView.setText(mContext.getString(R.string.string_goods_detail_comment_buy_time_text, data.getBuy_time()));

            // A recycled holder may still have a pending avatar load from an earlier row; clearing
            // it stops that image from landing in this row.
            if (viewHolder.mAvatarTarget != null) {
                Glide.clear(viewHolder.mAvatarTarget);
            }
            // The default avatar shows until the new load delivers a drawable to the target
            // created below.
            viewHolder.mAvatarImageView.setImageResource(R.drawable.ic_avatar);
            viewHolder.mAvatarTarget = new SimpleTarget<Drawable>(mImageSize, mImageSize) {
                @Override
                public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                    viewHolder.mAvatarImageView.setImageDrawable(resource);
                }
            };
            // loadImage gets ic_avatar as its placeholder and the sized target, so the loaded
            // image arrives in onResourceReady above.
            ImageLoader.loadImage(Glide.with(mContext), data.getFace_img(), R.drawable.ic_avatar, viewHolder.mAvatarTarget);

            List<String> imageList = data.getImgs();
            // The nested image list is shown only for a non-empty list; null and empty both hide
            // it. Its adapter was set in ViewHolder.initializeView, so the cast holds.
            if (imageList != null && imageList.size() > 0) {
                viewHolder.mRecyclerView.setVisibility(View.VISIBLE);
                CommentImageAdapter adapter = (CommentImageAdapter) viewHolder.mRecyclerView.getAdapter();
                adapter.setDataList(imageList);
                adapter.notifyDataSetChanged();
            } else {
                viewHolder.mRecyclerView.setVisibility(View.GONE);
            }
        } else if (viewType == ITEM_TYPE_HEADER) {
            HeaderHolder headHolder = (HeaderHolder) holder;
            headHolder.mTitleTextView.setText(mContext.getString(R.string.string_order_bottom_comment_text));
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

        @BindView(R.id.id_avatar_imageView)
        ImageView mAvatarImageView;
        @BindView(R.id.id_nickName_textView)
        TextView mNickNameTextView;
        @BindView(R.id.id_addTime_textView)
        TextView mAddTimeTextView;
        @BindView(R.id.id_content_textView)
        TextView mContentTextView;
        @BindView(R.id.id_recyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.id_attr_textView)
        TextView mAttrTextView;
        @BindView(R.id.id_buyTime_textView)
        TextView mBuyTimeTextView;

        /**
         * Last Glide target started for this holder, kept so the next bind can clear it; it is
         * null until the first bind.
         */
        SimpleTarget<Drawable> mAvatarTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initializeView(itemView.getContext());
        }

        /**
         * Runs once per holder: gives the nested list a horizontal layout and a
         * CommentImageAdapter, which onBindViewHolder later refills for each comment.
         */
        private void initializeView(Context context) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(new CommentImageAdapter(context));
        }
    }
}
