/*
 * Shows a single header row with fixed text inside a vlayout layout. onCreateLayoutHelper supplies
 * a SingleLayoutHelper, and getItemCount is fixed at one. onBindViewHolderWithOffset writes the
 * header text given to the constructor into the holder's text view.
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
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class FloorViewAdapter extends BaseLayoutAdapter<String, FloorViewAdapter.ViewHolder> {
    /**
     * Set once in the constructor and shown unchanged on every bind.
     */
    private String mHeaderText;

    public FloorViewAdapter(Context context, String headerText) {
        super(context);
        mHeaderText = headerText;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public FloorViewAdapter.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_header_item_view, parent, false));
    }

    @Override
    protected void onBindViewHolderWithOffset(ViewHolder holder, int position, int offsetTotal) {
        holder.mTitleTextView.setText(mHeaderText);
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the header text is, including null.
        return 1;
    }

    @Override
    public void onBindViewHolder(FloorViewAdapter.ViewHolder holder, int position, int data) {

    }

    /**
     * The text view is filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_textView)
        TextView mTitleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
