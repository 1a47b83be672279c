package me.pelsatix.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a list of fragment classes with their arguments and tab titles. Each
 * page's fragment is created from its class when the pager first asks for it.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Item ids are unique per adapter: a pager given a new adapter (as a screen does to rebuild its
     * pages with new arguments) gets new fragments rather than the ones of the old adapter.
     */
    private static long sNextIdBase;

    private final Context mContext;
    private final List<TabInfo> mTabs = new ArrayList<TabInfo>();
    private final long mIdBase;

    public TabFragmentAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
        mIdBase = sNextIdBase;
        sNextIdBase += Integer.MAX_VALUE;
    }

    /**
     * Adds a page with no title.
     */
    public void addFragment(Class<? extends Fragment> clss, Bundle args) {
        addFragment(null, clss, args);
    }

    /**
     * Pages keep the order they are added in; the title is what a TabLayout set up with the pager
     * shows.
     */
    public void addFragment(String title, Class<? extends Fragment> clss, Bundle args) {
        mTabs.add(new TabInfo(title, clss, args));
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info = mTabs.get(position);
        return Fragment.instantiate(mContext, info.clss.getName(), info.args);
    }

    @Override
    public long getItemId(int position) {
        return mIdBase + position;
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).title;
    }

    private static final class TabInfo {
        private final String title;
        private final Class<? extends Fragment> clss;
        private final Bundle args;

        TabInfo(String title, Class<? extends Fragment> clss, Bundle args) {
            this.title = title;
            this.clss = clss;
            this.args = args;
        }
    }
}
