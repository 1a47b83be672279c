/*
 * Shows IntegralData point records in a RecyclerView, one row per record. onCreateViewHolder
 * inflates the shared coin row layout, the ViewHolder binds its seven TextViews through
 * ButterKnife, and onBindViewHolder copies the record's fields into them, with a fixed label
 * before the before and after values.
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
import com.briviza.zhongbanglian.model.IntegralData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class IntegralListAdapter extends BaseRecyclerAdapter<IntegralData, IntegralListAdapter.ViewHolder> {

    public IntegralListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false: the parent supplies layout params, and RecyclerView
        // attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.adapter_coins_list_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(View itemView, ViewHolder holder, int position, int viewType) {
        IntegralData data = getItem(position);
        // Stores the record on the row view so code holding only the view can read it back.
        holder.itemView.setTag(data);
        holder.mTitleTextView.setText(data.getPoint_type_text());
        holder.mCoinsTextView.setText(data.getNum());
        holder.mOriginTextView.setText(data.getOrigin_text());
        // The balance and before values are concatenated after fixed labels, so a null getter
        // result shows as the text null.
        holder.mBalanceTextView.setText("操作后积分:" + data.getBalance());
        holder.mBforeTextView.setText("操作前积分:" + data.getBefore());
        holder.mCreateTimeTextView.setText(data.getCreate_time());
        holder.mStateTextView.setText(data.getState_text());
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
            // ButterKnife.bind runs IntegralListAdapter$ViewHolder_ViewBinding, filling the
            // @BindView fields from this row; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
