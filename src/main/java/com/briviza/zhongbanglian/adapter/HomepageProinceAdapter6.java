/*
 * Lists provinces as plain text cells. Each position binds the title of its ProvinceData, and a
 * tap on the cell reaches the holder's onClick through ButterKnife.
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
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.ProvinceData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.log.DebugLog;

public class HomepageProinceAdapter6 extends BaseRecyclerAdapter<ProvinceData, HomepageProinceAdapter6.ViewHolder> {

    private GridLayoutHelper mLayoutHelper;

    public HomepageProinceAdapter6(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_procince_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(View parent, ViewHolder holder, int position, int viewType) {
        // getItem comes from BaseRecyclerAdapter. The whole item is logged, then only its title is
        // shown.
        ProvinceData provinceData = getItem(position);
        DebugLog.i("HomepageProinceAdapterss", provinceData.toString());
        holder.mTextView.setText(provinceData.getTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_procince_textView)
        TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the tag of the tapped view as JumpData. A tag of any other type throws
         * ClassCastException, and a view with no tag yields null.
         */
        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            JumpData jumpData = (JumpData) view.getTag();

        }
    }
}
