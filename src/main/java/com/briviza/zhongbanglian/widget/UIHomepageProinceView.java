/*
 * Inflates a province list view and fills its RecyclerView from IndexData. The constructor
 * inflates the layout without attaching it to parent, binds mRecyclerView and gives it a vertical
 * LinearLayoutManager. Each later upIndexDataTask call then builds a fresh adapter over the
 * province list and installs it. mProvinceDataList keeps the last list handed to the adapter.
 */
package com.briviza.zhongbanglian.widget;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.briviza.zhongbanglian.adapter.HomepageProinceAdapterOld;
import com.briviza.zhongbanglian.model.IndexData;
import com.briviza.zhongbanglian.model.ProvinceData;

import java.util.List;

import me.pelsatix.android.log.DebugLog;

public class UIHomepageProinceView {

    private Activity mActivity;

    private View mHeaderView;

    @BindView(R.id.id_local_procince_recyclerView)
    RecyclerView mRecyclerView;

    private List<ProvinceData> mProvinceDataList;

    public UIHomepageProinceView(Activity context, ViewGroup parent) {
        this.mActivity = context;

        this.mHeaderView = LayoutInflater.from(context).inflate(R.layout.widget_homeoager_local_procince_item_view, parent, false);

        ButterKnife.bind(this, mHeaderView);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        // setHasFixedSize tells the RecyclerView that its own size does not change with adapter
        // content, so content updates skip relaying out the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * A null indexData is ignored. Otherwise a new adapter with a five-column GridLayoutHelper,
     * holding the data's provinces, replaces any previous one.
     */
    public void upIndexDataTask(IndexData indexData) {
        if (null == indexData) {
            return;
        }
        DebugLog.i("HomepageProinceAdapterOld", indexData.toString());
        HomepageProinceAdapterOld proinceAdapter = new HomepageProinceAdapterOld(mActivity, new GridLayoutHelper(5));

        // The province list reference is passed through as it is, null included. How a null list
        // is handled is up to HomepageProinceAdapterOld.
        mProvinceDataList = indexData.getProvince();
        proinceAdapter.setDataList(mProvinceDataList);
        mRecyclerView.setAdapter(proinceAdapter);
        proinceAdapter.notifyDataSetChanged();
    }

    public View getContainView() {
        return mHeaderView;
    }
}
