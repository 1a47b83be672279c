/*
 * Shows seller orders as tabs, one per status code in the comma-separated "_type" extra, and opens
 * on the tab whose code equals the "_data" extra. Each tab holds a StoreProcessInfoemationFragment
 * that receives its status code in a bundle. BusinessCentrePresenter is asked for per-status
 * counts on create and again on every page change. categoryListTask then relabels each tab with
 * its name and count, using a separate format for the selected tab.
 */
package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Html;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.fragment.StoreProcessInfoemationFragment;
import com.briviza.zhongbanglian.model.BusinessCalSaleData;
import com.briviza.zhongbanglian.presenter.BusinessCentrePresenter;
import com.briviza.zhongbanglian.view.BusinessCentreTask;

import java.util.Arrays;
import java.util.List;

import me.pelsatix.android.adapter.TabFragmentAdapter;

import org.json.JSONObject;

public class StoreProcessInfoemationActivity extends BaseToolBarActivity implements
    BusinessCentreTask {

  @BindView(R.id.id_store_tabLayout)
  TabLayout mTabLayout;

  @BindView(R.id.id_store_viewPager)
  ViewPager mViewPager;

  private TabFragmentAdapter mListAdapter;
  private String[] type;
  private List<String> list;
  private int mTabSize;
  private BusinessCentrePresenter mPresenter;
  private String typeName;
  private String typeBundle;
  /**
   * Index of the tab to open first; it stays 0 when no code matches "_data".
   */
  private int itemNum;
  private String orderType;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store_process_infoemation);
    ButterKnife.bind(this);
    mPresenter = new BusinessCentrePresenter(this, this);
    Intent intent = this.getIntent();
    orderType = intent.getStringExtra("_data");
    // Splitting on commas, "wait_send,send_out,complete" gives three codes, hence three tabs in
    // fixed mode.
    type = intent.getStringExtra("_type").split(",");
    list = Arrays.asList(type);
    mTabSize = list.size();
    if (list.size() > 0) {
      initTabLayout();
    }

    // The counts are requested once at start-up; categoryListTask only touches indexes below
    // mTabSize.
    mPresenter.obtainSellerCategoryList();

  }

  private void initTabLayout() {
    mListAdapter = new TabFragmentAdapter(this, getSupportFragmentManager());
    for (int i = 0; i < mTabSize; i++) {
      String type = list.get(i);
      // If several codes equal "_data", the last one wins.
      if (orderType.equals(type)) {
        itemNum = i;
      }
      // Each known status code maps to a label string, and the same code goes into the fragment's
      // bundle under "_data".
      if ("wait_send".equals(type)) {
        typeName = getString(R.string.string_business_centre_wait_sends_text);
        typeBundle = "wait_send";
      } else if ("send_out".equals(type)) {
        typeName = getString(R.string.string_business_centre_sends_out_text);
        typeBundle = "send_out";
      } else if ("wait_refund".equals(type)) {
        typeName = getString(R.string.string_business_centre_wait_refund_text);
        typeBundle = "wait_refund";
      } else if ("wait_evaluate".equals(type)) {
        typeName = getString(R.string.string_business_centre_wait_evaluate_text);
        typeBundle = "wait_evaluate";
      } else if ("payment".equals(type)) {
        typeName = getString(R.string.string_business_centre_payment_text);
        typeBundle = "payment";
      } else if ("shop_pay".equals(type)) {
        typeName = getString(R.string.string_business_centre_shop_pay_text);
        typeBundle = "shop_pay";
      } else if ("complete".equals(type)) {
        typeName = getString(R.string.string_business_centre_complete_text);
        typeBundle = "complete";
      }
      mListAdapter
          .addFragment(typeName,
              StoreProcessInfoemationFragment.class, buildBundle(typeBundle));

    }
    mViewPager.setAdapter(mListAdapter);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // Counts are re-requested on every page selection, so the rebuilt labels move the
        // selected-tab format to the new tab.
        mPresenter.obtainSellerCategoryList();
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }
    });

    // Tab不超过3个时固定并填满宽度，否则可横向滚动
    if (mTabSize <= 3) {
      mTabLayout.setTabMode(TabLayout.MODE_FIXED);
      mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    } else {
      mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    // setupWithViewPager creates the tabs from the adapter's titles, so it must follow setAdapter;
    // categoryListTask's getTabAt relies on these tabs.
    mTabLayout.setupWithViewPager(mViewPager);
    //自动显示当前选中的Tab
    mViewPager.setCurrentItem(itemNum, false);
  }

  private Bundle buildBundle(String params) {
    Bundle data = new Bundle();
    data.putString("_data", params);
    return data;
  }

  @Override
  public void categoryListTask(String jsonCount, String jsonName) {
    try {
      // Both JSON objects are keyed by status code. Bad JSON or a missing key throws, the
      // exception is caught and printed, and tabs already relabeled keep their new text while the
      // rest are left unchanged.
      JSONObject mCount = new JSONObject(jsonCount);
      JSONObject mName = new JSONObject(jsonName);
      for (int i = 0; i < mTabSize; i++) {
        int num = mCount.getInt(list.get(i));
        String name = mName.getString(list.get(i));
        // The selected tab uses the num_select format and every other tab uses num; both are
        // formatted with the count.
        if (mTabLayout.getTabAt(i).isSelected() != true) {
          mTabLayout.getTabAt(i)
              .setText(Html.fromHtml(name + getString(R.string.string_store_process_infoemation_num, num)));
        } else {
          mTabLayout.getTabAt(i)
              .setText(Html.fromHtml(name + getString(R.string.string_store_process_infoemation_num_select, num)));
        }
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public void callbackCalSaleTask(BusinessCalSaleData calSaleData) {

  }
}
