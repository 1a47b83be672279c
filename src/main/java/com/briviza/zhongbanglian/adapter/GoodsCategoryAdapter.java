/*
 * Displays GroupData categories as rows with a cover image and name, and opens a goods result
 * screen when a row is clicked. The page name given to the adapter is handed to each ViewHolder at
 * creation. onBindViewHolder tags the row with its record, sets the name, and loads the cover
 * through ImageLoader with Glide and a placeholder. The holder's onClick reads the record back
 * from the clicked view's tag, so clicks depend on onBindViewHolder having run for that row.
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
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.GroupData;
import com.briviza.zhongbanglian.util.JumpUtils;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.ImageLoader;

public class GoodsCategoryAdapter extends BaseRecyclerAdapter<GroupData, GoodsCategoryAdapter.ViewHolder> {

    /**
     * Passed unchanged to every holder and on to JumpUtils when a row is clicked.
     */
    private String mPageName;

    public GoodsCategoryAdapter(Context context, String pageName) {
        super(context);
        mPageName = pageName;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_goods_category_item_view, parent, false);
        return new ViewHolder(view, mPageName);
    }

    @Override
    public void onBindViewHolder(View itemView, ViewHolder holder, int position, int viewType) {
        GroupData data = getItem(position);
        // onClick reads the tag from the view with id_item_view, so this only reaches it when that
        // id is the root view of the inflated row.
        holder.itemView.setTag(data);

        holder.mTitleTextView.setText(data.getName());
        // The placeholder drawable is passed for use while the cover from data.getCover() is
        // loaded.
        ImageLoader.loadImage(Glide.with(mContext), data.getCover(), R.drawable.color_placeholder_drawable,
                holder.mCoverImageView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_cover_imageView)
        ImageView mCoverImageView;
        @BindView(R.id.id_title_textView)
        TextView mTitleTextView;

        private String mPageName;

        public ViewHolder(View itemView, String pageName) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mPageName = pageName;
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            // If the clicked view carries no tag, data is null and getName throws.
            GroupData data = (GroupData) view.getTag();
            String title = data.getName();
            // Opens the results with an empty first argument, the category id, the page name and
            // the category name as title.
            JumpUtils.startGoodsResultAction(view.getContext(), "", data.getId(), mPageName, title);
        }
    }
}
