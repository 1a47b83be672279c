/*
 * Shows ProvinceData titles as a grid section of a vlayout list, with BaseLayoutAdapter supplying
 * mContext and getItem. The caller creates the GridLayoutHelper and the adapter receives it.
 * onCreateLayoutHelper sets its spacing and returns that same instance, so any settings the caller
 * made earlier stay in place unless they are overwritten here. Each row is inflated from the
 * province item layout, and its title goes into the ButterKnife-bound text view. Clicks on the row
 * container reach ViewHolder.onClick through the generated binding class.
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
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.ProvinceData;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.DeviceUtils;

public class HomepageProinceAdapterOld extends BaseLayoutAdapter<ProvinceData, HomepageProinceAdapterOld
        .ViewHolder> {

    private GridLayoutHelper mLayoutHelper;

    public HomepageProinceAdapterOld(Context context, GridLayoutHelper layoutHelper) {
        super(context);
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Converts 10dp to pixels for the current screen, and the int cast truncates the result.
        // For example, a density of 3 gives 30px. That one value is then used for the vertical
        // gap, the top and bottom padding and the bottom margin.
        int margin = (int) DeviceUtils.dp2px(mContext, 10f);
        mLayoutHelper.setVGap(margin);
        mLayoutHelper.setPadding(0, margin, 0, margin);
        mLayoutHelper.setMarginBottom(margin);
        mLayoutHelper.setAutoExpand(false);
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_procince_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int viewType) {
        // Looks up the item by adapter position, logs it under a fixed tag and shows its title.
        ProvinceData item = getItem(position);
        DebugLog.i("HomepageProinceAdapterss", item.toString());
        holder.mTextView.setText(item.getTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_procince_textView)
        TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means mTextView is set before onBindViewHolder ever uses
            // the holder.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            JumpData jumpData = (JumpData) view.getTag();
        }
    }
}
