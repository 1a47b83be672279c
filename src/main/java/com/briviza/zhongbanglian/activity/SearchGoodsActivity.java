/*
 * Shows a paged list of goods search results, or of nearby shops when the extras mark the search
 * as a class search. Tabs sort by default, sales or price, and an icon toggles between one and two
 * columns. initView reads the query, ids and mode from the intent extras. Each refresh or
 * scroll-to-end then calls sendRequest, which picks a GoodsListPresenter call from those fields.
 * Replies come back through the GoodsViewTask update methods, which replace the list while
 * isRefresh is set and append otherwise. A query typed in the title bar travels as a goodsUpdate
 * EventBus event to onEventMainThread, which restarts paging.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.adapter.GoodsCommonAdapter;
import com.briviza.zhongbanglian.adapter.HotBusinessNewAdapter;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseActivity;
import com.briviza.zhongbanglian.dialog.WaitDialog;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.ImageCovers;
import com.briviza.zhongbanglian.model.NearBusinessData;
import com.briviza.zhongbanglian.model.StoreData;
import com.briviza.zhongbanglian.presenter.GoodsListPresenter;
import com.briviza.zhongbanglian.view.GoodsViewTask;
import com.briviza.zhongbanglian.widget.CustomRadioButton;
import com.briviza.zhongbanglian.widget.UITitleView;
import com.briviza.zhongbanglian.widget.XEmptyView;
import com.briviza.zhongbanglian.widget.sticknavlayout.StickyNavLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.Utils;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

public class SearchGoodsActivity extends BaseActivity implements UITitleView.OnButtonClickListener, XEmptyView.OnLoadDataListener,
        OnLoadMoreListener, GoodsViewTask {
    @BindView(R.id.id_title_itemView)
    UITitleView mTitleView;
    @BindView(R.id.id_search_goods_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_tab_radioGroup)
    RadioGroup mTabRadioGroup;
    @BindView(R.id.id_all_radioButton)
    RadioButton mRadioButton;
    @BindView(R.id.id_mode_imageView)
    ImageView mModeImageView;
    @BindView(R.id.id_price_radioButton)
    CustomRadioButton mPriceRadioButton;
    @BindView(R.id.id_store_goods_sort_tab_view)
    LinearLayout mSortTabView;
    @BindView(R.id.id_search_goods_stickyNavLayout)
    StickyNavLayout mStickyNavLayout;
    @BindView(R.id.id_taoke_search_goods_recyclerView)
    RecyclerView mTaokeRecyclerView;
    private GridLayoutHelper mLayoutHelper;
    /**
     * mWhole and mLocal are the "1"/"0" region flags sent with every goods search. changeTitleBar
     * sets them from mPageName.
     */
    private String mPageName, mWhole, mLocal;
    private String mQuery, mOrderBy;
    private String mGoodsTypeName;
    /**
     * mCityId stays 0 unless the application module holds a city id. mCid and mShopId are both
     * read from the same "_id" extra.
     */
    private int mCityId = 0, mCid;
    /**
     * The page index starts at 1. onRefresh resets it, and loadMoreData raises it by one before
     * each request.
     */
    private int mPageStart = 1;
    /**
     * This is 1 after a tab tap and 0 after a retry from the empty view. When it is 1, onRefresh
     * shows the wait dialog even if no content is shown yet.
     */
    private int mRefreshType;
    /**
     * Tells the next reply to replace the list instead of appending. The first reply to arrive
     * clears it.
     */
    private boolean isRefresh;
    /**
     * True while the last reply said more pages remain. hasNext returns it to the scroll listener.
     */
    private boolean isLoadMore;
    private String mSearchClass;
    private XEmptyView mEmptyView;
    private WaitDialog mWaitDialog;
    /**
     * True when mPageName is "taoke". In that case the separate taoke list is shown in place of
     * the sticky layout.
     */
    private boolean isTaoKeGoods = false;
    private GoodsCommonAdapter mAdapter;
    private GoodsListPresenter mPresenter;
    private int mShopId, mGoodsType;
    private HotBusinessNewAdapter mShopAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        // Views must be bound before initView, which reads and changes them.
        ButterKnife.bind(this);

        // Registering here lets onEventMainThread receive goodsUpdate events, including the ones
        // this activity posts from onSearchClicked. onDestroy unregisters.
        EventBus.getDefault().register(this);

        mPresenter = new GoodsListPresenter(this, this);
        //  初始化控件
        initView();

        // Must run after initView, because it reads mSearchClass and isTaoKeGoods, which initView
        // sets.
        initRecyclerView();
        // Must come before onRefresh so that the first request carries mWhole and mLocal.
        changeTitleBar();
        mEmptyView.showLoading();
        if (Build.VERSION.SDK_INT < 19)
            mPriceRadioButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable), null, null, null);
        // Loads the first page. mRefreshType is 0 here, so the wait dialog appears only if content
        // is already showing.
        onRefresh();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        // getExtras returns null when the intent has no extras, so this screen must be started
        // with them.
        Bundle bundle = getIntent().getExtras();
        // "_type" is written as 2 before it is read below, so mGoodsType comes back as 2 whatever
        // the caller passed.
        bundle.putInt("_type", 2);

        if (ApplicationModule.getInstance().getmCityID() != 0) {
            mCityId = ApplicationModule.getInstance().getmCityID();
        }
        mCid = bundle.getInt("_id");
        mShopId = bundle.getInt("_id");
        mQuery = bundle.getString("_data");
        mGoodsType = bundle.getInt("_type", 1);
        mPageName = bundle.getString("_pageName");
        mGoodsTypeName = bundle.getString("_goodsTypeName");
        // Defaults to "nu" when absent. Only the value "searchClass" changes behavior, switching
        // the screen to the nearby-shop list.
        mSearchClass = bundle.getString("_goodsTypeClass", "nu");

        mOrderBy = "";
        // For the normal type the all tab keeps its layout label. Any other type name replaces
        // that label.
        if (!"goods_type_normal".equals(mGoodsTypeName)) {
            mRadioButton.setText(mGoodsTypeName);
        }
        // The empty view wraps mRecyclerView and calls back onLoadData when a retry is needed.
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        mEmptyView.setTargetView(mRecyclerView);

        mRefreshType = 0;
        mWaitDialog = new WaitDialog(this);
        mTitleView.updateContentEditText(bundle.getString("_data"));

        // 切换标题栏样式
        if (mPageName.equalsIgnoreCase("taoke")) {
            isTaoKeGoods = true;
            mStickyNavLayout.setVisibility(View.GONE);
            mTaokeRecyclerView.setVisibility(View.VISIBLE);
            mTitleView.hintScanQrCodeView();
            mTitleView.hideShoppingCartBtn();
            // 显示搜索按钮
            mTitleView.showSearchButton();
            mTitleView.setButtonClickListener(this);
        } else {
            isTaoKeGoods = false;
            mStickyNavLayout.setVisibility(View.VISIBLE);
            mTaokeRecyclerView.setVisibility(View.GONE);
            // 显示输入内容
            mTitleView.performContentEditText();
        }
    }

    private void initRecyclerView() {
        // Starts with one span. toggleShowMode switches this same helper between 1 and 2 spans,
        // and the goods adapter shares it.
        mLayoutHelper = new GridLayoutHelper(1);
        mAdapter = new GoodsCommonAdapter(this, mLayoutHelper);

        mShopAdapter = new HotBusinessNewAdapter(this);

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Caches up to 10 recycled holders of view type 0.
        viewPool.setMaxRecycledViews(0, 10);

        // For goods searches, mAdapter is wrapped in a DelegateAdapter on whichever list is
        // visible. For class searches, the shop adapter goes directly on mRecyclerView, so
        // mAdapter is not shown there.
        if (!TextUtils.equals("searchClass", mSearchClass)) {
            DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
            delegateAdapter.addAdapter(mAdapter);

            if (isTaoKeGoods) {
                mTaokeRecyclerView.setLayoutManager(virtualLayoutManager);
                // The scroll listener reports to this activity as its OnLoadMoreListener, calling
                // loadMoreData and hasNext.
                mTaokeRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));
                mTaokeRecyclerView.setRecycledViewPool(viewPool);
                mTaokeRecyclerView.setAdapter(delegateAdapter);
            } else {
                mRecyclerView.setLayoutManager(virtualLayoutManager);
                mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));
                mRecyclerView.setRecycledViewPool(viewPool);
                mRecyclerView.setAdapter(delegateAdapter);
            }
        } else {
            mRecyclerView.setLayoutManager(virtualLayoutManager);
            mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));
            mRecyclerView.setRecycledViewPool(viewPool);
            mRecyclerView.setAdapter(mShopAdapter);
        }
        // Starts with the all tab checked, which matches the empty mOrderBy set in initView.
        mTabRadioGroup.check(R.id.id_all_radioButton);
    }

    /**
     * Derives the two region flags from mPageName. "_nation" gives whole 1 and local 0, "_local"
     * gives the reverse, and any other name gives 0 and 0.
     */
    private void changeTitleBar() {
        // 全球,本地
        if ("_nation".equals(mPageName)) {
            mWhole = "1";
            mLocal = "0";
        } else if ("_local".equals(mPageName)) {
            mWhole = "0";
            mLocal = "1";
        } else {
            mWhole = "0";
            mLocal = "0";
        }
    }

    @Override
    public void onSearchClicked() {
        // Only the taoke mode sets this activity as the title view's button listener. The query is
        // posted as an event instead of refreshing directly, and onEventMainThread picks it up.
        Utils.hideSoftInputFromWindow(getCurrentFocus());
        String query = mTitleView.getTextContent().toString();
        EventBus.getDefault().post(new EventData("goodsUpdate", query));
    }

    @OnClick({R.id.id_all_radioButton, R.id.id_price_radioButton, R.id.id_mode_imageView, R.id.id_sell_radioButton})
    public void onClick(View view) {
        // This is set before the class-search check, so even an ignored tap makes the next
        // onRefresh show the wait dialog.
        mRefreshType = 1;
        // In class-search mode, every tap on these controls returns here without changing the
        // order or the layout.
        if (TextUtils.equals("searchClass", mSearchClass)) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_all_radioButton:
                mOrderBy = "";
                onRefresh();
                break;
            case R.id.id_price_radioButton:
                switchPriceOrderTask(view);
                break;
            case R.id.id_sell_radioButton:
                mOrderBy = "sales";
                onRefresh();
                break;
            // The mode icon only lays out the current list again; it sends no request.
            case R.id.id_mode_imageView:
                toggleShowMode();
                break;
        }
    }

    /**
     * 切换排序显示形式
     */
    private void switchPriceOrderTask(View v) {
        // The selected flag alternates with each tap. An unselected button becomes selected and
        // sorts by "price_desc" with the down arrow. A selected one is cleared and sorts by
        // "price_asc" with the up arrow. So the first tap sorts in descending order.
        if (v.isSelected()) {
            v.setSelected(false);
            mOrderBy = "price_asc";
            mPriceRadioButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.bg_price_sort_up), null, null, null);
            onRefresh();
        } else {
            v.setSelected(true);
            mOrderBy = "price_desc";
            mPriceRadioButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.bg_price_sort_down), null, null, null);
            onRefresh();
        }
    }

    /**
     * 切换显示模型
     */
    private void toggleShowMode() {
        // Selected means two columns. A tap while selected returns to one column and image level
        // 1; otherwise it switches to two columns and level 2. notifyItemRangeChanged over all
        // items makes every row rebind under the new span count.
        if (mModeImageView.isSelected()) {
            mModeImageView.setImageLevel(1);
            mModeImageView.setSelected(false);
            mLayoutHelper.setSpanCount(1);
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
        } else {
            mModeImageView.setImageLevel(2);
            mModeImageView.setSelected(true);
            mLayoutHelper.setSpanCount(2);
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
        }
    }

    /**
     * EvenBus事件Handler
     */
    public void onEventMainThread(EventData event) {
        // EventBus calls this on the main thread for each posted EventData. Only goodsUpdate is
        // handled: it replaces the query and reloads from page 1.
        if (TextUtils.equals(event.getKey(), "goodsUpdate")) {
            mQuery = event.getValue().toString();
            onRefresh();
        }
    }

    /**
     * Restarts paging by setting page 1 and isRefresh, so that the reply replaces the list. The
     * wait dialog shows when content is already visible or after a tab tap. On the first load or a
     * retry, the empty view's loading state is shown instead.
     */
    public void onRefresh() {
        mPageStart = 1;
        isRefresh = true;
        sendRequest();

        if (mEmptyView.isShowContentView() || mRefreshType == 1) {
            mWaitDialog.show();
        }
    }

    /**
     * Chooses the request from the mode fields. Taoke pages query by mCid and mQuery without
     * ordering. mGoodsType 1 lists a shop's goods by mShopId. mGoodsType 2 runs a goods search
     * with the region flags or, in class-search mode, loads nearby shops for mCityId. Any other
     * mGoodsType sends nothing.
     */
    private void sendRequest() {
        if (mPageName.equalsIgnoreCase("taoke")) {
            mPresenter.obtainTaoKeGoodsTask(mCid, mQuery, mPageStart);
        } else {
            if (mGoodsType == 1) {
                mPresenter.obtainGoodsForShopTask(mShopId, mQuery, mOrderBy, mPageStart);
            } else if (mGoodsType == 2) {
                if (!TextUtils.equals(mSearchClass, "searchClass")) {
                    mPresenter.obtainSearchGoodsTask(mCid, mQuery, mOrderBy, mPageStart, mWhole, mLocal);
                } else {
                    mPresenter.localIndexNearDataV11(mCityId, mPageStart, mCid);
                }

            }
        }
    }

    @Override
    public void loadMoreData() {
        // Advances the page without setting isRefresh, so the reply is appended to the list.
        mPageStart++;
        sendRequest();
    }

    @Override
    public boolean hasNext(int i) {
        // The page number passed in is ignored. The answer depends only on the isLastPage value of
        // the last reply.
        return isLoadMore;
    }

    @Override
    public void updateStoreDataTask(StoreData data, boolean isLastPage) {
        // A null StoreData is dropped, which leaves the wait dialog and the empty view as they
        // were.
        if (data != null) {
            updateGoodsListTask(data.getList(), isLastPage);
        }
    }

    @Override
    public void updateGoodsListTask(List<GoodsData> goodsDataList, boolean isLastPage) {
        mWaitDialog.dismiss();
        // A last-page reply makes hasNext return false, which stops further loadMoreData calls.
        isLoadMore = !isLastPage;
        // A refresh replaces the list and clears the flag, so later pages append.
        if (isRefresh) {
            isRefresh = false;
            mAdapter.setDataList(goodsDataList);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addDataList(goodsDataList);
            mAdapter.notifyDataSetChanged();
        }

        // This is checked after the merge, so an empty later page still leaves the earlier items
        // showing as content.
        if (mAdapter.isEmpty()) {
            mEmptyView.showEmpty("\u6ca1\u6709\u641c\u5230\u76f8\u5173\u5546\u54c1");
        } else {
            mEmptyView.showContent();
        }
    }

    @Override
    public void updateTaoKeGoodsListTask(JSONObject goodsData, boolean isLastPage) {
        mWaitDialog.dismiss();
        isLoadMore = !isLastPage;
        // Converts the raw response first. From here it follows the same replace-or-append and
        // empty-state steps as updateGoodsListTask.
        List<GoodsData> goodsDataList = parseTaoKeDataToGoodsData(goodsData);
        if (isRefresh) {
            isRefresh = false;
            mAdapter.setDataList(goodsDataList);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addDataList(goodsDataList);
            mAdapter.notifyDataSetChanged();
        }

        if (mAdapter.isEmpty()) {
            mEmptyView.showEmpty("\u6ca1\u6709\u641c\u5230\u76f8\u5173\u5546\u54c1");
        } else {
            mEmptyView.showContent();
        }
    }

    @Override
    public void updateNearBusinessDataTask(NearBusinessData nearBusinessData, boolean isLastPage) {
        mWaitDialog.dismiss();
        isLoadMore = !isLastPage;
        if (isRefresh) {
            isRefresh = false;
            // Writes to mShopAdapter, which is attached only in class-search mode, the only mode
            // that requests nearby data.
            mShopAdapter.setDataList(nearBusinessData.getList());
            mShopAdapter.notifyDataSetChanged();
        } else {
            mShopAdapter.addDataList(nearBusinessData.getList());
            mShopAdapter.notifyDataSetChanged();
        }
        if (mShopAdapter.isEmpty()) {
            mEmptyView.showEmpty("\u6ca1\u6709\u76f8\u5173\u5546\u54c1");
        } else {
            mEmptyView.showContent();
        }
    }

    private List<GoodsData> parseTaoKeDataToGoodsData(JSONObject taoKeData) {
        List<GoodsData> goodsDataList = new ArrayList<>();
        // Each entry of the "n_tbk_item" array becomes one GoodsData, kept in array order.
        JSONArray itemJsonArray = taoKeData.getJSONArray("n_tbk_item");
        int itemArraySize = itemJsonArray.size();
        for (int i = 0; i < itemArraySize; i++) {
            JSONObject taoKeJson = itemJsonArray.getJSONObject(i);
            GoodsData goods = new GoodsData();
            goods.setNum_iid(taoKeJson.getString("num_iid"));
            goods.setShop_id(taoKeJson.getString("seller_id"));
            goods.setShop_name(taoKeJson.getString("nick"));

            String picUrl = taoKeJson.getString("pict_url");
            goods.setCover(picUrl);
            goods.setTitle(taoKeJson.getString("title"));

            goods.setPrice(taoKeJson.getString("zk_final_price"));
            goods.setOriginal_price(taoKeJson.getFloat("reserve_price"));
            goods.setSold_count(taoKeJson.getInteger("volume"));
            goods.setCity(taoKeJson.getString("provcity"));

            List<ImageCovers> coversList = new ArrayList<>();
            // When "small_images" is present, each URL in its "string" array becomes one cover;
            // for example, three URLs give three covers. Without it, the single pict_url becomes
            // the only cover.
            if (taoKeJson.containsKey("small_images")) {
                JSONArray smallImagesArray = taoKeJson.getJSONObject("small_images").getJSONArray("string");

                int count = smallImagesArray.size();
                for (int j = 0; j < count; j++) {
                    ImageCovers image = new ImageCovers();
                    image.setImage_url(smallImagesArray.getString(j));
                    coversList.add(image);
                }
            } else {
                ImageCovers image = new ImageCovers();
                image.setImage_url(picUrl);
                coversList.add(image);
            }
            goods.setCovers(coversList);
            // These fixed values mark every converted item as taoKe, without free shipping and
            // with points "0".
            goods.setService_type("taoKe");
            goods.setIs_free_shipping(false);
            goods.setPoints("0");
            goodsDataList.add(goods);
        }
        return goodsDataList;
    }

    @Override
    public void onLoadData(View view, int state) {
        // Only states 1 and 3 trigger a reload. It shows the loading view and resets mRefreshType,
        // so onRefresh skips the wait dialog unless content is showing.
        if (state == 1 || state == 3) {
            mEmptyView.showLoading();
            mRefreshType = 0;
            onRefresh();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Dismisses the dialog and shows the error view. The empty view's callback, onLoadData,
        // can then reload.
        super.onError(e);
        mWaitDialog.dismiss();
        mEmptyView.showError();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super, so no event reaches the activity while it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
