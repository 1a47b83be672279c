/*
 * Goods detail page that loads one item through GoodsDetailPresenter and shows it in one
 * RecyclerView, which merges a header detail view, the detail images and the comments, above
 * bottom bars chosen by goods category. onActivityCreated asks for the detail.
 * updateGoodsDetailTask then stores GoodsData, posts it on EventBus, sets up the bars, picks a
 * default spec product and finally requests comment page 1. Clicks go through onClick into
 * add-to-cart, buy-now, points exchange or collect, each of which opens login with
 * GOODS_DETAIL_REQUEST_CODE when no user is logged in. GoodsAttrFragment shares this fragment as
 * its GoodsDetailTask and reports the chosen spec back into mProductData, which the purchase paths
 * then read.
 */
package com.briviza.zhongbanglian.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.briviza.zhongbanglian.adapter.CommentListAdapter;
import com.briviza.zhongbanglian.adapter.GoodsImageAdapter;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.model.CommentData;
import com.briviza.zhongbanglian.model.GoodsAttrData;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.OrderPayData;
import com.briviza.zhongbanglian.model.ProductData;
import com.briviza.zhongbanglian.model.ShopData;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.presenter.GoodsDetailPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.GoodsDetailTask;
import com.briviza.zhongbanglian.widget.UIDetailView;
import com.briviza.zhongbanglian.widget.XEmptyView;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.view.recyclerview.compat.MergeRecyclerAdapter;

/**
 * Description : 商品详情主页 - GoodsDetailFragment
 */
public class GoodsDetailFragment extends BaseFragment implements GoodsDetailTask, XEmptyView.OnLoadDataListener {

    /**
     * Request code passed to every login launch; onActivityResult reacts only to this code.
     */
    private static final int GOODS_DETAIL_REQUEST_CODE = 0;

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.id_bottom_itemView)
    View         mBottomView;
    @BindView(R.id.id_add_cart_textView)
    TextView     mAddCartTextView;
    @BindView(R.id.id_now_buy_textView)
    TextView     mNowBuyTextView;
    @BindView(R.id.id_filler_textView)
    TextView     mFillerTextView;
    @BindView(R.id.id_now_purchase_textView)
    TextView     mNowPurchaseTextView;
    @BindView(R.id.id_goods_collect_textView)
    TextView     mGoodsCollectTextView;
    @BindView(R.id.id_integral_exchange_itemView)
    LinearLayout mExchangeItemView;
    @BindView(R.id.id_integral_exchange_price_textView)
    TextView     mExchangePriceTextView;
    @BindView(R.id.id_integral_coupon_itemView)
    LinearLayout mcouponItemView;
    @BindView(R.id.id_integral_coupon_price_textView)
    TextView     mCouponPriceTextView;

    private int                 mGoodsId;
    private int                 mPageStart = 1;
    private int                 mShopId;
    /**
     * mAddShop and mNowBuy gate the cart and buy buttons. The no-spec paths set them false before
     * a request, and the success, error and login-redirect paths set them true again.
     */
    private boolean             mAddShop = true;
    private boolean             mNowBuy = true;

    /**
     * Owner id of the goods' shop, compared with the logged-in user's uid to block buying from
     * one's own shop.
     */
    private String              mShopkeeperId;

    /**
     * True when the goods' spec detail map is non-empty; this picks the spec-aware branches in
     * every purchase path.
     */
    private boolean             hasSpecList;

    private UIDetailView         mDetailView;
    private GoodsData            mGoodsData;
    private GoodsDetailPresenter mPresenter;
    private GoodsAttrFragment    mAttrFragment;
    /**
     * Selected spec combination, null until a default is found in setGoodsDefaultAttr or the
     * attribute fragment reports a choice.
     */
    private ProductData          mProductData;
    private GoodsImageAdapter    mImageAdapter;
    private CommentListAdapter   mListAdapter;
    private XEmptyView          mEmptyView;
    private GoodsDetailNumFragment mNumFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoodsId = getArguments().getInt("_id");
        DebugLog.i("mGoodsId---", String.valueOf(mGoodsId));
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);

        mAttrFragment = new GoodsAttrFragment();
        mAttrFragment.setGoodsDetailTask(this);
        mListAdapter = new CommentListAdapter(mActivity);
        mImageAdapter = new GoodsImageAdapter(mActivity);
        mPresenter = new GoodsDetailPresenter(mActivity, this);
        mPresenter.setmGoodsId(mGoodsId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty view covers the recycler and shows loading until the detail answer arrives.
        mEmptyView.setTargetView(mRecyclerView);
        mEmptyView.showLoading();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);
        mDetailView = new UIDetailView(mActivity, mRecyclerView);
        mDetailView.setGoodsDetailTask(this);

        // Sections are added in this order: header detail view, detail images, then comments.
        MergeRecyclerAdapter mRecyclerAdapter = new MergeRecyclerAdapter();
        mRecyclerAdapter.addView(mDetailView.getContainerView());
        mRecyclerAdapter.addAdapter(mImageAdapter);
        mRecyclerAdapter.addAdapter(mListAdapter);

        mRecyclerView.setAdapter(mRecyclerAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first request is made here, after onViewCreated, because its callback writes to
        // bound views and to mDetailView.
        mPresenter.obtainGoodsDetailTask();
    }

    @Override
    public void updateGoodsDetailTask(GoodsData mData) {
        // A null result shows the empty state and stops, so no comments are requested and
        // mGoodsData stays null.
        if (mData == null) {
            mEmptyView.showEmpty();
            return;
        }
        mGoodsData = mData;
        // Posts the loaded goods on the default EventBus for any subscriber.
        EventBus.getDefault().post(mGoodsData);
        ShopData mShopData = mGoodsData.getShop();
        mShopId = mShopData.getId();
        mShopkeeperId = mShopData.getShopkeeper_id();
        //是否有属性列表
        Map<String, String> mAttrList = mGoodsData.getSpecDetail();
        hasSpecList = mAttrList != null && mAttrList.size() > 0;

        // 如果是积分兑换商品：隐藏多个按钮，显示积分和余额数据
        boolean pointRadio = "points".equalsIgnoreCase(mGoodsData.getGoods_category());
        mBottomView.setVisibility(pointRadio ? View.GONE : View.VISIBLE);
        mExchangeItemView.setVisibility(pointRadio ? View.VISIBLE : View.GONE);

        // Coupon and inner goods (matched case-sensitively) override the above and hide both other
        // bars; e.g. current_price 9.9 shows "金额：9.9元".
        if("coupon".equals(mGoodsData.getGoods_category())||"inner".equals(mGoodsData.getGoods_category())){
            mcouponItemView.setVisibility(View.VISIBLE);
            mCouponPriceTextView.setText(String.format("金额：%s元", mGoodsData.getCurrent_price()));
            mBottomView.setVisibility(View.GONE);
            mExchangeItemView.setVisibility(View.GONE);
        }else{
            mcouponItemView.setVisibility(View.GONE);
        }

        mEmptyView.showContent();
        mDetailView.updateDetailViewTask(mGoodsData, hasSpecList);
        mGoodsCollectTextView.setSelected(mGoodsData.is_collected());
        mListAdapter.setCommentCount(mGoodsData.getComment_count());
        //如果有选择 属性列表 加载属性页面数据
        if (hasSpecList) {
            // 设置商品默认属性
            setGoodsDefaultAttr(mAttrList);
        }
        //设置商品详情图片
        mImageAdapter.setDataList(mGoodsData.getDetail());
        mImageAdapter.notifyDataSetChanged();

        // When the detail view reports isActionStart, the cart and buy buttons are hidden and the
        // filler and now-purchase buttons are shown instead.
        boolean isStart = mDetailView.isActionStart();
        mAddCartTextView.setVisibility(isStart ? View.GONE : View.VISIBLE);
        mNowBuyTextView.setVisibility(isStart ? View.GONE : View.VISIBLE);
        mFillerTextView.setVisibility(isStart ? View.VISIBLE : View.GONE);
        mNowPurchaseTextView.setVisibility(isStart ? View.VISIBLE : View.GONE);
        mNowPurchaseTextView.setSelected(mDetailView.isActionStart());
        //积分兑换列表中的金额显示
        setIntegralExchangeView(pointRadio);
        //设置商品评论列表数据
        mPresenter.obtainGoodsCommentTask(mPageStart);
    }
    //积分兑换列表中的金额显示
    private void setIntegralExchangeView(boolean isGoods) {
        // Only points goods fill this text; e.g. points_price 100 with current_price 5 gives
        // "合计：100 积分 + 5.00 元", and current_price 0 drops the money part.
        if (isGoods) {
            double costsScore = mGoodsData.getCurrent_price();
            if (costsScore > 0) {
                StringBuffer mStringBuffer = new StringBuffer();
                mStringBuffer.append("合计：");
                mStringBuffer.append("<font color=\"red\">").append(mGoodsData.getPoints_price()).append("</font> ");
                mStringBuffer.append("<small><small>积分 + </small></small>");
                mStringBuffer.append("<font color=\"red\">").append(String.format("%.2f", costsScore)).append("</font> ");
                mStringBuffer.append("<small><small>元</small></small>");
                mExchangePriceTextView.setText(Html.fromHtml(mStringBuffer.toString()));
            } else {
                StringBuffer mStringBuffer = new StringBuffer();
                mStringBuffer.append("合计：");
                mStringBuffer.append("<font color=\"red\">").append(mGoodsData.getPoints_price()).append("</font> ");
                mStringBuffer.append("<small><small>积分</small></small>");
                mExchangePriceTextView.setText(Html.fromHtml(mStringBuffer.toString()));
            }
        }
    }

    /**
     * 设置商品的默认属性
     *
     * @param attrList - 属性列表
     */
    private void setGoodsDefaultAttr(Map<String, String> attrList) {
        // product_list is parsed only when longer than 2 characters, so a two-character value such
        // as "{}" leaves the map null and no default product is chosen.
        Map<String, ProductData> mProductMap = null;
        String readAttr = attrList.get("product_list");
        if (readAttr != null && readAttr.length() > 2) {
            readAttr = attrList.get("product_list");
            mProductMap = JSON.parseObject(readAttr, new TypeReference<Map<String, ProductData>>() {
            });
        }

        String attrData;
        String colorAttr = null, productAttr = null;
        GoodsAttrData mColor = null, mProduct = null;
        // The first entry of spec1_list and of spec2_list become the defaults and are handed to
        // the attribute fragment.
        List<GoodsAttrData> mAttrList = JSON.parseArray(attrList.get("spec1_list"), GoodsAttrData.class);
        if (mAttrList != null && mAttrList.size() > 0) {
            mColor = mAttrList.get(0);
            attrData = mColor.getSpec_value();
            colorAttr = attrData;
            mAttrFragment.setColorAttrData(mColor);
        }
        mAttrList = JSON.parseArray(attrList.get("spec2_list"), GoodsAttrData.class);
        if (mAttrList != null && mAttrList.size() > 0) {
            mProduct = mAttrList.get(0);
            attrData = mProduct.getSpec_value();
            productAttr = attrData;
            mAttrFragment.setProductAttrData(mProduct);
        }
        // A default product needs the product map and both specs; otherwise mProductData keeps its
        // earlier value.
        if (mProductMap == null || mColor == null || mProduct == null) {
            return;
        }
        // The map key joins the two spec ids with "|"; ids 3 and 7 look up "3|7".
        mProductData = mProductMap.get(TextUtils.join("|", new String[]{String.valueOf(mColor.getId()),
                String.valueOf(mProduct.getId())}));
        if (mProductData == null) {
            return;
        }
        // The remark joins both spec values with a space, e.g. "红 L", and the default quantity is
        // 1.
        String color_size = mColor.getSpec_value() + " " + mProduct.getSpec_value();
        mProductData.setRemark(color_size);
        mProductData.setBuyCount(1);
        //选择的属性值
        CharSequence mSelectAttr = mAttrFragment.formatGoodsAttr(mActivity, colorAttr, productAttr,
                mProductData.getBuyCount());
        mDetailView.updateGoodsSelectTextTask(mSelectAttr, mGoodsData.getSecond_text(), mProductData);
    }

    @Override
    public void updateGoodsCommentTask(List<CommentData> mDataList) {
        // Each answer replaces the comment list; this page only ever asks for mPageStart, which
        // stays 1.
        mListAdapter.setDataList(mDataList);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleAddGoodsCartTask() {
        // Without specs, one unit is added with product id 0; with specs, the chosen product and
        // its count are used, or the picker opens if none is chosen.
        if (!hasSpecList) { // 无规格
            mAddShop = false;
            startAddGoodsToCartTask(1, 0);
            DebugLog.i("hasSpecList--->>", String.valueOf(hasSpecList));
        } else { // 有规格
            if (mProductData == null) { // 还未选择规格
                showAttrFragmentTask();
            } else { // 已选择规格，addCart product_id;
                startAddGoodsToCartTask(mProductData.getBuyCount(), mProductData.getId());
            }
        }
    }

    @Override
    public void handleNowBuyGoodsTask() {
        // 1、判断商品库存是否为0，提示信息
        int mCount = hasSpecList ? mProductData != null ? mProductData.getStock() : 0 : mGoodsData.getStock_count();
        if (mCount == 0 && !(hasSpecList && mProductData == null)) {
            Toaster.show(mActivity, "商品库存不足");
            return;
        }
        if (!hasSpecList) { // 无规格
            mNowBuy = false;
            // Without specs, the quantity comes from the detail view's counter.
            int num = mDetailView.getCount();
            DebugLog.i("mDetailView---", String.valueOf(num));
            startAddOrderForGoodsTask(num, 0);
        } else { // 有规格
            if (mProductData == null) { // 还未选择规格
                showAttrFragmentTask();
            } else { // 已选择规格，下单 product_id;
                startAddOrderForGoodsTask(mProductData.getBuyCount(), mProductData.getId());
            }
        }
    }

    private void startAddGoodsToCartTask(int count, int productId) {
        // When no user is logged in, the flag is restored so the button stays usable and login
        // opens; otherwise the presenter sends the cart request.
        if (!ApplicationModule.getInstance().isUserLogin()) {
            mAddShop = true;
            startLoginAction(GOODS_DETAIL_REQUEST_CODE);
        } else {
            mPresenter.addGoodsToShopCartTask(count, productId);
        }
    }

    private void startAddOrderForGoodsTask(int count, int productId) {
        if (!ApplicationModule.getInstance().isUserLogin()) {
            mNowBuy = true;
            startLoginAction(GOODS_DETAIL_REQUEST_CODE);
        } else {
            mPresenter.addOrderForGoodsTask(mGoodsId, count, productId);
        }
    }

    @Override
    public void callBackAddShopCartTask() {
        // A successful add re-enables the cart button and shows the success toast.
        mAddShop = true;
        Toaster.show(mActivity, R.string.string_goods_detail_add_cart_success_text);
    }

    @Override
    public void callBackAddGoodsTask(CharSequence mAttrString, ProductData mProductData) {
        // Selection reported by the attribute fragment; later purchase paths use this product and
        // its buy count.
        this.mProductData = mProductData;
        mDetailView.updateGoodsSelectTextTask(mAttrString, mGoodsData.getSecond_text(), this.mProductData);
    }

    @Override
    public void callBackCollectDataTask(String mResult) {
        // Shows the goods as collected only for the exact result "SUCCESS"; any other value,
        // including null, shows it as not collected.
        boolean success = TextUtils.equals(mResult, "SUCCESS");
        mGoodsCollectTextView.setSelected(success);
    }

    @OnClick({R.id.id_goods_shop_textView, R.id.id_goods_collect_textView, R.id.id_now_purchase_textView,
            R.id.id_add_cart_textView, R.id.id_now_buy_textView, R.id.id_integral_exchange_button,
            R.id.id_shopping_cart_textView,R.id.id_integral_coupon_itemView})
    public void onClick(View view) {
        // Fetched before the switch for the own-shop checks in the cart, buy and exchange cases.
        UserData userData = ApplicationModule.getInstance().getUserData();
        switch (view.getId()) {
            case R.id.id_goods_shop_textView:
                JumpUtils.startShopDetailAction(mActivity, mShopId);
                break;
            case R.id.id_goods_collect_textView:
                handleCollectGoodsTask();
                break;
            case R.id.id_now_purchase_textView:
                // Acts only while isActionStart is true; otherwise it falls through into the
                // coupon case and runs handleNowBuyGoodsTask.
                if (!mDetailView.isActionStart()) {
                    return;
                }
            case R.id.id_integral_coupon_itemView:
                handleNowBuyGoodsTask();
                break;
            case R.id.id_add_cart_textView:
                // Ignored while mAddShop is false, which prevents repeat taps during a no-spec add
                // request.
                if (mAddShop) {
                    if (mShopkeeperId.equals(userData.getUid())) {
                        Toaster.show(mActivity, "对不起，您不能购买自己商铺里的商品！");
                    } else {
                        handleAddGoodsCartTask();
                    }
                }
                break;
            case R.id.id_now_buy_textView:
                if (mNowBuy) {
                    if (mShopkeeperId.equals(userData.getUid())) {
                        Toaster.show(mActivity, "对不起，您不能购买自己商铺里的商品！");
                    } else {
                        handleNowBuyGoodsTask();
                    }
                }
                break;
            // The points exchange applies the own-shop check but, unlike buy-now, is not gated by
            // mNowBuy.
            case R.id.id_integral_exchange_button:
                if (mShopkeeperId.equals(userData.getUid())) {
                    Toaster.show(mActivity, "对不起，您不能购买自己商铺里的商品！");
                } else {
                    handleIntegralExchangeTask(userData);
                }
                break;
            case R.id.id_shopping_cart_textView:
                handleShopCartTask();
                break;
        }
    }

    @Override
    public void showAttrFragmentTask() {
        // Rebuilt with this fragment as its task if missing, then refreshed with the current
        // action state and goods before it is shown as a child fragment.
        if (mAttrFragment == null) {
            mAttrFragment = new GoodsAttrFragment();
            mAttrFragment.setGoodsDetailTask(this);
        }
        mAttrFragment.isActionStart(mDetailView.isActionStart());
        mAttrFragment.setmGoodsData(mGoodsData);
        mAttrFragment.showFragment(getChildFragmentManager());
    }

    private void handleCollectGoodsTask() {
        if (ApplicationModule.getInstance().isUserLogin()) {
            mPresenter.handleCollectGoodsTask();
        } else {
            startLoginAction(GOODS_DETAIL_REQUEST_CODE);
        }
    }

    private void handleShopCartTask() {
        if (ApplicationModule.getInstance().isUserLogin()) {
            JumpUtils.startShopCartAction(mActivity);
        } else {
            startLoginAction(GOODS_DETAIL_REQUEST_CODE);
        }
    }

    private void handleIntegralExchangeTask(UserData mData) {
        if (ApplicationModule.getInstance().isUserLogin()) {
            // For logged-in users this mirrors the buy-now branches without the stock check;
            // startAddOrderForGoodsTask checks login again.
            if (!hasSpecList) {
                startAddOrderForGoodsTask(mDetailView.getCount(), 0);
            } else if (mProductData == null) {
                // 还未选择规格
                showAttrFragmentTask();
            } else {
                // 已选择规格，下单 product_id;
                startAddOrderForGoodsTask(mProductData.getBuyCount(), mProductData.getId());
            }
        } else {
            //跳转登录页
            startLoginAction(GOODS_DETAIL_REQUEST_CODE);
        }
    }

    @Override
    public void callBackAddOrderTask(OrderPayData mPayData) {
        // After the order is created, buy-now is re-enabled, the order page opens and this detail
        // page is closed.
        mNowBuy = true;
        JumpUtils.startAddOrderAction(mActivity, mPayData);
        //关闭当前详情页
        mActivity.onBackPressed();
    }

    @Override
    public void onLoadData(View view, int status) {
        // 重新加载数据
        if (status == 1 || status == 3) {
            // Only status values 1 and 3 reload the goods detail; the comments reload through
            // updateGoodsDetailTask.
            mEmptyView.showLoading();
            mPresenter.obtainGoodsDetailTask();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any presenter error swaps the recycler for the error view, whose retry reaches
        // onLoadData.
        mEmptyView.showError();
    }

    @Override
    public void callBackError() {
        // A failed cart or order request re-enables both buttons.
        mNowBuy = true;
        mAddShop = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the image adapter and cancels the detail view's timer when the fragment is
        // destroyed.
        mImageAdapter.clearAll();
        mDetailView.cancelTime();
        System.gc();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login returning with this request code only refreshes the presenter's user
        // data; the tapped action is not repeated.
        if (resultCode == Activity.RESULT_OK && requestCode == GOODS_DETAIL_REQUEST_CODE) {
            mPresenter.updateUserData(ApplicationModule.getInstance().getUserData());
        }
    }

    /**
     * Returns null until a non-null detail has arrived.
     */
    public GoodsData getGoodsData() {
        return mGoodsData;
    }
}
