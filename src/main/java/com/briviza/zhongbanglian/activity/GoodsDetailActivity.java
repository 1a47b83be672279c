package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.fragment.GoodsCommentFragment;
import com.briviza.zhongbanglian.fragment.GoodsDetailFragment;
import com.briviza.zhongbanglian.fragment.GoodsImageFragment;

import me.pelsatix.android.adapter.TabFragmentAdapter;

/**
 * 商品详情：商品、详情、评价三页。The goods id comes as the int extra "_id" and goes to the pages
 * as their "_id" argument.
 */
public class GoodsDetailActivity extends BaseToolBarActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabFragmentAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail_tab_view);
        setTitle("商品详情");
        mTabLayout = (TabLayout) findViewById(R.id.id_goods_detail_tabLayout);
        mViewPager = (ViewPager) findViewById(R.id.id_goods_detail_viewPager);

        int goodsId = getIntent().getIntExtra("_id", 0);
        mListAdapter = new TabFragmentAdapter(this, getSupportFragmentManager());
        mListAdapter.addFragment("商品", GoodsDetailFragment.class, buildBundle(goodsId));
        mListAdapter.addFragment("详情", GoodsImageFragment.class, buildBundle(goodsId));
        mListAdapter.addFragment("评价", GoodsCommentFragment.class, buildBundle(goodsId));
        // All three pages are made at once, so the image page is listening when the goods
        // page posts the loaded goods.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mListAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private Bundle buildBundle(int goodsId) {
        Bundle bundle = new Bundle();
        bundle.putInt("_id", goodsId);
        return bundle;
    }
}
