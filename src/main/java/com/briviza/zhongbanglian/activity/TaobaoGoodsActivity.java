/*
 * A goods-list screen whose pages are fragments in a ViewPager with a TabLayout above it; the
 * "_type" extra picks the tab set and the colours of the search bar and status bar. Each tab gets
 * a TaobaoGoodsFragment whose arguments come from buildBundle, so the flags isSearch and
 * isAllSearch must be set before initTabLayout rebuilds the adapter. A search, a tab tap and the
 * two filter buttons each change those flags and then call initTabLayout, which creates all
 * fragments again. The presenter is created in onCreate and reports back through the
 * TaobaoGoodsTask callbacks.
 */
package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseActivity;
import com.briviza.zhongbanglian.fragment.TaobaoGoodsFragment;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.LunboUrlData;
import com.briviza.zhongbanglian.presenter.TaobaoGoodsPresenter;
import com.briviza.zhongbanglian.util.FuncTextUtils;
import com.briviza.zhongbanglian.view.TaobaoGoodsTask;

import java.lang.reflect.Field;
import java.util.List;

import me.pelsatix.android.adapter.TabFragmentAdapter;

public class TaobaoGoodsActivity extends BaseActivity implements TaobaoGoodsTask {

    @BindView(R.id.id_store_tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.id_store_viewPager)
    ViewPager mViewPager;

    @BindView(R.id.id_search_editText)
    EditText mEditText;

    @BindView(R.id.id_linearlayout_Store_search)
    LinearLayout mSearchLinearLayout;

    @BindView(R.id.id_button_store_coupongoods)
    Button mButtoncoupongoods;

    @BindView(R.id.id_button_store_allgoods)
    Button mButtonallgoods;

    @BindView(R.id.id_goods_class)
    LinearLayout mClassLinearlayout;

    /**
     * Each title string goes through FuncTextUtils.SplitStr2Array, and only column 0 of each
     * resulting row is used, as both the tab title and the fragment's data.
     */
    private String mTabTitleText = "全部,001|女装,002|母婴,003|化妆品,004|居家日用,005|鞋品,006|美食,007|文娱车品,008|数码家电,009|男装,010|内衣,011|箱包,012|配饰,013|户外运动,014|家装家纺,015|";
    private String mJDTabTitleText = "全部,000|服饰鞋帽,001|礼品箱包,002|电脑办公,003|母婴,004|钟表首饰,005|汽车用品,006|家装建材,007|美妆护理,008|家居日用,009|数码家电,010|文娱,011|运动户外,013|食品酒水,014|其他,012|";
    /**
     * Used in place of mTabTitleText when isAllSearch is true and the type is not "jd", giving the
     * single tab shown after the all-goods button.
     */
    private String mUpTabTitleText = "2018,001|";
    private TabFragmentAdapter mListAdapter;
    private TabFragmentAdapter mUpListAdapter;
    private String mType;
    private String mActivityType;
    private TaobaoGoodsPresenter mPresenter;
    private int mPage = 0; //判断当前分页数
    private boolean isSearch = false;   //是否显示搜索结果
    private String mSeach; //接收搜索内容
    /**
     * Public and also sent to each fragment as "_allsearch"; it picks between the two non-"jd" tab
     * sets.
     */
    public boolean isAllSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taobao_goods_list);
        // Binding must come first, because every later step here reads the bound views.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mType = intent.getStringExtra("_type");
        // Read from the same "_type" extra as mType, and passed to fragments under the "_token"
        // key.
        mActivityType = intent.getStringExtra("_type");

        if (TextUtils.equals("jd", mType)) {
            mClassLinearlayout.setVisibility(View.GONE);
        } else {
            mClassLinearlayout.setVisibility(View.VISIBLE);
        }

        // mType must already be set, because both the colours and the tab set depend on it.
        initSearchLayoutBackground();
        mPresenter = new TaobaoGoodsPresenter(this, this);
        mPresenter.obtionLunboTask(mType);
        initTabLayout();

        mViewPager.setCurrentItem(0, false);
        initUpTabLayout();
    }

    /**
     * Builds a new adapter with one TaobaoGoodsFragment per title row, then uses reflection to
     * replace each tab view's click listener. As a result, tapping a tab rebuilds every fragment
     * with fresh arguments instead of only switching pages.
     */
    public void initTabLayout() {
        mListAdapter = new TabFragmentAdapter(TaobaoGoodsActivity.this, getSupportFragmentManager());
        mViewPager.removeAllViews();

        final String[][] array;
        if (TextUtils.equals(mType, "jd")) {
            array = FuncTextUtils.SplitStr2Array(mJDTabTitleText);
        } else {
            if (isAllSearch == false) {
                array = FuncTextUtils.SplitStr2Array(mTabTitleText);
            } else {
                array = FuncTextUtils.SplitStr2Array(mUpTabTitleText);
            }
        }

        // Each fragment's arguments are taken when it is added, so the search state in effect at
        // this moment is what every tab receives.
        for (int i = 0; i < array.length; i++) {
            mListAdapter.addFragment(array[i][0], TaobaoGoodsFragment.class, buildBundle(array[i][0]));
        }

        mViewPager.setAdapter(mListAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            //获取TabLayout中的每一个Tab,得到Class对象
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // A null tab or tab view ends the whole loop, which leaves the remaining tabs with the
            // default TabLayout click behaviour.
            if (tab == null) {
                return;
            }
            Class tableLayout = tab.getClass();
            try {
                //获取每一个Tab中的View属性
                Field _view = tableLayout.getDeclaredField("mView");
                _view.setAccessible(true);
                //得到TabView对象,通过ViewGroup可以获取到View
                final View tabView = (View) _view.get(tab);
                if (tabView == null) {
                    return;
                }
                tabView.setTag(i);
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isSearch = false;
                        int pos = (int) v.getTag();
                        initTabLayout();
                        mViewPager.setCurrentItem(pos, false);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initUpTabLayout() {
        UpTabLayoutButtonColor(mButtoncoupongoods);
    }

    /**
     * Resets both filter buttons to black1, then colours the given button for the current type.
     * For a type other than "tbk" or "tm", color stays 0, a fully transparent ARGB value.
     */
    public void UpTabLayoutButtonColor(Button button) {
        mButtoncoupongoods.setTextColor(ContextCompat.getColor(TaobaoGoodsActivity.this, R.color.color_black1));
        mButtonallgoods.setTextColor(ContextCompat.getColor(TaobaoGoodsActivity.this, R.color.color_black1));
        mButtoncoupongoods.setEnabled(true);
        mButtonallgoods.setEnabled(true);
        int color = 0;
        if (TextUtils.equals(mType, "tbk")) {
            color = ContextCompat.getColor(TaobaoGoodsActivity.this, R.color.color_location_orange);
        } else if (TextUtils.equals(mType, "tm")) {
            color = ContextCompat.getColor(TaobaoGoodsActivity.this, R.color.color_red3);
        }
        button.setTextColor(color);
    }

    public void initSearchLayoutBackground() {
        // colorPrimary is the status bar colour for any type other than "tbk" or "tm"; in that
        // case the search bar background is also left unchanged.
        int color = getResources().getColor(R.color.colorPrimary);
        if (TextUtils.equals(mType, "tbk")) {
            mSearchLinearLayout.setBackgroundColor(ContextCompat.getColor(TaobaoGoodsActivity.this, R.color.color_location_orange));
            color = ContextCompat.getColor(TaobaoGoodsActivity.this, R.color.color_location_orange);
        } else if (TextUtils.equals(mType, "tm")) {
            mSearchLinearLayout.setBackgroundColor(ContextCompat.getColor(TaobaoGoodsActivity.this, R.color.color_red3));
            color = ContextCompat.getColor(TaobaoGoodsActivity.this, R.color.color_red3);
        }
        //版本兼容性处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(color);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    private Bundle buildBundle(String s) {
        Bundle args = new Bundle();
        // Checks the live EditText rather than mSeach, so if the field has been cleared since the
        // search, each tab falls back to its own title even when isSearch is true.
        if (isSearch && !TextUtils.isEmpty(mEditText.getText().toString().trim())) {
            args.putString("_data", mSeach);
        } else {
            args.putString("_data", s);
        }
        args.putString("_type", mType);
        args.putString("_token",mActivityType);
        args.putBoolean("_boolean", isSearch);
        args.putBoolean("_allsearch", isAllSearch);
        return args;
    }

    @OnClick({R.id.id_back_imageView, R.id.id_search_button, R.id.id_button_store_coupongoods,
              R.id.id_button_store_allgoods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back_imageView:
                onBackPressed();
                break;
            case R.id.id_search_button:
                // Blank or whitespace-only input returns early and leaves the current tabs and
                // flags unchanged.
                mSeach = mEditText.getText().toString().trim();
                if (TextUtils.isEmpty(mSeach)) {
                    return;
                }
                isSearch = true;
                // In search mode, every tab's fragment gets mSeach as "_data"; the pager then
                // jumps to the first tab.
                initTabLayout();
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.id_button_store_coupongoods:
                UpTabLayoutButtonColor(mButtoncoupongoods);
                isAllSearch = false;
                showtablayout();
                break;
            case R.id.id_button_store_allgoods:
                UpTabLayoutButtonColor(mButtonallgoods);
                isAllSearch = true;
                hidetablayout();
                break;
        }
    }

    @Override
    public void obtionGoodsTask(List<GoodsData> list, boolean isLoadFinished) {
        // Only logs the list at error level; nothing from it is shown on this screen.
        Log.e("obtionGoodsTask", list.toString());
    }

    @Override
    public void obtionPicture(List<LunboUrlData> list) {
        Log.e("obtionGoodsTask", list.toString());
    }

    /**
     * Hides the tab strip, clears search mode and rebuilds the tabs with the all-goods set. The
     * final call moves to page 0 without animation on the new adapter.
     */
    public void hidetablayout() {
        mTabLayout.setVisibility(View.GONE);
        mViewPager.setCurrentItem(0);
        isAllSearch = true;
        isSearch = false;
        initTabLayout();
        mViewPager.setCurrentItem(0, false);
    }

    /**
     * Reverses hidetablayout: shows the tab strip and rebuilds the categorised tabs, with search
     * mode cleared.
     */
    public void showtablayout() {
        mTabLayout.setVisibility(View.VISIBLE);
        mViewPager.setCurrentItem(0);
        isAllSearch = false;
        isSearch = false;
        initTabLayout();
        mViewPager.setCurrentItem(0, false);
    }

}
