/*
 * Shows one block holding a fixed tab strip linked to a pager, where each tab is a
 * NearBusinessFragment built from one NearBusinessTabData entry. The fragment adapter is created
 * once in the constructor and shared by every bind. It is filled from the data list only while it
 * is still empty, so the tabs are built on the first bind that has data and later binds reuse
 * them. Each fragment gets its city id and type through a Bundle from buildBundle.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.briviza.zhongbanglian.fragment.NearBusinessFragment;
import com.briviza.zhongbanglian.model.NearBusinessTabData;
import com.briviza.zhongbanglian.widget.WrapContentHeightViewPager;

import java.util.List;

import me.pelsatix.android.adapter.TabFragmentAdapter;

public class NearBusinessTabViewAdapter extends BaseLayoutAdapter<NearBusinessTabData, NearBusinessTabViewAdapter.ViewHolder> {

    /**
     * Lives as long as the adapter, beyond any single view holder; once it holds a fragment, later
     * changes to the data list do not change the tabs.
     */
    private TabFragmentAdapter mListAdapter;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tabLayout)
        TabLayout mTabLayout;
        @BindView(R.id.id_viewPager)
        WrapContentHeightViewPager mViewPage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public NearBusinessTabViewAdapter(Context mContext, FragmentManager fragmentManager) {
        super(mContext);
        mListAdapter = new TabFragmentAdapter(mContext, fragmentManager);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    /**
     * Left empty on purpose; all binding happens in onBindViewHolder below.
     */
    @Override
    protected void onBindViewHolderWithOffset(ViewHolder holder, int position, int offset) {

    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_near_business_tab_view, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int offset) {
        List<NearBusinessTabData> data = getDataList();
        // The count check keeps each rebind from adding the same tabs again. An empty data list
        // leaves the adapter empty, so the next bind tries again.
        if (mListAdapter.getCount() == 0) {
            for (NearBusinessTabData weinanTabData : data) {
                mListAdapter.addFragment(weinanTabData.getTitle(), NearBusinessFragment.class, buildBundle(weinanTabData.getCityId(), weinanTabData.getType()));
            }
        }
        holder.mViewPage.setAdapter(mListAdapter);
        holder.mViewPage.setEnabled(false);
        holder.mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the pager adapter's page titles, so the adapter
        // must already be set, as it is two lines above.
        holder.mTabLayout.setupWithViewPager(holder.mViewPage);
        holder.mViewPage.setOffscreenPageLimit(0);
    }

    /**
     * "_data" carries the type string and "_extra" carries the city id; the fragment must read
     * them under the same keys.
     */
    private Bundle buildBundle(int cityId, String type){
        Bundle data = new Bundle();
        data.putString("_data", type);
        data.putInt("_extra", cityId);
        return data;
    }
}
