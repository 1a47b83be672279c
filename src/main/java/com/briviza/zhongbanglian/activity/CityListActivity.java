/*
 * Shows a city picker as a list with sticky letter headers, a divider between rows and a letter
 * side bar. The presenter is asked for the regions once, in onCreate, and answers through
 * updateCityListTask with the rows and a map from each section letter to the position where that
 * section starts. Tapping a letter uses that map to scroll the list. Picking a city posts it on
 * the default EventBus and then leaves the screen.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.CityListAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.CityData;
import com.briviza.zhongbanglian.presenter.CityListPresenter;
import com.briviza.zhongbanglian.view.CityListTask;
import com.briviza.zhongbanglian.widget.SlideBar;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CityListActivity extends BaseToolBarActivity implements CityListTask,
        SlideBar.OnLetterChangedListener {

    @BindView(R.id.id_slideBar)
    SlideBar mSlideBar;
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    private CityListPresenter mPresenter;
    private CityListAdapter   mListAdapter;
    /**
     * Section letter to adapter position of its first row; stays null until the first
     * updateCityListTask, which is why onLetterChanged checks it.
     */
    private ArrayMap<String, Integer> mSectionList;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);

        mSlideBar.setOnLetterChangedListener(this);

        mListAdapter = new CityListAdapter(this, this);
        mRecyclerView.setAdapter(mListAdapter);
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mListAdapter);
        // The sticky header decoration keeps its header views between draws, so a full data change
        // must drop them or headers would show letters from the old list; only onChanged is
        // overridden, so narrower item notifications do not reset them.
        mListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        mRecyclerView.addItemDecoration(headersDecor);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, manager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);

        // The presenter is built and started last so the adapter and decorations already exist
        // when its result arrives.
        mPresenter = new CityListPresenter(this, this);
        mPresenter.obtainRegionListTask();
    }

    /**
     * Replaces both the section map and the rows in one step, keeping the positions in the map in
     * line with the rows just set on the adapter.
     */
    @Override public void updateCityListTask(ArrayMap<String, Integer> sectionList,
                                             List<CityData> dataList) {
        mSectionList = sectionList;
        mListAdapter.setDataList(dataList);
        mListAdapter.notifyDataSetChanged();
    }

    @Override public void callBackClickItemTask(CityData data) {
        // The city is posted before onBackPressed, so subscribers get it before this screen goes
        // away.
        EventBus.getDefault().post(data);

        onBackPressed();
    }

    /**
     * Letters with no entry in the map do nothing; for example, if the map holds "B" mapped to 12,
     * tapping B brings row 12 into view.
     */
    @Override public void onLetterChanged(String letter) {
        if (mSectionList != null && mSectionList.containsKey(letter)) {
            mRecyclerView.scrollToPosition(mSectionList.get(letter));
        }
    }
}
