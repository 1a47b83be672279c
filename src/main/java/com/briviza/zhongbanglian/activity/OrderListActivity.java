/*
 * Shows the user's orders as six swipeable tabs. Each tab is an OrderFragment told which status to
 * list through a "_data" argument. The screen opens on the tab named by the launching intent's own
 * "_data" extra. The layout must be set and the views bound before the adapter is built and
 * attached. The starting tab is picked only after the tab strip is linked to the pager.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.fragment.OrderFragment;

import me.pelsatix.android.adapter.TabFragmentAdapter;

/**
 * OrderListActivity<br/>
 * <p/>
 * All order list view;
 */

public class OrderListActivity extends BaseToolBarActivity {

    @BindView(R.id.id_tabLayout) TabLayout mTabLayout;

    @BindView(R.id.id_viewPager) ViewPager mViewPager;

    private TabFragmentAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        ButterKnife.bind(this);
        // This extra must be non-null, because the switch below throws NullPointerException on a
        // null string. A value that matches none of the cases leaves the pager on its first tab.
        String data = getIntent().getStringExtra("_data");
        mListAdapter = new TabFragmentAdapter(this, getSupportFragmentManager());

        // The order of these calls fixes the indices used in the switch below. For example,
        // "wait_send" is the third fragment added, so it maps to index 2. Reordering these calls
        // means renumbering the cases.
        mListAdapter.addFragment(getString(R.string.string_mine_header_item_all_text), OrderFragment.class,
                buildBundle("all"));
        mListAdapter.addFragment(getString(R.string.string_mine_header_item_waitPay_text), OrderFragment.class,
                buildBundle("wait_pay"));
        mListAdapter.addFragment(getString(R.string.string_mine_header_item_waitSend_text), OrderFragment.class,
                buildBundle("wait_send"));
        mListAdapter.addFragment(getString(R.string.string_mine_header_item_waitReceived_text), OrderFragment.class,
                buildBundle("wait_received"));
        mListAdapter.addFragment(getString(R.string.string_mine_header_item_waitComment_text), OrderFragment.class,
                buildBundle("wait_comment"));
        mListAdapter.addFragment(getString(R.string.string_mine_header_item_returned_text), OrderFragment.class,
                buildBundle("refund"));

        mViewPager.setAdapter(mListAdapter);
        // Linking after the adapter is set lets the tab strip build one tab for each fragment
        // title.
        mTabLayout.setupWithViewPager(mViewPager);

        switch (data) {
            case "all":
                // Passing false jumps straight to the tab without the swipe animation.
                mViewPager.setCurrentItem(0, false);
                break;
            case "wait_pay":
                mViewPager.setCurrentItem(1, false);
                break;
            case "wait_send":
                mViewPager.setCurrentItem(2, false);
                break;
            case "wait_received":
                mViewPager.setCurrentItem(3, false);
                break;
            case "wait_comment":
                mViewPager.setCurrentItem(4, false);
                break;
            case "refund":
                mViewPager.setCurrentItem(5, false);
                break;
        }
    }

    /**
     * Builds a new argument bundle for each fragment. It holds that tab's status filter under the
     * same "_data" key the activity reads from its intent.
     */
    private Bundle buildBundle(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("_data", data);
        return bundle;
    }
}
