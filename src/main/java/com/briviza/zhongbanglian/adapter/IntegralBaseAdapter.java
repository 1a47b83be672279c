/*
 * Lists base points by month: each row shows an item's base points through a formatted string
 * resource, and its month in a second text view.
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
import com.briviza.zhongbanglian.model.IntegralBaseData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class IntegralBaseAdapter extends BaseRecyclerAdapter<IntegralBaseData, IntegralBaseAdapter.ViewHolder> {

    public IntegralBaseAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_integral_base_item_view, parent,
                false));
    }

    @Override
    public void onBindViewHolder(View view, ViewHolder holder, int position, int viewType) {
        IntegralBaseData data = getItem(position);
        // The base points value is passed as the format argument of the string resource, so the
        // resource's text decides how the number is framed.
        holder.mNumTextView.setText(mContext.getString(R.string.string_integral_platform_text_view, data.getBase_points()));
        holder.mTimeTextView.setText(data.getMonth());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_integal_num_textView)
        TextView mNumTextView;

        @BindView(R.id.id_integal_time_textView)
        TextView mTimeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here sets both text fields before onBindViewHolder can use the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
