/*
 * Shows one shop's header details and a paged goods list for the shop id passed in the launching
 * intent, with sort tabs, a one- or two-column toggle, an expandable brief and a popup menu for
 * sharing and collecting. StorePresenter, GoodsListPresenter and ShareDatePresenter answer through
 * the view callbacks implemented here: updateStoreDataTask fills the header, updateGoodsListTask
 * fills the list, and callBackCollectShopTask, updateShareDataTask and onError follow user
 * actions. onRefresh, loadMoreData and updateGoodsListTask share the paging state mPageStart,
 * isRefresh and isLoadMore, so a refresh goes back to page 1 and replaces the list while later
 * pages are appended. Actions that need a login open the login screen with
 * STORE_LIST_REQUEST_CODE, and onActivityResult hands the new user data to the store and goods
 * presenters.
 */
package com.briviza.zhongbanglian.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.briviza.zhongbanglian.adapter.GoodsCommonAdapter;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.baidunavi.LocationDemoActivity;
import com.briviza.zhongbanglian.base.BaseActivity;
import com.briviza.zhongbanglian.dialog.UpdateDialog;
import com.briviza.zhongbanglian.dialog.WaitDialog;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.NearBusinessData;
import com.briviza.zhongbanglian.model.ShareData;
import com.briviza.zhongbanglian.model.ShopData;
import com.briviza.zhongbanglian.model.StoreData;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.presenter.GoodsListPresenter;
import com.briviza.zhongbanglian.presenter.ShareDatePresenter;
import com.briviza.zhongbanglian.presenter.StorePresenter;
import com.briviza.zhongbanglian.share.UmengShare;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.util.MobileUtils;
import com.briviza.zhongbanglian.view.GoodsViewTask;
import com.briviza.zhongbanglian.view.ShareDataTask;
import com.briviza.zhongbanglian.view.StoreViewTask;
import com.briviza.zhongbanglian.widget.UITitleView;
import com.briviza.zhongbanglian.widget.XEmptyView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.utils.SocializeUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.util.Utils;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

/**
 * 店铺商品列表展示
 */
public class StoreListActivity extends BaseActivity implements StoreViewTask, UITitleView.OnButtonClickListener, OnLoadMoreListener, GoodsViewTask, XEmptyView.OnLoadDataListener, UITitleView.OnExtendMenuClickListener, ShareDataTask {

    /**
     * The login screens are started with this code and onActivityResult checks it. The permission
     * code shares the value but arrives through a different callback.
     */
    private static final int STORE_LIST_REQUEST_CODE = 0x01;
    /**
     * Only used with requestPermissions in callPhoneTask and checked in onRequestPermissionsResult
     * before the call dialog is shown.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x01;
    @BindView(R.id.id_title_itemView)
    UITitleView mTitleView;
    @BindView(R.id.id_store_imageView)
    ImageView mBriefImageView;
    @BindView(R.id.id_store_textView)
    TextView mBriefTextView;
    @BindView(R.id.id_shop_title_textView)
    TextView mShopTitleTextView;
    @BindView(R.id.id_shop_goods_count_textView)
    TextView mShopGoodsCountTextView;
    @BindView(R.id.id_shop_sold_count_textView)
    TextView mShopSoldCountTextView;
    @BindView(R.id.id_shop_phone_count_textView)
    ImageView mShopPhoneCountTextView;
    @BindView(R.id.id_shop_score_textView)
    TextView mShopScoreTextView;
    @BindView(R.id.id_shop_adress_count_imageView)
    ImageView mAddressImageView;
    @BindView(R.id.id_shop_icon_imageView)
    ImageView mCoverImageView;
    @BindView(R.id.id_shop_adress_count_textView)
    TextView mShopAdressCountTextView;
    @BindView(R.id.id_shop_time_count_textView)
    TextView mShopTimeCountTextView;
    @BindView(R.id.id_price_radioButton)
    RadioButton mPraiceRadioButton;
    @BindView(R.id.id_mode_imageView)
    ImageView mModeImageView;
    @BindView(R.id.id_goods_recylerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_tab_radioGroup)
    RadioGroup mTabRadioGroup;
    @BindView(R.id.id_receive_cash_textView)
    TextView mReceiveCashTextView;
    @BindView(R.id.id_collect_textView)
    TextView mCollectTextView;
    @BindView(R.id.id_store_info_chat_qq_image)
    ImageView mChatQQImage;
    @BindView(R.id.id_store_integral_multiple_tv)
    TextView mIntegralMultipleTv;
    @BindView(R.id.id_customer_discount_layout)
    LinearLayout mIntegralMultiplell;
    @BindView(R.id.id_shop_sold_zhe_textView)
    ImageView mZheImageView;
    /**
     * Read from the "_id" extra, which defaults to 0 when missing, and sent with every goods
     * request and with the share request.
     */
    private int mShopId;
    private StorePresenter mPresenter;
    /**
     * isRefresh tells updateGoodsListTask to replace the list rather than append to it; isLoadMore
     * is the inverse of the last page's lastPage flag.
     */
    private boolean isRefresh, isLoadMore;
    private XEmptyView mEmptyView;
    /**
     * Set to 0 for the first load and for empty-view retries, which show the empty view's own
     * loading state, and to 1 for tab clicks, which always show the wait dialog.
     */
    private int mRefreshType;
    private GoodsCommonAdapter mAdapter;
    /**
     * One-based page number: onRefresh resets it to 1 and loadMoreData advances it.
     */
    private int mPageStart = 1;
    private String mQuery;
    /**
     * Stays null until updateStoreDataTask runs; onMenu checks for this before opening the popup.
     */
    private ShopData mShopData;
    private PopupWindow mExtendMenu;
    /**
     * Handed to the share helper; onResume closes it. List loading uses mWaitDialog instead.
     */
    private WaitDialog mDialog;
    private ShareAction mShareAction;
    private ShareDatePresenter mShareDatePresenter;
    private String mPhoneNum;
    private WaitDialog mWaitDialog;
    private GoodsListPresenter mGoodsListPresenter;
    /**
     * Sort key sent with each goods request: "", "sales", "price_asc" or "price_desc" once a tab
     * is clicked, and null before that.
     */
    private String mOrderBy;
    /**
     * Shared with mAdapter, so changing its span count in toggleShowMode changes the grid the
     * adapter lays out.
     */
    private GridLayoutHelper mLayoutHelper;
    private String mStoreQQNumber;
    private String mShopPostion;
    private String mShopTittle;
    private String mShopAddress;
    /**
     * Only screenW is used, to scale the popup size and its offset from a 720-pixel-wide design.
     */
    private int screenH;
    private int screenW;


    private TextView mCollectText;
    private ImageView mCollectIcon;
    private String mDiscount;
    boolean isExpand;//是否是展开状态,默认没展开
    /**
     * Start height and height change of the brief animation, read on each frame by the Animation
     * built in zheDie.
     */
    private int startValue;
    private int deltaValue;
    private int durationMillis=350;//动画时间
    /**
     * Number of lines the brief shows when collapsed.
     */
    private int maxDescripLine =3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The "_id" extra is read as an int, so any other type falls back to 0.
        mShopId = intent.getIntExtra("_id", 0);
        Bundle extras = intent.getExtras();
        // mQuery seeds the search text used by every goods request until a search replaces it.
        mQuery = extras.getString("_data");
        mTitleView.hideShoppingCartBtn();
        mTitleView.showExtendMenuBtn();
        mTitleView.setButtonClickListener(this);
        mTitleView.setOnExtendMenuClickListener(this);
        mTitleView.performContentEditText();

        mPresenter = new StorePresenter(this, this);
        mPresenter.setmShopId(mShopId);
        // First StorePresenter request, with an empty sort key and page 1.
        mPresenter.obtainGoodsForShopTask(mQuery, "", 1);

        mGoodsListPresenter = new GoodsListPresenter(this, this);
        mShareDatePresenter = new ShareDatePresenter(this, this);
        mDialog = new WaitDialog(this);
        mDialog.setMessage("请稍等...");

        // Must run before initExtendMenuPopupWindow, which divides 720 by screenW.
        getScreenPixels();
        initRecyclerView();
        initExtendMenuPopupWindow();

        mWaitDialog = new WaitDialog(this);
        // mWaitDialog and mEmptyView must exist before onRefresh, which reads isShowContentView
        // and may show the dialog.
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        mEmptyView.setTargetView(mRecyclerView);
        mEmptyView.showLoading();
        // With type 0 and the loading view showing, onRefresh skips the wait dialog so only one
        // loading indicator appears.
        mRefreshType = 0;
        onRefresh();

    }

    private void initRecyclerView() {
        // Starts with one column; toggleShowMode switches between 1 and 2 on this same helper.
        mLayoutHelper = new GridLayoutHelper(1);
        mAdapter = new GoodsCommonAdapter(this, mLayoutHelper);

        // 布局
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // This activity is passed as the OnLoadMoreListener, so scrolling reaches loadMoreData and
        // hasNext.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));// 加载更多监听
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        mRecyclerView.setRecycledViewPool(viewPool);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        delegateAdapter.addAdapter(mAdapter);
        mRecyclerView.setAdapter(delegateAdapter);
        // RadioGroup.check does not fire the @OnClick handler, so no second refresh starts here.
        mTabRadioGroup.check(R.id.id_all_radioButton);

        // Only below API 19, as tested by buildVersion, does the price button get a left drawable
        // here.
        if (buildVersion()) {
            Drawable drawable = getResources().getDrawable(R.drawable.ll_divider_list_drawable);
            mPraiceRadioButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable), null, null, null);
        }
    }

    private void initExtendMenuPopupWindow() {
        LinearLayout layout = (LinearLayout) this.getLayoutInflater().inflate(
                R.layout.popupwindow_store_extend_menu_view, null);
        // 以 720 像素宽的设计稿为基准进行缩放
        float rate = 720.0F / screenW;
        int w = (int) (260 / rate);
        int h = (int) (160 / rate);
        // Created focusable, so it takes input while shown.
        mExtendMenu = new PopupWindow(layout, w, h, true);
        mExtendMenu.setFocusable(true);
        mExtendMenu.setAnimationStyle(R.style.PopupAnimation);

        Drawable drawable = getResources().getDrawable(R.drawable.store_extend_menu_bg);
        mExtendMenu.setBackgroundDrawable(drawable);

        // The collect icon and label are kept as fields so updateStoreDataTask and
        // callBackCollectShopTask can show the collected state.
        mCollectIcon = (ImageView) layout.findViewById(R.id.ic_store_collect);
        mCollectText = (TextView) layout.findViewById(R.id.id_store_collect_text);

        RelativeLayout shareButton = (RelativeLayout) layout.findViewById(R.id.id_store_extend_share_btn);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExtendMenu.dismiss();
                // The share data comes back through updateShareDataTask.
                mShareDatePresenter.obtainShareDataTask("shop", mShopId + "");
            }
        });

        RelativeLayout collectButton = (RelativeLayout) layout.findViewById(R.id.id_store_extend_collect_btn);
        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExtendMenu.dismiss();
                // Same rule as startCollectClickTask: without a login, the login screen opens
                // instead and its result returns to onActivityResult.
                if (ApplicationModule.getInstance().isUserLogin()) {
                    mPresenter.handleCollectShopTask();
                } else {
                    JumpUtils.startLoginAction(StoreListActivity.this, STORE_LIST_REQUEST_CODE);
                }

            }
        });
    }

    private void getScreenPixels() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;
        screenH = dm.heightPixels;
    }

    @Override
    public void updateStoreDataTask(StoreData data) {
        // A null result leaves the header as it was and mShopData unchanged.
        if (data == null) {
            return;
        }

        mShopData = data.getShop();
        mShopTitleTextView.setText(mShopData.getTitle());

        // Kept for callPhoneTask and the call dialog.
        mPhoneNum = mShopData.getService_phone();

        // mDiscount is only assigned when the shop has an offline discount; otherwise it keeps its
        // earlier value, null at first, which is passed on by startReceiveCashTask.
        if (mShopData.getIs_offonline_discount()){
            mZheImageView.setVisibility(View.VISIBLE);
            mDiscount = mShopData.getOffonline_discount_info().getDiscount();
        }else{
            mZheImageView.setVisibility(View.GONE);
        }

        mShopScoreTextView.setText(this.getString(R.string.string_goods_detail_goods_sold_count_text, "0"));
        mShopGoodsCountTextView.setText(this.getString(R.string.string_goods_detail_goods_count_text, mShopData.getGoods_count()));
        mShopSoldCountTextView.setText(this.getString(R.string.string_goods_detail_goods_sold_count_text, mShopData.getThis_month_sold_count()));
        mShopAdressCountTextView.setText(mShopData.getAddress());
        mShopTimeCountTextView.setText("服务时间：" + mShopData.getService_time());
        mStoreQQNumber = mShopData.getQq();
        // An empty or missing QQ number is stored as "" with a gray icon; startCallQQClickTask
        // then returns without opening a chat.
        if (mStoreQQNumber == null || mStoreQQNumber.isEmpty()){
            mStoreQQNumber = "";
            mChatQQImage.setImageResource(R.drawable.ic_qq_gray);
        }else{
            mChatQQImage.setImageResource(R.drawable.ic_qq);
        }
        // The QQ button is hidden for local shops.
        mChatQQImage.setVisibility(mShopData.is_local() ? View.GONE : View.VISIBLE);


        String platformPercent = mShopData.getPlatformPercent();
        // An empty percentage is shown as "0" and its row is hidden.
        if (platformPercent == null || platformPercent.length() == 0){
            platformPercent = "0";
            mIntegralMultiplell.setVisibility(View.GONE);
        }else{
            mIntegralMultiplell.setVisibility(View.VISIBLE);
        }


        mIntegralMultipleTv.setText(platformPercent);

        // This only makes the receive-cash button visible; for shops that are not local it keeps
        // whatever visibility it already has.
        if (data.getShop().is_local()){
            mReceiveCashTextView.setVisibility(View.VISIBLE);
        }

        // Only the collected state is set here; otherwise the popup keeps its layout defaults.
        if (mShopData.is_collected()){
            mCollectIcon.setBackgroundResource(R.drawable.ic_collect_select);
            mCollectText.setText("已收藏");
        }

        // The logo is loaded through Glide, with a placeholder drawable, and set on the cover
        // image once ready.
        ImageLoader.loadImage(Glide.with(this), mShopData.getLogo(), R.drawable.color_placeholder_drawable,
                new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                        mCoverImageView.setImageDrawable(resource);
                    }
                }
        );
        mBriefTextView.setText(mShopData.getBrief());


        // The brief starts collapsed to three line heights, matching maxDescripLine.
        mBriefTextView.setHeight(mBriefTextView.getLineHeight() *3);
        // Posted so getLineCount reads the text after layout; the expand toggle appears only when
        // the brief needs more than three lines.
        mBriefTextView.post(new Runnable() {
            @Override
            public void run() {
                mBriefImageView.setVisibility(mBriefTextView.getLineCount() > 3 ? View.VISIBLE : View.GONE);
            }
        });



        // Position, title and address are kept for gotoMap.
        mShopPostion = mShopData.getPostion();
        mShopTittle  = mShopData.getTitle();
        mShopAddress = mShopData.getAddress();

    }

    @OnClick(R.id.id_store_imageView)
    public void  imageOnclick(){
        zheDie(mBriefTextView, mBriefImageView);
    }


    /**
     * Toggles isExpand and animates the brief's height between three lines and its full line
     * count, swapping the toggle icon. Example with a 40-pixel line height and 7 lines: expanding
     * from 120 gives a delta of 280 - 120 = 160, and collapsing from 280 gives 120 - 280 = -160.
     */
    private void zheDie(final TextView briefTextView, final ImageView cycleIcon) {
        isExpand = !isExpand;

        // Stops any running height animation first, so getHeight is the current height when
        // startValue is taken.
        briefTextView.clearAnimation();
        startValue = briefTextView.getHeight();//起始高度
        if (isExpand) {//折叠起来的高度是3行
            deltaValue = briefTextView.getLineHeight() * briefTextView.getLineCount() - startValue;
            // A 0 to 0 degree rotation leaves the icon unturned; the visible change comes from
            // setImageResource.
            RotateAnimation animation = new RotateAnimation(0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(durationMillis);
            //动画结束时图片停止在动画最后一帧
            animation.setFillAfter(true);
            cycleIcon.startAnimation(animation);
            cycleIcon.setImageResource(R.drawable.ic_packup);
        } else {
            deltaValue = briefTextView.getLineHeight() * maxDescripLine - startValue;
            RotateAnimation animation = new RotateAnimation(0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(durationMillis);
            animation.setFillAfter(true);
            cycleIcon.startAnimation(animation);
            cycleIcon.setImageResource(R.drawable.ic_unfold);
        }
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // interpolatedTime goes from 0 to 1, so the height moves from startValue to
                // startValue + deltaValue.
                briefTextView.setHeight((int) (startValue + deltaValue * interpolatedTime));
            }
        };
        animation.setDuration(durationMillis);
        briefTextView.startAnimation(animation);
    }


    @OnClick(R.id.id_collect_textView)
    public void startCollectClickTask() {
        if (ApplicationModule.getInstance().isUserLogin()) {
            mPresenter.handleCollectShopTask();
        } else {
            JumpUtils.startLoginAction(StoreListActivity.this, STORE_LIST_REQUEST_CODE);
        }
    }

    @OnClick(R.id.id_store_info_chat_qq_image)
    public void startCallQQClickTask() {
        // The shop owner cannot consult their own shop. The ids are compared without regard to
        // case.
        if (mShopData.getShopkeeper_id().equalsIgnoreCase(ApplicationModule.getInstance().getUserData().getUid())){
            Toaster.show(this, R.string.string_store_list_consult_hint_text);
            return ;
        }

        if (mStoreQQNumber == null || mStoreQQNumber.isEmpty()){
            return ;
        }
        // Only reached with a non-empty QQ number.
        MobileUtils.startQQChatAction(this, mStoreQQNumber);
    }

    @OnClick(R.id.id_receive_cash_textView)
    public void startReceiveCashTask() {
        if (ApplicationModule.getInstance().isUserLogin()) {
            UserData userData = ApplicationModule.getInstance().getUserData();
            // A case-sensitive match here, unlike the QQ check, stops owners paying their own
            // shop.
            if (mShopData.getShopkeeper_id().equals(userData.getUid())) {
                Toaster.show(this, "您不能在自己的店铺给自己付款！");
            } else {
                // mDiscount may be null when the shop had no offline discount.
                JumpUtils.startReceiveCashAction(this, mShopData, mDiscount); // 收银
                // 商城折扣
                DebugLog.i("mDiscount", "1 = " + mDiscount);
            }
        } else {
            JumpUtils.startLoginAction(StoreListActivity.this, STORE_LIST_REQUEST_CODE);
        }
    }

    @OnClick(R.id.id_shop_phone_count_textView)
    public void callPhoneTask() {
        // A null or empty phone number shows a toast instead of calling.
        if (mPhoneNum != null && mPhoneNum.length() > 0) {

            int permissionCheck = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE);

            // Without CALL_PHONE the permission is requested, and onRequestPermissionsResult shows
            // the call dialog once it is granted.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                Toaster.show(this,"无法获取打电话权限，请去设置了添加拨打电话权限");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);

            }else{
                dialog();
            }
        } else {
            Toaster.show(this,"该店家没有设置电话");
        }
    }

    /**
     * Confirms before calling. ACTION_CALL places the call directly, which is why callPhoneTask
     * checks CALL_PHONE first.
     */
    private void dialog() {
        UpdateDialog.Builder builder = new UpdateDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("拨打" + mPhoneNum + " ?");
        builder.setBackButton("取 消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setConfirmButton("拨 打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                Intent phoneIntent = new Intent();
                phoneIntent.setAction(Intent.ACTION_CALL);
                phoneIntent.setData(Uri.parse("tel:" + mPhoneNum));
                startActivity(phoneIntent);

                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.id_shop_adress_count_imageView)
    public void gotoMap(){
        // The map screen needs a position string; without one a toast is shown and nothing opens.
        if (mShopPostion == null || mShopPostion.length() == 0){
            Toaster.show(this,R.string.string_store_list_position_info_error_text);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(StoreListActivity.this, LocationDemoActivity.class);
        Bundle bundle = new Bundle();
        // LocationDemoActivity reads these three bundle keys.
        bundle.putString("mShopTittle",mShopTittle);
        bundle.putString("mShopAddress",mShopAddress);
        bundle.putString("mShopPostion", mShopPostion);
        intent.putExtras(bundle);
        startActivity(intent);
        DebugLog.i("mPsotion--->>",mShopPostion);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 开始搜索内容
     */
    private void startSearchContentTask() {
        // Takes the title bar's text; empty text does nothing. A non-empty query also becomes
        // mQuery for later refreshes and page loads.
        mQuery = mTitleView.getTextContent().toString();
        if (!TextUtils.isEmpty(mQuery)) {
            // hide IME
            Utils.hideSoftInputFromWindow(this.getCurrentFocus());
            // Posts a "goodsUpdate" event on EventBus with the query; this method does not reload
            // this screen's list.
            EventBus.getDefault().post(new EventData("goodsUpdate", mQuery));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so only the first result is checked.
        if (requestCode == PERMISSION_REQUEST_CODE
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialog();
        }
    }

    @Override
    public void onSearchClicked() {
        startSearchContentTask();
    }

    @OnClick({R.id.id_mode_imageView, R.id.id_all_radioButton
            , R.id.id_price_radioButton, R.id.id_sell_radioButton})
    public void onClick(View v) {
        // Set even for the mode toggle, which does not refresh; the next refresh then still shows
        // the wait dialog.
        mRefreshType = 1;
        switch (v.getId()) {
            case R.id.id_all_radioButton:
            {
                mOrderBy = "";
                onRefresh();
                break;
            }
            case R.id.id_price_radioButton:
            {
                switchPriceOrderTask(v);
                break;
            }
            case R.id.id_sell_radioButton:
            {
                mOrderBy = "sales";
                onRefresh();
                break;
            }
            case R.id.id_mode_imageView:
            {
                toggleShowMode();
                break;
            }
        }
    }

    /**
     * Starts loading page 1 with the current query and sort key. The wait dialog shows when
     * content is already visible or a tab caused the refresh; during the first load or a retry the
     * empty view's loading state is used instead.
     */
    private void onRefresh() {
        mPageStart = 1;
        isRefresh = true;
        mGoodsListPresenter.obtainGoodsForShopTask(mShopId, mQuery, mOrderBy, mPageStart);
        if (mEmptyView.isShowContentView() || mRefreshType == 1)
            mWaitDialog.show();
    }

    private void switchPriceOrderTask(View v) {
        // The button's selected state alternates the order: the first click sorts "price_desc",
        // the second "price_asc", the third "price_desc" again, each with its matching arrow
        // drawable.
        if (v.isSelected()) {
            v.setSelected(false);
            mOrderBy = "price_asc";// 升序排列
            mPraiceRadioButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.bg_price_sort_up), null, null, null);
            onRefresh();// 刷新列表
        } else {
            v.setSelected(true);
            mOrderBy = "price_desc";// 降序排列
            mPraiceRadioButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.bg_price_sort_down), null, null, null);
            onRefresh();// 刷新列表
        }
    }


    private void toggleShowMode() {
        // A selected mode image means two columns; each branch flips the span count and image
        // level, then rebinds every item so the new grid is applied.
        if (mModeImageView.isSelected()) {
            mModeImageView.setImageLevel(1);
            mModeImageView.setSelected(false);
            mLayoutHelper.setSpanCount(1);// 还原
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
        } else {
            mModeImageView.setImageLevel(2);
            mModeImageView.setSelected(true);
            mLayoutHelper.setSpanCount(2);// 2列
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
        }
    }

    @Override
    public void loadMoreData() {
        // The page advances before the request, and isRefresh stays false, so the result is
        // appended.
        mPageStart++;
        mGoodsListPresenter.obtainGoodsForShopTask(mShopId, mQuery, mOrderBy, mPageStart);
    }

    @Override
    public boolean hasNext(int pos) {
        // Ignores pos and reports whether the last response was not the final page.
        return isLoadMore;
    }

    @Override
    public void updateStoreDataTask(StoreData data, boolean lastPage) {
        // Only the goods list of a paged StoreData result is used; a null result is ignored.
        if (data != null) {
            updateGoodsListTask(data.getList(), lastPage);
        }
    }

    @Override
    public void updateNearBusinessDataTask(NearBusinessData data, boolean lastPage) {

    }

    @Override
    public void updateGoodsListTask(List<GoodsData> dataList, boolean lastPage) {
        mWaitDialog.dismiss();
        // lastPage stops further load-more calls through hasNext.
        isLoadMore = !lastPage;
        // A refresh replaces the list and clears the flag, so later pages of the same query
        // append.
        if (isRefresh) {
            isRefresh = false;
            mAdapter.setDataList(dataList);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addDataList(dataList);
            mAdapter.notifyDataSetChanged();
        }

        // Depending on whether any goods are loaded, the empty view shows its empty state or the
        // list.
        if (mAdapter.isEmpty()) {
            mEmptyView.showEmpty();
        } else {
            mEmptyView.showContent();
        }
    }

    @Override
    public void updateTaoKeGoodsListTask(JSONObject jsonObject, boolean lastPage) {

    }

    @Override
    public void callBackCollectShopTask(boolean action) {
        // action true means the shop is now collected: the popup shows the collected icon and
        // label, then a matching toast is shown.
        String tipsMessage = "";
        if (action) {
            mCollectIcon.setBackgroundResource(R.drawable.ic_collect_select);
            mCollectText.setText("已收藏");
            tipsMessage = getResources().getString(R.string.string_store_collect_success_text);
        } else {
            mCollectIcon.setBackgroundResource(R.drawable.ic_collect_normal);
            mCollectText.setText("收藏");
            tipsMessage = getResources().getString(R.string.string_store_collect_cancel_text);
        }

        Toaster.show(this,tipsMessage);
    }

    @Override
    public void onLoadData(View v, int loadType) {
        // Only load types 1 and 3 reload; they reset mRefreshType so the empty view's loading
        // state replaces the wait dialog.
        if (loadType == 1 || loadType == 3) {
            mRefreshType = 0;
            mEmptyView.showLoading();
            onRefresh();
        }
    }

    @Override
    public void onMenu() {
        // The popup holds share and collect, so it stays closed until the shop data has arrived.
        if (mShopData == null){
            Toaster.show(this,"页面还在加载中");
            return;
        }
        // Worked example: screenW 1080 gives rate 0.667, so the popup drops 750 pixels right and
        // 45 pixels up from the title bar.
        float rate = 720.0F / screenW;
        int margin_left = (int) (500 / rate);
        int margin_top = (int) (30 / rate);
        mExtendMenu.showAsDropDown(mTitleView, margin_left, -margin_top);
    }

    @Override
    public void updateShareDataTask(ShareData shareData) {
        String shareTitle = shareData.getTitle();
        String coverImageUrl = shareData.getCover();
        String shareBrief = shareData.getBrief();
        String shareUrl = shareData.getShare_url();
        UmengShare umengShare = new UmengShare(this);
        umengShare.setDialog(mDialog);
        // Without a cover, the shop logo is used. mShopData is set here, because the share button
        // only appears after onMenu's null check.
        if (coverImageUrl == null) coverImageUrl = mShopData.getLogo();
        // The share action is kept so onConfigurationChanged can close it.
        mShareAction = umengShare.openWebShare(shareUrl, shareTitle, shareBrief, coverImageUrl);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mShareAction != null) mShareAction.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the share wait dialog when returning to this screen, for example after a share.
        SocializeUtils.safeCloseDialog(mDialog);
    }

    @Override
    public void onError(Throwable e) {
        // Any presenter error hides the wait dialog and switches the empty view to its error
        // state.
        super.onError(e);
        mWaitDialog.dismiss();
        mEmptyView.showError();
    }

    /**
     * 版本是否低于4.4
     * @return true ，版本小于4.4， false 版本大于等于4.4
     */
    private static boolean buildVersion() {
        // KITKAT is API 19.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login result updates the user data in the store and goods presenters;
        // the list is not reloaded here.
        if (resultCode == Activity.RESULT_OK && requestCode == STORE_LIST_REQUEST_CODE) {
            mPresenter.updateUserData(ApplicationModule.getInstance().getUserData());
            mGoodsListPresenter.updateUserData(ApplicationModule.getInstance().getUserData());
        }
    }
}
