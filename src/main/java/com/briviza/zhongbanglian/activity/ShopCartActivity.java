/*
 * Shows the user's shopping cart as a sectioned list and handles editing, selection, deletion,
 * spec changes, quantities and checkout. Loads and updates are requested from ShopCartPresenter,
 * which is built with this activity as its AddShopCartTask; the overridden task methods such as
 * updateShopCartListTask are where results are handled. Selection changes lead to
 * callBackGoodsSelectTask, which recomputes the count and totals in the bottom bar. A spec change
 * spans three calls: handlePickGoodsAttrTask stores the row, updateGoodsAttrDataTask opens
 * GoodsAttrFragment, and callBackAddGoodsTask writes the chosen spec back. The activity is
 * registered on the default EventBus from onCreate to onDestroy and reloads the cart on a
 * userUpdate event.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONArray;
import com.briviza.zhongbanglian.adapter.CartListAdapter;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.fragment.GoodsAttrFragment;
import com.briviza.zhongbanglian.model.CartGoodsData;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.OrderPayData;
import com.briviza.zhongbanglian.model.ProductData;
import com.briviza.zhongbanglian.model.SectionData;
import com.briviza.zhongbanglian.model.ShopCartData;
import com.briviza.zhongbanglian.presenter.ShopCartPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.AddShopCartTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.pelsatix.android.util.Toaster;

public class ShopCartActivity extends BaseToolBarActivity
    implements AddShopCartTask, XEmptyView.OnLoadDataListener {

  @BindView(R.id.id_waitPay_textView)
  TextView mWaitPayTextView;
  @BindView(R.id.id_total_price_textView)
  TextView mTotalPriceTextView;
  @BindView(R.id.id_transport_fee_textView)
  TextView mTransportFeeTextView;
  @BindView(R.id.id_checkall_checkbox)
  CheckBox mCheckAllCheckbox;
  @BindView(R.id.id_total_fee_itemView)
  LinearLayout mTotalFeeItemView;
  @BindView(R.id.id_delete_textView)
  TextView mDeleteGoodsTextView;
  @BindView(R.id.id_recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.id_bottom_itemView)
  LinearLayout mBottomView;
  /**
   * isEdit switches the bottom bar and adapter between checkout mode and delete mode. isVisible
   * decides whether the edit menu item is shown, and is true only after a non-empty cart load.
   */
  private boolean isEdit;
  private boolean isVisible;

  private XEmptyView mEmptyView;
  private CartListAdapter mListAdapter;
  private ShopCartPresenter mPresenter;
  private GoodsAttrFragment mAttrFragment;
  /**
   * The cart item and list position whose spec is being changed. They are set in
   * handlePickGoodsAttrTask, and updateGoodsAttrDataTask and callBackAddGoodsTask rely on that
   * having happened first.
   */
  private CartGoodsData mCartGoodsData;
  private int mCurrentPosition;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shop_cart);
    // This registration is paired with the unregister in onDestroy; onEventMainThread only
    // receives events between the two.
    EventBus.getDefault().register(this);
    ButterKnife.bind(this);

    // The empty view starts in its loading state and calls back onLoadData when it asks for a
    // reload.
    mEmptyView = new XEmptyView();
    mEmptyView.setCallback(this);
    mEmptyView.setTargetView(mRecyclerView);
    mEmptyView.showLoading();

    final LinearLayoutManager manager = new LinearLayoutManager(this);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(manager);

    final DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
        manager.getOrientation());
    itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable));
    mRecyclerView.addItemDecoration(itemDecoration);

    mListAdapter = new CartListAdapter(this, this);
    // Every row starts checked, so the first non-empty load totals the whole cart through the
    // isAllChecked branch in updateShopCartListTask.
    mListAdapter.setAllChecked(true);
    mRecyclerView.setAdapter(mListAdapter);

    // Zero placeholders fill the bottom bar until callBackGoodsSelectTask supplies real figures.
    mWaitPayTextView.setText(getString(R.string.string_shop_cart_waitPay_text, 0));
    mTotalPriceTextView.setText(getString(R.string.string_shop_cart_total_price_text, 0.0));
    mTransportFeeTextView.setText(getString(R.string.string_shop_cart_transport_fee_text, 0.0));

    mPresenter = new ShopCartPresenter(this, this);
    mPresenter.obtainShopCartDataTask();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_shopcart, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // The edit item is hidden unless the cart has data, and its title switches between edit and
    // complete with isEdit. Each supportInvalidateOptionsMenu call elsewhere reruns this method.
    final MenuItem menuView = menu.findItem(R.id.id_menu_edit);
    menuView.setVisible(isVisible);
    menuView.setTitle(!isEdit ? R.string.string_common_edit_text : R.string.string_common_complete_text);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    if (id == R.id.id_menu_edit) {
      switchActionMenuTask();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * In edit mode the pay button is removed from the layout, the totals area is only made invisible
   * so it keeps its space, and the delete button appears.
   */
  private void showPreviousOrNext(boolean edit) {
    if (!edit) {
      mWaitPayTextView.setVisibility(View.VISIBLE);
      mTotalFeeItemView.setVisibility(View.VISIBLE);
      mDeleteGoodsTextView.setVisibility(View.GONE);
    } else {
      mWaitPayTextView.setVisibility(View.GONE);
      mTotalFeeItemView.setVisibility(View.INVISIBLE);
      mDeleteGoodsTextView.setVisibility(View.VISIBLE);
    }
  }


  private void switchActionMenuTask() {
    // XOR with true flips the flag. The adapter is then told the new mode and fully redrawn, so
    // every row switches at once.
    isEdit ^= true;
    showPreviousOrNext(isEdit);
    supportInvalidateOptionsMenu();
    mListAdapter.setIsEditMode(isEdit);
    mListAdapter.notifyDataSetChanged();
  }

  @Override
  public void updateShopCartListTask(List<ShopCartData> dataList) {
    // A null or empty list counts as an empty cart: the adapter is cleared, the bottom bar is
    // hidden and the edit menu item is removed.
    if (dataList != null && dataList.size() > 0) {
      parseContentTask(dataList);

      isVisible = true;
      mBottomView.setVisibility(View.VISIBLE);
      supportInvalidateOptionsMenu();

      // Totals are refreshed here only when every row is checked; otherwise the bottom bar keeps
      // its earlier text until callBackGoodsSelectTask runs again.
      if (mListAdapter.isAllChecked()) {
        callBackGoodsSelectTask(mListAdapter.getCheckGoodsList());
      }
    } else {
      isVisible = false;
      mListAdapter.clearAll();
      mListAdapter.notifyDataSetChanged();
      mBottomView.setVisibility(View.INVISIBLE);
      supportInvalidateOptionsMenu();
    }

    // This check runs after both branches, so the empty or content state matches the adapter's
    // final contents.
    if (mListAdapter.isEmpty()) {
      mEmptyView.showEmpty("购物车是空的，快去添加吧");
    } else {
      mEmptyView.showContent();
    }
  }

  /**
   * Flattens the shops into one list: a title row for each shop, followed by a value row for each
   * of its items. Each item is also linked back to its shop. For example, shops with two and one
   * items give title, value, value, title, value.
   */
  private void parseContentTask(List<ShopCartData> dataList) {
    final List<SectionData> sectionDataList = new ArrayList<>();
    for (ShopCartData itemData : dataList) {
      final List<CartGoodsData> goodsDataList = itemData.getList();

      sectionDataList.add(new SectionData("title", itemData));
      for (CartGoodsData cartGoodsData : goodsDataList) {
        cartGoodsData.setShopData(itemData);
        sectionDataList.add(new SectionData("value", cartGoodsData));
      }
    }
    mListAdapter.setDataList(sectionDataList);
    mListAdapter.notifyDataSetChanged();
  }

  @Override
  public void callBackGoodsSelectTask(List<CartGoodsData> dataList) {
    // Each item's transport fee is added to both the fee total and the price total, and its string
    // price is parsed and multiplied by its quantity. Example: an item at price "10.5", num 2, fee
    // 5 and an item at "3", num 1, fee 0 give a fee of 5 and a total of 5 + 21 + 0 + 3 = 29.
    float transportFee = 0f;
    float totalPrice = 0f;
    for (CartGoodsData goodsData : dataList) {
      transportFee += goodsData.getTransport_fee();
      totalPrice = totalPrice + goodsData.getTransport_fee()
          + Float.parseFloat(goodsData.getPrice()) * goodsData.getNum();
    }

    mWaitPayTextView
        .setText(getString(R.string.string_shop_cart_waitPay_text, dataList.size()));
    mTotalPriceTextView.setText(getString(R.string.string_shop_cart_total_price_text, totalPrice));
    mTransportFeeTextView
        .setText(getString(R.string.string_shop_cart_transport_fee_text, transportFee));

    // The select-all box is set from the adapter's isAllSelect after every recalculation.
    mCheckAllCheckbox.setChecked(mListAdapter.isAllSelect());
  }

  @Override
  public void callBackDeleteGoodsTask() {
    // After a delete, the whole cart is reloaded from the presenter instead of rows being removed
    // locally.
    mPresenter.obtainShopCartDataTask();
  }

  @Override
  public void handlePickGoodsAttrTask(int position, CartGoodsData cartGoodsData) {
    mCurrentPosition = position;
    mCartGoodsData = cartGoodsData;
    mPresenter.obtainGoodsAttrDataTask(cartGoodsData.getGoods_id());
  }

  @Override
  public void updateGoodsAttrDataTask(Map<String, String> specDetail) {
    // A null or empty spec map opens nothing. Otherwise the picker's GoodsData is built from the
    // stored cart item's cover and product id.
    if (specDetail != null && specDetail.size() > 0) {
      GoodsData goodsData = new GoodsData();
      goodsData.setSpecDetail(specDetail);
      goodsData.setCover(mCartGoodsData.getCover());
      goodsData.setProductId(mCartGoodsData.getProduct_id());
      showAttrFragmentTask(goodsData);
    }
  }

  @Override
  public void callBackAddGoodsTask(final ProductData productData) {
    // The row is updated in the list straight away, and then the presenter is asked to switch this
    // cart line to the chosen product id.
    mCartGoodsData.setSpec(productData.getRemark());
    mListAdapter.notifyItemChanged(mCurrentPosition);

    mPresenter.updateGoodsProductTask(mCartGoodsData.getId(), productData.getId());
  }

  @Override
  public void handleGoodsNumForCart(int cart_id, int number) {
    mPresenter.setGoodsNumForCartTask(cart_id, number);
  }

  @Override
  public void callBackOrderPayTask(OrderPayData payData) {
    JumpUtils.startAddOrderAction(this, payData);
  }

  @OnClick({R.id.id_delete_textView, R.id.id_waitPay_textView})
  public void onButtonClickView(View v) {
    final int id = v.getId();
    switch (id) {
      case R.id.id_delete_textView: {
        deleteGoodsForShopCartTask();
        break;
      }
      case R.id.id_waitPay_textView: {
        startOrderPayTask();
        break;
      }
      default:
        break;
    }
  }

  private void startOrderPayTask() {
    final List<CartGoodsData> dataList = mListAdapter.getCheckGoodsList();
    // Returning on an empty selection also keeps deleteCharAt below from running on an empty
    // builder.
    if (dataList.isEmpty()) {
      Toaster.show(this, R.string.string_shop_cart_empty_hint_text);
      return;
    }

    // Ids are joined with dashes: each one is prefixed with "-", and the first character is then
    // dropped. So ids 12 and 15 give "12-15".
    final StringBuilder builder = new StringBuilder();
    for (CartGoodsData goodsData : dataList) {
      builder.append("-");
      builder.append(goodsData.getId());
    }
    builder.deleteCharAt(0);

    mPresenter.addOrderForCartTask(builder.toString());
  }

  @OnClick(R.id.id_checkall_checkbox)
  public void startCheckAllTask(CheckBox checkBoxView) {
    // Applies the box's new state to every row, redraws the list, then recomputes the totals from
    // the resulting checked list.
    mListAdapter.setAllChecked(checkBoxView.isChecked());
    mListAdapter.notifyDataSetChanged();
    callBackGoodsSelectTask(mListAdapter.getCheckGoodsList());
  }

  private void deleteGoodsForShopCartTask() {
    // The checked item ids are sent as a JSON array string, for example [12,15]; with nothing
    // checked this is an empty array.
    final JSONArray jsonArray = new JSONArray();
    for (CartGoodsData goodsData : mListAdapter.getCheckGoodsList()) {
      jsonArray.add(goodsData.getId());
    }
    mPresenter.deleteGoodsForCartTask(jsonArray.toString());
  }

  public void showAttrFragmentTask(GoodsData goodsData) {
    // A new fragment is created on each call and given this activity as its AddShopCartTask,
    // alongside the goods data built from the stored cart item.
    mAttrFragment = new GoodsAttrFragment();
    mAttrFragment.setAddShopCartTask(this);
    mAttrFragment.setmGoodsData(goodsData);
    mAttrFragment.showFragment(getSupportFragmentManager());
  }

  @Override
  public void onLoadData(View v, int type) {
    // Types 1 and 3 both show loading and request the cart again; any other type is ignored.
    switch (type) {
      case 1:
      case 3: {
        mEmptyView.showLoading();
        mPresenter.obtainShopCartDataTask();
        break;
      }
      default:
        break;
    }
  }

  /**
   * A userUpdate event passes the current user data to the presenter before the reload is
   * requested; other keys are ignored.
   */
  public void onEventMainThread(EventData eventData) {
    final String key = eventData.getKey();
    switch (key) {
      case "userUpdate": {
        mPresenter.updateUserData(ApplicationModule.getInstance().getUserData());
        mPresenter.obtainShopCartDataTask();
        break;
      }
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Unregistering here ends event delivery to this activity before it is torn down.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
