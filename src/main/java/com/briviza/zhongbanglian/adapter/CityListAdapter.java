/*
 * Lists cities under sticky letter headers. Each CityData item is bound into a plain TextView that
 * shows its region name, and each header shows the item's fChar. One shared click listener reports
 * the tapped city to the CityListTask given at construction. Rows carry their CityData as the view
 * tag, so the listener recovers the city without a position lookup.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.CityData;
import com.briviza.zhongbanglian.view.CityListTask;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

/**
 * @Description: 城市列表适配器
 */
public class CityListAdapter extends BaseRecyclerAdapter<CityData, CityListAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter<CityListAdapter.HeaderHolder> {

    private CityListTask mCityListTask;

    public CityListAdapter(Context context, CityListTask cityListTask) {
        super(context);
        this.mCityListTask = cityListTask;
    }

    @Override
    public long getHeaderId(int position) {
        // Header ids are the character code of the first character of fChar. Adjacent items
        // starting with "B" all share id 66 and therefore one header. An empty fChar makes
        // charAt(0) throw.
        return getItem(position).getfChar().charAt(0);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_city_list_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(View view, ViewHolder holder, int position, int viewType) {
        holder.textView.setTag(getItem(position));
        holder.textView.setText(getItem(position).getRegionName());
        // All rows share one listener instance; the row's identity travels in the tag set above.
        holder.textView.setOnClickListener(mClickListener);
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_city_list_header_view, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        String fchar = getItem(position).getfChar();
        holder.textView.setText(fchar);
    }

    /**
     * 点击事件
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A null task makes clicks do nothing.
            if (mCityListTask != null) {
                CityData cityData = (CityData) view.getTag();
                mCityListTask.callBackClickItemTask(cityData);
            }
        }
    };

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The inflated layout root itself must be a TextView, or this cast fails.
            this.textView = (TextView) itemView;
        }

    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public HeaderHolder(View itemView) {
            super(itemView);
            // The header layout follows the same rule: its root is cast to TextView.
            this.textView = (TextView) itemView;
        }

    }

}
