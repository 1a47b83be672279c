/*
 * Builds the order comment form: one row per GoodsData with two rating bars, a text box and an
 * image grid, plus a footer row that submits. Each row's CommentTagData is shared as a tag by its
 * rating bars and its row view. This lets the rating listener and the holder's text callback write
 * user input straight into that object. Clicks in a row's image grid and on the footer go to the
 * AddCommentTask, if one is set; the footer sends the whole GoodsData list.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.CommentTagData;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.util.UIUtils;
import com.briviza.zhongbanglian.view.AddCommentTask;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.view.recyclerview.itemclick.ItemClickSupport;
import me.pelsatix.android.view.recyclerview.itemclick.OnItemClickListener;

/**
 * 订单评论
 */

public class CommentDataAdapter extends BaseRecyclerAdapter<GoodsData, RecyclerView.ViewHolder> implements OnItemClickListener {

    private static final int ITEM_TYPE_NORMAL = 0;
    private static final int ITEM_TYPE_FOOTER = 1;

    /**
     * Controls whether getItemCount adds a trailing footer row.
     */
    private boolean isAddFooterView = true;

    private AddCommentTask mAddCommentTask;

    public void setAddCommentTask(AddCommentTask addCommentTask) {
        this.mAddCommentTask = addCommentTask;
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // An empty list yields zero rows, so a footer never appears on its own. Otherwise one row
        // is added: 3 goods give 4 rows.
        if (itemCount == 0) {
            return 0;
        }
        return isAddFooterView ? itemCount + 1 : itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last row. With 3 goods, position 3 is the footer and positions 0 to 2
        // are normal items.
        if (isAddFooterView && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_NORMAL;
    }

    public CommentDataAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NORMAL) {
            View view = inflater.inflate(R.layout.adapter_comment_list_item_view, parent, false);
            return new ViewHolder(view);
        } else if (viewType == ITEM_TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.adapter_comment_footer_item_view, parent, false);
            view.setOnClickListener(mClickListener);
            return new RecyclerView.ViewHolder(view) {};
        }
        return null;
    }

    @Override
    public void onBindViewHolder(View view, RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        if (viewType == ITEM_TYPE_NORMAL) {
            ViewHolder holder = (ViewHolder) viewHolder;
            GoodsData data = getItem(position);
            // data
            CommentTagData commentData = data.getCommentData();
            // The tags are set before setRating and setText, because those calls can fire the
            // rating listener and the text watcher, which read the tags. The callbacks therefore
            // write into this item's CommentTagData rather than into a previous item's data or a
            // null tag.
            holder.mDescriptionRatingBar.setTag(commentData);
            holder.mSellerServiceRatingBar.setTag(commentData);
            holder.mDescriptionRatingBar.setRating(commentData.getRemark_score());
            holder.mSellerServiceRatingBar.setRating(commentData.getService_score());
            holder.mDescriptionRatingBar.setOnRatingBarChangeListener(mChangeListener);
            holder.mSellerServiceRatingBar.setOnRatingBarChangeListener(mChangeListener);
            commentData.setId(data.getId());
            holder.itemView.setTag(commentData);
            holder.mContentEditText.setText(commentData.getText());
            // title
            holder.mTitleTextView.setText(data.getTitle());
            // cover
            ImageLoader.loadImage(Glide.with(mContext), data.getCover(), R.drawable.color_placeholder_drawable, holder.mCoverImageView);
            // image
            holder.mRecyclerView.setTag(R.id.id_recyclerView, position);
            // The keyed tag set just above holds the outer row position. onItemClick reads it back
            // to tell which goods item a tapped image belongs to.
            ItemClickSupport.addTo(holder.mRecyclerView).setOnItemClickListener(this);
            // The holder's constructor installed an ImageListAdapter, so this cast holds. Its data
            // is replaced with this item's images on every bind.
            ImageListAdapter adapter = (ImageListAdapter) holder.mRecyclerView.getAdapter();
            adapter.setDataList(commentData.getImgs());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传图片处理
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        if (mAddCommentTask != null) {
            // Parses the outer row position from the inner RecyclerView's tag. Together with the
            // tapped image position, for example row 2 and image 0, it tells the task which image
            // slot to handle.
            String tag = parent.getTag(R.id.id_recyclerView).toString();
            mAddCommentTask.handleUploadImageTask(view, Integer.valueOf(tag), position);
        }
    }

    /**
     * 底部点击处理
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mAddCommentTask != null) {
                // Sends the full list for submission, not just the edited rows.
                mAddCommentTask.handleCommentDataTask(getDataList());
            }
        }
    };

    /**
     * rating 改变
     */
    private RatingBar.OnRatingBarChangeListener mChangeListener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            CommentTagData data = (CommentTagData) ratingBar.getTag();
            // Both bars share this listener, so the bar's id picks which score to update.
            if (ratingBar.getId() == R.id.id_description_ratingBar) {
                data.setRemark_score(rating);
            } else if (ratingBar.getId() == R.id.id_seller_service_ratingBar) {
                data.setService_score(rating);
            }
        }
    };

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_cover_imageView)
        ImageView mCoverImageView;
        @BindView(R.id.id_title_textView)
        TextView mTitleTextView;
        @BindView(R.id.id_description_ratingBar)
        RatingBar mDescriptionRatingBar;
        @BindView(R.id.id_seller_service_ratingBar)
        RatingBar mSellerServiceRatingBar;
        @BindView(R.id.id_content_edittext)
        EditText mContentEditText;
        @BindView(R.id.id_recyclerView)
        RecyclerView mRecyclerView;

        private Context context;

        public ViewHolder(View view) {
            super(view);
            context = view.getContext();
            ButterKnife.bind(this, view);
            initializeView(view.getContext());
        }

        private void initializeView(Context context) {
            // Images are laid out five per row.
            GridLayoutManager manager = new GridLayoutManager(context, 5);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(new ImageListAdapter(context));
        }

        /**
         * 输入框文本改变
         */
        @OnTextChanged(R.id.id_content_edittext)
        public void afterTextChanged(Editable editable) {
            // 检测emoji表情
            if (!UIUtils.containsEmoji(editable.toString())) {
                // Text without emoji is saved to the row's CommentTagData. Text containing emoji
                // is not saved, so the data keeps its last accepted value and a toast is shown
                // instead.
                CommentTagData data = (CommentTagData) itemView.getTag();
                data.setText(editable.toString());
            } else {
                Toaster.show(context, "评论内容不能包含特殊字符");
            }
        }

    }

}
