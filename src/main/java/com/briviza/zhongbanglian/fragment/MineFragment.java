/*
 * Builds the "mine" tab: a list that does not refresh, whose first row is a user header, followed
 * by settings entries parsed from XML. Setup is spread over the lifecycle. onCreate makes the
 * settings adapter, onCreateView binds views and marks the fragment prepared, and onViewCreated
 * configures the list and creates the presenter. onActivityCreated then requests user data, builds
 * the header and installs a merged adapter. Each resume rebuilds the settings and header, and
 * becoming visible refreshes the header again.
 */
package com.briviza.zhongbanglian.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.SettingListAdapter;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.model.SettingData;
import com.briviza.zhongbanglian.presenter.MainViewPresenter;
import com.briviza.zhongbanglian.util.ParseXml;
import com.briviza.zhongbanglian.view.MainViewTask;
import com.briviza.zhongbanglian.widget.UIMineHeaderView;

import java.util.List;

import me.pelsatix.android.view.recyclerview.compat.MergeRecyclerAdapter;

public class MineFragment extends BaseFragment implements MainViewTask {
    /**
     * Set once the views are bound, so setUserVisibleHint skips header updates that arrive before
     * onCreateView.
     */
    private boolean isPrepared;
    private UIMineHeaderView mHeaderView;
    private MainViewPresenter mPresenter;
    private SettingListAdapter mListAdapter;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    public MineFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mListAdapter = new SettingListAdapter(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        ButterKnife.bind(this, view);
        this.isPrepared = true;

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull-to-refresh is turned off, so the layout's refresh wrapper stays in place but does
        // nothing.
        mRefreshLayout.setEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                mActivity, linearLayoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(
                mActivity, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);

        // The presenter must exist before onActivityCreated and onResume, which both call it.
        mPresenter = new MainViewPresenter(mActivity, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.obtainUserDataTask();

        mHeaderView = new UIMineHeaderView(mActivity, mRecyclerView);

        // The order of adding sets the row order: the header view becomes the first row and the
        // settings entries follow it.
        MergeRecyclerAdapter mergeAdapter = new MergeRecyclerAdapter();
        mergeAdapter.addView(mHeaderView.getContainView());
        mergeAdapter.addAdapter(mListAdapter);
        mRecyclerView.setAdapter(mergeAdapter);

        // onResume runs after this, so on first display the settings XML is parsed and the adapter
        // filled twice.
        updateSettingList();
    }

    private void updateSettingList() {
        // The role "Seller" picks the merchant settings XML; any other role, including null, takes
        // the ordinary-user list because the constant is on the left of equals.
        if ("Seller".equals(ApplicationModule.getInstance().getUserData().getRole())) {
            // 商户
            List<SettingData> settingDataList = ParseXml.parseSetting(mActivity, R.xml.mine_business_setting);
            mListAdapter.setDataList(settingDataList);
        } else {
            // 普通用户
            List<SettingData> settingDataList = ParseXml.parseSetting(mActivity, R.xml.mine_setting);
            // 获取版本号信息加入到设置中
            settingDataList.get(settingDataList.size() - 2).setTitle(
                    String.format("当前版本: %1$s", getVersionName()));
            // Just before this, the second-to-last parsed entry has its title replaced with the
            // version text from getVersionName, so the ordinary settings XML needs at least two
            // entries or get throws.
            mListAdapter.setDataList(settingDataList);
        }
        mListAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only a logged-in user's cached data is handed to the presenter and reloaded; the
        // settings list and header are refreshed in either case.
        if (ApplicationModule.getInstance().isUserLogin()) {
            // 如果已经登录则更新用户数据
            mPresenter.updateUserData(ApplicationModule.getInstance().getUserData());
            mPresenter.obtainUserDataTask();
        }
        updateSettingList();
        mHeaderView.updateUserDataView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the header each time the tab becomes visible, but only after onCreateView has
        // run.
        if (isVisibleToUser && isPrepared) {
            mHeaderView.updateUserDataView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 获取当前应用程序的版本名
     */
    public String getVersionName() {
        // 包管理器信息
        PackageManager pm;
        PackageInfo packageInfo;
        Context context = getActivity();// 获取context对象
        String versionName = "";// 当前应用的版本名称

        pm = context.getApplicationContext().getPackageManager();// 获取包管理器
        // Flag 0 requests only basic package info; if the package name is not found, the stack
        // trace is printed and the empty default is returned.
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);// 获取packageInfo
            versionName = packageInfo.versionName;// 获取版本信息
            Log.d("TAG", "当前版本名称：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
