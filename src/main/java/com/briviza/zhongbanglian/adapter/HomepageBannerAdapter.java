/*
 * Shows one header row whose title text is fixed at construction, placed by vlayout in its own
 * single-item section. getItemCount returns 1 whatever the item list holds, so the header always
 * appears exactly once. The title is written in onBindViewHolderWithOffset, while the plain
 * onBindViewHolder is left empty. Each holder is inflated from the bulk banner layout and bound
 * with ButterKnife.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.briviza.zhongbanglian.model.JumpData;

/**
 * Description: 首页Banner适配器
 */

public class HomepageBannerAdapter extends BaseLayoutAdapter<String, HomepageBannerAdapter.ViewHolder> {

    private String mHeaderText;
    private JumpData mJumpData;

    public HomepageBannerAdapter(Context context, String title, JumpData jumpData) {
        super(context);
        this.mHeaderText = title;
        this.mJumpData = jumpData;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns a new SingleLayoutHelper on each call, which lays out a single item.
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Fixed at 1, so the header shows once even when the item list is empty.
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int offset) {
    }

    @Override
    protected void onBindViewHolderWithOffset(ViewHolder holder, int position, int offset) {
        // Sets the title on every bind, so a recycled holder always shows the current mHeaderText.
        holder.mTitleTextView.setText(mHeaderText);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_homepage_bulk_banner_item_view, parent, false);
        return new ViewHolder(view, mHeaderText);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_homepage_banner_title_textView)
        TextView mTitleTextView;

        @BindView(R.id.id_bulk_banner_check_more_btn)
        LinearLayout mCheckMoreBtn;

        private String mTitle;

        public ViewHolder(View itemView, String title) {
            super(itemView);
            mTitle = title;
            // bind must run after super(itemView) so the holder's views are looked up inside this
            // item.
            ButterKnife.bind(this, itemView);
        }
    }
}
