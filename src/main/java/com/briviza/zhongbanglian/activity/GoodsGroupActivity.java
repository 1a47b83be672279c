package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.fragment.GoodsGroupNewFragment;
import com.briviza.zhongbanglian.model.GroupData;
import com.briviza.zhongbanglian.presenter.GoodsGroupPresenter;
import com.briviza.zhongbanglian.view.GoodsGroupTask;

import java.util.List;

import me.pelsatix.android.adapter.TabFragmentAdapter;

/**
 * 商品分类: one tab per goods category, each showing that category's goods page by page. The
 * "_data" extra is the page name of the jump ("_nation", "_local", ...); it picks the category
 * list and goes on to every page.
 */
public class GoodsGroupActivity extends BaseToolBarActivity implements GoodsGroupTask {

    @BindView(R.id.id_tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.id_viewPager)
    ViewPager mViewPager;

    private GoodsGroupPresenter mPresenter;

    private String mPageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_group_view);
        ButterKnife.bind(this);
        setTitle("商品分类");

        mPageName = getIntent().getStringExtra("_data");

        // As in GoodsGroupNewFragment, only "_nation" means the whole-country goods; anything else
        // is local.
        String storeType = TextUtils.equals("_nation", mPageName) ? "whole" : "local";
        mPresenter = new GoodsGroupPresenter(this, this);
        mPresenter.obtainCategoryDataTask(storeType);
    }

    @Override
    public void updateGoodsGroupTask(List<GroupData> dataList) {
        TabFragmentAdapter adapter = new TabFragmentAdapter(this, getSupportFragmentManager());
        for (GroupData data : dataList) {
            adapter.addFragment(data.getName(), GoodsGroupNewFragment.class, buildBundle(data.getId()));
        }
        mViewPager.setAdapter(adapter);

        // Up to three tabs share the width; more tabs scroll.
        if (dataList.size() <= 3) {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // Must follow setAdapter, since the tabs take their titles from the adapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * The page name serves as "_goodsTypeName" too, which GoodsGroupNewFragment compares with
     * "_nation".
     */
    private Bundle buildBundle(int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("_id", categoryId);
        bundle.putString("_pageName", mPageName);
        bundle.putString("_goodsTypeName", mPageName);
        return bundle;
    }
}
