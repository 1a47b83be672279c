/*
 * Renders IntegralData records in the shared coin row layout, like IntegralListAdapter, but fills
 * each row from a different set of getters: type, point, origin, state and add time. Holders are
 * inflated in onCreateViewHolder and bound through ButterKnife; onBindViewHolder then writes all
 * seven views, with fixed labels before the before and after point values.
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

public class IntegralSoonAdapter extends BaseRecyclerAdapter<IntegralData, IntegralSoonAdapter.ViewHolder> {

    public IntegralSoonAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_coins_list_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(View itemView, ViewHolder holder, int position, int viewType) {
        IntegralData data = getItem(position);
        // The record is kept as the row view's tag so it can be recovered from the view alone.
        holder.itemView.setTag(data);
        holder.mTitleTextView.setText(data.getType());
        holder.mCoinsTextView.setText(data.getPoint());
        // Concatenation turns a null value into the text null after the label.
        holder.mBeforeTextView.setText("操作前积分:" + data.getBefore());
        holder.mBalanceTextView.setText("操作后积分:" + data.getBalance());
        holder.mOriginTextView.setText(data.getOrigin());
        holder.mStateTextView.setText(data.getState());
        // All seven views are set on every bind, so nothing from a recycled row's earlier record
        // remains.
        holder.mCreateTimeTextView.setText(data.getAdd_time());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_coins_title_textView)
        TextView mTitleTextView;
        @BindView(R.id.id_coins_textView)
        TextView mCoinsTextView;
        @BindView(R.id.id_coins_origin_text_textView)
        TextView mOriginTextView;
        @BindView(R.id.id_coins_before_textView)
        TextView mBeforeTextView;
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
