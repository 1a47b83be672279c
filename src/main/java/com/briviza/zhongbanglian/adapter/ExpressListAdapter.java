/*
 * Lists ExpressData.ExpressLog entries as a vertical timeline. getItemViewType asks TimelineView
 * for a line type from the position and the item count. onCreateViewHolder passes that type to the
 * ViewHolder, which calls initLine on the marker once. onBindViewHolder then fills the date and
 * text and picks the row background.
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
import com.github.vipulasri.timelineview.TimelineView;
import com.briviza.zhongbanglian.model.ExpressData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class ExpressListAdapter extends BaseRecyclerAdapter<ExpressData.ExpressLog, ExpressListAdapter.ViewHolder> {

    public ExpressListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on both position and list size, so first, last and middle rows can get
        // different types. Because holders are pooled per type, a recycled holder keeps a marker
        // that matches the row it is bound to.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public ExpressListAdapter.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ExpressListAdapter.ViewHolder(inflater.inflate(R.layout.adapter_express_list_item_view, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(View itemView, ExpressListAdapter.ViewHolder holder, int position, int viewType) {
        ExpressData.ExpressLog log = getItem(position);

        holder.mDate.setText(log.getTime());
        holder.mMessage.setText(log.getText());
        // Only the last row gets a plain white fill instead of the shape drawable. For example,
        // with 5 logs position 4 is white and positions 0 to 3 use bg_express_item_shape.
        if (position == (getItemCount() - 1)) {
            holder.mContentView.setBackgroundColor(0xFFFFFFFF);
        } else {
            holder.mContentView.setBackgroundResource(R.drawable.bg_express_item_shape);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_express_date)
        TextView mDate;
        @BindView(R.id.text_express_title)
        TextView mMessage;
        @BindView(R.id.time_marker)
        TimelineView mTimelineView;
        @BindView(R.id.id_express_content_view)
        LinearLayout mContentView;

        /**
         * viewType must be the value from getItemViewType, because the marker line is set only
         * here and not on rebind.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTimelineView.initLine(viewType);
        }
    }
}
