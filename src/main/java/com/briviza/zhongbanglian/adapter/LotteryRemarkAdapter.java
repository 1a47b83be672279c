/*
 * Lists lottery records as rows, each showing a record's info text and its winning time. Items
 * come from the base adapter's data through getItem. Each row uses a plain ViewHolder whose two
 * text views are bound in its constructor.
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
import com.briviza.zhongbanglian.model.LotteryInfoData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class LotteryRemarkAdapter extends BaseRecyclerAdapter<LotteryInfoData, LotteryRemarkAdapter.ViewHolder> {
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_lottery_remark_board_info_textView)
        TextView mInfoTextView;
        @BindView(R.id.id_lottery_remark_board_date_textView)
        TextView mDateTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public LotteryRemarkAdapter(Context mContext) {
        super(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.adapter_lottery_remark_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(View itemView, ViewHolder holder, int position, int type) {
        // The item at this position must be non-null. Its info and winning time are shown exactly
        // as given, with no formatting.
        LotteryInfoData tliList = getItem(position);
        holder.mInfoTextView.setText(tliList.getInfo());
        holder.mDateTextView.setText(tliList.getWinning_time());
    }
}
