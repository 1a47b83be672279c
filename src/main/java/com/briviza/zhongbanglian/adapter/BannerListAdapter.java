/*
 * Presents the whole banner list as one row of a vlayout DelegateAdapter. It uses a
 * SingleLayoutHelper, and getItemCount is fixed at 1 however many banners there are. The holder
 * sets up the UltraViewPager's scroll mode and dot indicator once, when it is created. Each bind
 * then builds a fresh BannerItemAdapter over the current data list and starts looping auto-scroll.
 * The FragmentManager given to the constructor hosts the banner fragments.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.briviza.zhongbanglian.model.BannerData;
import com.tmall.ultraviewpager.IUltraIndicatorBuilder;
import com.tmall.ultraviewpager.UltraViewPager;

import me.pelsatix.android.util.DeviceUtils;

public class BannerListAdapter extends BaseLayoutAdapter<BannerData, BannerListAdapter.ViewHolder> {

    /**
     * Handed to every BannerItemAdapter created in onBindViewHolder.
     */
    private FragmentManager mManager;

    public BannerListAdapter(Context context, FragmentManager manager) {
        super(context);
        mManager = manager;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int itemType) {
        // A new pager adapter on every bind picks up whatever getDataList holds at that moment.
        BannerItemAdapter itemAdapter = new BannerItemAdapter(mManager);
        itemAdapter.setDataList(getDataList());
        holder.ultraViewPager.setAdapter(itemAdapter);
        holder.ultraViewPager.setInfiniteLoop(true);
        // Waits 2000 ms between automatic page changes.
        holder.ultraViewPager.setAutoScroll(2000);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_viewpager_item_view,
                parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ultra_viewpager)
        UltraViewPager ultraViewPager;
        Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initializeView(itemView.getContext());
        }

        private void initializeView(Context context) {
            // FragmentStatePagerAdapter attaches page fragments into their container by id, so the
            // inner ViewPager needs one.
            ultraViewPager.getViewPager().setId(R.id.id_viewpager);
            ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            IUltraIndicatorBuilder indicatorBuilder = ultraViewPager.initIndicator();
            indicatorBuilder.setOrientation(UltraViewPager.Orientation.HORIZONTAL);
            // Unselected dots are opaque white and the current dot uses colorPrimary. The 4dp
            // radius and the 5dp bottom margin are converted to pixels for the device.
            indicatorBuilder.setNormalColor(0xFFFFFFFF);
            indicatorBuilder.setFocusColor(ContextCompat.getColor(context, R.color.colorPrimary));
            indicatorBuilder.setRadius((int) DeviceUtils.dp2px(context, 4f));
            indicatorBuilder.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            indicatorBuilder.setMargin(0, 0, 0, (int) DeviceUtils.dp2px(context, 5f));
            indicatorBuilder.build();
        }
    }

    @Override
    public int getItemCount() {
        // Overrides the base count of mDataList.size(), so the banner row appears exactly once.
        // With an empty list the row still appears, holding a pager with zero pages.
        return 1;
    }
}
