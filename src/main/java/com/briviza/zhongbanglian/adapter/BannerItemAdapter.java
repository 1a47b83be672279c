/*
 * Pager adapter that creates one BannerItemFragment per BannerData, building each page from the
 * item at its position. setDataList copies the given items into the adapter's own list, so later
 * changes to the caller's list do not reach the pages. It does not notify the pager itself.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.briviza.zhongbanglian.fragment.BannerItemFragment;
import com.briviza.zhongbanglian.model.BannerData;

import java.util.ArrayList;
import java.util.List;

public class BannerItemAdapter extends FragmentStatePagerAdapter {

    private List<BannerData> mDataList = new ArrayList<>();

    public BannerItemAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return BannerItemFragment.newInstance(mDataList.get(position));
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    public void setDataList(List<BannerData> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
    }
}
