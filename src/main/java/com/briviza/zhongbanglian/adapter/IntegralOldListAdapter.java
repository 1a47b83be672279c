/*
 * Lists CoinsOldData change records in the shared coin row layout, reusing the same seven-view
 * holder as the other coin adapters. The type string given to the constructor is fixed for the
 * adapter's life and decides, on every bind, which label wording goes before the after and before
 * amounts; the origin and state views are hidden for every row.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.CoinsOldData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class IntegralOldListAdapter extends BaseRecyclerAdapter<CoinsOldData, IntegralOldListAdapter.ViewHolder> {

    /**
     * Compared with "Point" on each bind; set only by the constructor.
     */
    private String mType;

    public IntegralOldListAdapter(Context context, String type) {
        super(context);
        this.mType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_coins_list_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(View itemView, ViewHolder holder, int position, int viewType) {
        CoinsOldData data = getItem(position);
        holder.itemView.setTag(data);
        // Here the title slot shows the origin text, so the separate origin view is hidden below.
        holder.mTitleTextView.setText(data.getOrigin_text());
        holder.mCoinsTextView.setText(data.getValue_num());
        holder.mOriginTextView.setVisibility(View.GONE);
        // TextUtils.equals is null-safe and exact: only "Point" picks the point labels, while
        // null, "point" or any other value gets the coin labels.
        if (TextUtils.equals("Point", mType)) {
            holder.mBalanceTextView.setText("剩余积分:" + data.getAfter_num());
            holder.mBforeTextView.setText("操作前积分:" + data.getBefore_num());
        } else {
            holder.mBalanceTextView.setText("剩余电子币:" + data.getAfter_num());
            holder.mBforeTextView.setText("操作前电子币:" + data.getBefore_num());
        }
        holder.mCreateTimeTextView.setText(data.getCreate_time());
        // Hidden on every bind, so a recycled row never shows state text from this adapter.
        holder.mStateTextView.setVisibility(View.GONE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_coins_title_textView)
        TextView mTitleTextView;
        @BindView(R.id.id_coins_textView)
        TextView mCoinsTextView;
        @BindView(R.id.id_coins_origin_text_textView)
        TextView mOriginTextView;
        @BindView(R.id.id_coins_before_textView)
        TextView mBforeTextView;
        @BindView(R.id.id_coins_balance_textView)
        TextView mBalanceTextView;
        @BindView(R.id.id_coins_state_text_textView)
        TextView mStateTextView;
        @BindView(R.id.id_coins_create_time_textView)
        TextView mCreateTimeTextView;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
