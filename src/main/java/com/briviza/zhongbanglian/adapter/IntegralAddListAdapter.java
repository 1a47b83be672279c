/*
 * Shows one points record per row. onBindViewHolder copies each CoinsAddData value into the
 * holder's text views, adding fixed Chinese labels for the points before and after the operation
 * and for the growth rate. The ViewHolder constructor binds its fields through ButterKnife before
 * any bind uses them.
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
import com.briviza.zhongbanglian.model.CoinsAddData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class IntegralAddListAdapter extends BaseRecyclerAdapter<CoinsAddData, IntegralAddListAdapter.ViewHolder> {

    public IntegralAddListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_coins_list_item_view,
                parent, false));
    }

    @Override
    public void onBindViewHolder(View view, ViewHolder holder, int position, int viewType) {
        CoinsAddData data = getItem(position);
        // The row view carries its record as a tag, which is replaced each time a recycled row is
        // rebound.
        holder.itemView.setTag(data);
        holder.mTitleTextView.setText(data.getType());
        holder.mCoinsTextView.setText(data.getPoint());
        holder.mOriginTextView.setText(data.getOrigin());
        // This label reads "points after the operation" and the next line's label reads "points
        // before it". A null value is concatenated as the text null.
        holder.mBalanceTextView.setText("操作后积分:" + data.getBalance());
        holder.mBforeTextView.setText("操作前积分:" + data.getBefore());

        holder.mCreateTimeTextView.setText(data.getAdd_time());
        holder.mStateTextView.setText(data.getState());
        // The label means growth rate and is followed by the record's scale value as given.
        holder.mAddTextView.setText("增长率：" + data.getAdd_new_points_scale());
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

        @BindView(R.id.id_coins_add_textView)
        TextView mAddTextView;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so they are set once the
         * constructor returns.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
