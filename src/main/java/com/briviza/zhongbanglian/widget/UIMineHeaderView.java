/*
 * Builds the header of the "mine" page from the logged-in user's cached data: nickname, avatar,
 * balances, order status badges and the two store-join buttons. It sends taps on those views to
 * other screens through JumpUtils. The host adds getContainView to its layout and calls
 * updateUserDataView whenever login or user data changes. That call starts presenter requests
 * whose callbacks fill in order counts and store review status later. Click handlers read the
 * fields each refresh and each callback leaves behind (auth, phone, store and review flags), so a
 * tap made before a callback returns uses the older values.
 */
package com.briviza.zhongbanglian.widget;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.constant.Constants;
import com.briviza.zhongbanglian.model.BusinessJoinData;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.OrderNumsData;
import com.briviza.zhongbanglian.model.OrderPayData;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.presenter.AddOrderPresenter;
import com.briviza.zhongbanglian.presenter.ApplyCityManagerPresenter;
import com.briviza.zhongbanglian.presenter.OrderNumCountPresenter;
import com.briviza.zhongbanglian.presenter.SellerStorePresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.AddOrderTask;
import com.briviza.zhongbanglian.view.ApplyCityManagerTask;
import com.briviza.zhongbanglian.view.MainViewTask;
import com.briviza.zhongbanglian.view.OrderNumCountTask;
import com.briviza.zhongbanglian.view.SellerStoreTask;

import de.greenrobot.event.EventBus;

import java.util.List;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.log.DebugLog;

/**
 * Serves as the callback target for five presenter interfaces at once. The callbacks it has no use
 * for (pay password check, errors, total price) are empty, so presenter calls to them do nothing.
 */
public class UIMineHeaderView implements Constants, ApplyCityManagerTask, AddOrderTask,
        MainViewTask, SellerStoreTask, OrderNumCountTask {

    /**
     * Passed when opening the store add/edit page; it differs from the status page code below, so
     * the two kinds of launch carry distinct request codes.
     */
    private static final int BUSINESS_STORE_DETAIL_REQUEST_CODE = 0x00;         //商家店铺详情界面请求码
    private static final int BUSINESS_CHECK_STATUS_REQUEST_CODE = 0x01;         //商家入驻状态界面请求码

    @BindView(R.id.id_avatar_imageView)
    ImageView mAvatarImageView;

    @BindView(R.id.id_nickName_textView)
    TextView mNickNameTextView;

    @BindView(R.id.id_manager_star)
    TextView mManagerStar;

    @BindView(R.id.id_main_header_up_store_textView)
    TextView mHeardUpStore;

    @BindView(R.id.id_main_header_down_store_textView)
    TextView mHeardDownStore;

    @BindView(R.id.id_electronic_token_textView)
    TextView mElectricTokenTextView;

    @BindView(R.id.id_award_coupons_textView)
    TextView mElectricCouponsTextView;

    @BindView(R.id.id_award_point_textView)
    TextView mAwardPointTextView;

    @BindView(R.id.id_award_point_itemView)
    GridLayout mGridLayout;

    @BindView(R.id.id_award_point_labelView)
    TextView mAwardPointlableTextView;

    @BindView(R.id.id_award_point_break01)
    View mAwardPointbreakView01;

    @BindView(R.id.id_order_itemView)
    View mOrderItemView;

    //订单状态
    @BindView(R.id.id_item_waitPay_count_textView)
    TextView mWaitPayCountTextView;                     //待支付数量

    @BindView(R.id.id_item_waitSend_count_textView)
    TextView mWaitSendCountTextView;                    //待发货数量

    @BindView(R.id.id_item_waitReceived_count_textView)
    TextView mWaitReceivedCountTextView;                //待收货数量

    @BindView(R.id.id_item_waitComment_count_textView)
    TextView mWaitCommentCountTextView;                 //待评论数量

    @BindView(R.id.id_item_returned_count_textView)
    TextView mReturnedCountTextView;                    //退款数量

    private boolean isUpOrDown = true;

    private View mHeaderView;
    private Activity mContext;
    /**
     * City manager application presenter; its result arrives in callBackApplyCityManagerTask,
     * which turns it into an order.
     */
    private ApplyCityManagerPresenter mPresenter;
    private SellerStorePresenter mSellerStorePresenter;
    /**
     * Used both to hand over the current user data and to submit the order built from a city
     * manager application; success comes back through callBackAddOrderSuccessTask.
     */
    private AddOrderPresenter mAddOrderPresenter;

    /**
     * Fetches per-status order counts, delivered to callBackOrderNumCount.
     */
    private OrderNumCountPresenter mOrderNumCountPresenter;

    public UIMineHeaderView(Activity context, ViewGroup parent) {
        this.mContext = context;
        // attachToRoot is false, so parent only supplies layout params; the view is not added to
        // it here and the host must add getContainView itself.
        mHeaderView = LayoutInflater.from(context)
                .inflate(R.layout.widget_mine_header_item_view, parent, false);
        // Binding must come before any field or click handler is used; until then every @BindView
        // field is null.
        ButterKnife.bind(this, mHeaderView);

        // Each presenter receives this object as its view, so all of their results come back into
        // the callback methods of this class.
        mPresenter = new ApplyCityManagerPresenter(context, this);
        mSellerStorePresenter = new SellerStorePresenter(context, this);
        mAddOrderPresenter = new AddOrderPresenter(context, this);
        mOrderNumCountPresenter = new OrderNumCountPresenter(context, this);
    }

    /**
     * 订单流程
     *
     * @param view
     */
    @OnClick({R.id.id_item_all_btn, R.id.id_item_waitPay_btn, R.id.id_item_waitSend_btn,
            R.id.id_item_waitReceived_btn, R.id.id_item_waitComment_btn, R.id.id_item_returned_btn})
    public void onOrderClick(View view) {
        // Every order shortcut is gated by login; a logged-out tap opens login and never reaches
        // the switch.
        if (!ApplicationModule.getInstance().isUserLogin()) {
            JumpUtils.startLoginAction(view.getContext());
            return;
        }
        // Each button maps to one fixed status key for the order list, for example the wait-pay
        // button opens the list with wait_pay; ids not listed do nothing.
        switch (view.getId()) {
            case R.id.id_item_all_btn:             //全部
                JumpUtils.startOrderListAction(mContext, "all");
                break;
            case R.id.id_item_waitPay_btn:             //待支付
                JumpUtils.startOrderListAction(mContext, "wait_pay");
                break;
            case R.id.id_item_waitSend_btn:             //待发货
                JumpUtils.startOrderListAction(mContext, "wait_send");
                break;
            case R.id.id_item_waitReceived_btn:             //待收货
                JumpUtils.startOrderListAction(mContext, "wait_received");
                break;
            case R.id.id_item_waitComment_btn:             //待评论
                JumpUtils.startOrderListAction(mContext, "wait_comment");
                break;
            case R.id.id_item_returned_btn:             //退款
                JumpUtils.startOrderListAction(mContext, "refund");
                break;
        }
    }

    /**
     * 存存点击效果
     *
     * @param view
     */
    @OnClick({R.id.id_electronic_token_labelView, R.id.id_electronic_coupons_labelView,
            R.id.id_award_point_labelView, R.id.id_electronic_token_textView,
            R.id.id_award_coupons_textView, R.id.id_award_point_textView})
    public void onItemClick(View view) {
        // Same login gate as the order buttons: logged-out taps only open login.
        if (!ApplicationModule.getInstance().isUserLogin()) {
            JumpUtils.startLoginAction(view.getContext());
            return;
        }
        switch (view.getId()) {
            // The label and the value view of each balance share a case, so tapping either opens
            // the same page with the same type string.
            case R.id.id_electronic_token_labelView:             //电子币
            case R.id.id_electronic_token_textView:
                JumpUtils.startElectricTokenAction(mContext, "ECONT_TYPE");
                break;
            case R.id.id_electronic_coupons_labelView:             //电子券
            case R.id.id_award_coupons_textView:
                JumpUtils.startElectricTokenAction(mContext, "COUPONS_TYPE");
                break;
            case R.id.id_award_point_labelView:             //奖励积分
            case R.id.id_award_point_textView:
                // Only the exact role string Seller opens the store points page; every other role,
                // including null, opens the member points page.
                if ("Seller".equals(ApplicationModule.getInstance().getUserData().getRole())) {
                    JumpUtils.startStorePointAction(mContext);                 //商家积分
                } else {
                    JumpUtils.startMemberIntegralAction(mContext);           //会员积分
                }
                break;
        }
    }

    /**
     * 商家入驻
     */
    private boolean isUpStore;
    private boolean isDownStore;

    /**
     * Cached from the last logged-in refresh and passed to the store pages; null until the first
     * such refresh.
     */
    private String auth;
    private String mPhoneNum;

    /**
     * 店铺入驻
     *
     * @param view
     */
    @OnClick({R.id.id_main_header_down_store_textView, R.id.id_main_header_up_store_textView})
    public void onStoreClick(View view) {
        // The down button follows the local store path and the up button the whole path. If the
        // review callback marked that application as pending, the status page opens. Otherwise the
        // detail page opens in edit_store mode when such a store exists, else in add_store mode.
        switch (view.getId()) {
            case R.id.id_main_header_down_store_textView:
                if (isCheckLocalJoinStatus) {
                    JumpUtils.startBusinessCheckStatusAction(mContext, auth,
                            mPhoneNum, "local", "store", BUSINESS_CHECK_STATUS_REQUEST_CODE);
                } else {
                    if (isDownStore) {
                        JumpUtils.startBusinessLocalDetailInfoAction(mContext, mPhoneNum, "edit_store", false, BUSINESS_STORE_DETAIL_REQUEST_CODE);
                    } else {
                        JumpUtils.startBusinessLocalDetailInfoAction(mContext, mPhoneNum, "add_store", false, BUSINESS_STORE_DETAIL_REQUEST_CODE);
                    }
                }
                break;
            case R.id.id_main_header_up_store_textView:
                if (isCheckWholeJoinStatus) {
                    JumpUtils.startBusinessCheckStatusAction(mContext, auth,
                            mPhoneNum, "whole", "store", BUSINESS_CHECK_STATUS_REQUEST_CODE);
                } else {
                    if (isUpStore) {
                        JumpUtils.startBusinessWholeDetailInfoAction(mContext, mPhoneNum, "edit_store", false, BUSINESS_STORE_DETAIL_REQUEST_CODE);
                    } else {
                        JumpUtils.startBusinessWholeDetailInfoAction(mContext, mPhoneNum, "add_store", false, BUSINESS_STORE_DETAIL_REQUEST_CODE);
                    }
                }
                break;
        }
    }

    /**
     * Star text from user data, forwarded to the manager star page; it keeps the previous value
     * when a refresh brings no stars.
     */
    private String star;
    private int starLength;

    @OnClick({R.id.id_manager_star})
    public void managerView(View view) {
        // The id check lets only the star view open the page, even though the handler gets a View.
        if (view.getId() == R.id.id_manager_star) {
            JumpUtils.startManagerStarAction(mContext, star);
        }
    }

    @OnClick({R.id.id_nickName_textView, R.id.id_avatar_imageView})
    public void startLoginTask() {
        if (ApplicationModule.getInstance().isUserLogin()) {
            JumpUtils.startUserProfileAction(mContext);
        } else {
            JumpUtils.startLoginAction(mContext);
        }
    }

    /**
     * 更新用户数据显示
     */
    public void updateUserDataView() {
        if (ApplicationModule.getInstance().isUserLogin()) {
            UserData userData = ApplicationModule.getInstance().getUserData();
            //更新用户数据
            mAddOrderPresenter.updateUserData(userData);

            // Badges are filled asynchronously by callBackOrderNumCount; until it returns they
            // show whatever the previous refresh left.
            mOrderNumCountPresenter.obtainOrderNumsCountTask(userData.getAuth());  //获取待支付，待收货数据

            mPhoneNum = userData.getPhone();
            auth = userData.getAuth();
            if (userData.getStars() != null) {
                star = userData.getStars();         //星标记
                starLength = star.split("").length - 1;
            }

            mNickNameTextView.setText(userData.getNick_name());
            // The points row is hidden only for the exact string 0.00; any other text, for example
            // 12.50, shows the row with that value.
            if (TextUtils.equals(userData.getPoints(), "0.00")) {
                hideAwardPointViews();
            } else {
                showAwardPointViews();
                mAwardPointTextView.setText(String.format("%s", userData.getPoints()));
            }
            mElectricTokenTextView.setText(String.format("%s", userData.getEcoins()));

            // Coupons show offline plus online computed by BigDecimalUtils with 2 as the last
            // argument; if either part is empty the text is 0 rather than a partial sum.
            if (!TextUtils.isEmpty(userData.getOffline()) && !TextUtils.isEmpty(userData.getOnline())) {
                String coppoutas = BigDecimalUtils.add(userData.getOffline(), userData.getOnline(), 2);
                mElectricCouponsTextView.setText(coppoutas);
            } else {
                mElectricCouponsTextView.setText("0");
            }

            // The store and review flags are cleared before recomputing. A user who lost a shop or
            // role since the last refresh therefore gets neither stale buttons nor routing to a
            // review that was pending before.
            isDownStore = false;
            isUpStore = false;
            isCheckWholeJoinStatus = false;
            isCheckLocalJoinStatus = false;
            if ("Seller".equals(ApplicationModule.getInstance().getUserData().getRole())) {
                //判断是否有商铺，可以编辑，否则申请新增
                List<UserData.ShopsBean> list = userData.getShops();
                int lengthPos = null != list ? list.size() : 0;
                if (null != list && lengthPos > 0) {
                    // Each shop sets exactly one flag by is_local. Several shops of one kind leave
                    // that flag true, so only whether each kind exists matters.
                    for (UserData.ShopsBean shopsBean : list) {
                        if (shopsBean.getIs_local()) {
                            isDownStore = true;
                        } else {
                            isUpStore = true;
                        }
                    }
                }
                mManagerStar.setVisibility(View.GONE);
                mHeardUpStore.setVisibility(View.VISIBLE);
                mHeardDownStore.setVisibility(View.VISIBLE);
                // Review status is requested unless the seller has both stores, because only then
                // does neither button offer an application.
                boolean isRequestSellerStore = true;
                Drawable upBackground = mContext.getResources().getDrawable(R.drawable.bg_main_heard_store);
                Drawable downBackground = mContext.getResources().getDrawable(R.drawable.bg_main_heard_down_store);
                // Four combinations of the flags. An owned store gets its drawable background and
                // plain text. A missing store gets the apply text on a transparent background with
                // underline.
                if (isUpStore && !isDownStore) {
                    //上线店铺
                    mHeardUpStore.setText(mContext.getString(R.string.string_mine_header_up_shore_text));
                    mHeardUpStore.setBackground(upBackground);
                    // setFlags(0) replaces every paint flag, not only the underline, so anti-alias
                    // and similar flags are cleared as well.
                    mHeardUpStore.getPaint().setFlags(0);

                    mHeardDownStore.setText(mContext.getString(R.string.string_mine_header_apply_down_shore_text));
                    mHeardDownStore.setBackgroundResource(R.color.none_color);
                    mHeardDownStore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                } else if (!isUpStore && isDownStore) {
                    //下线店铺
                    mHeardDownStore.setText(mContext.getString(R.string.string_mine_header_down_shore_text));
                    mHeardDownStore.setBackground(downBackground);
                    mHeardDownStore.getPaint().setFlags(0);

                    mHeardUpStore.setText(mContext.getString(R.string.string_mine_header_apply_up_shore_text));
                    mHeardUpStore.setBackgroundResource(R.color.none_color);
                    mHeardUpStore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                } else if (isUpStore && isDownStore) {
                    //上线店铺
                    isRequestSellerStore = false;
                    mHeardUpStore.setText(mContext.getString(R.string.string_mine_header_up_shore_text));
                    mHeardUpStore.setBackground(upBackground);
                    mHeardUpStore.getPaint().setFlags(0);


                    //下线店铺
                    mHeardDownStore.setText(mContext.getString(R.string.string_mine_header_down_shore_text));
                    mHeardDownStore.setBackground(downBackground);
                    mHeardDownStore.getPaint().setFlags(0);

                } else if (!isUpStore && !isDownStore) {
                    //申请入驻
                    mHeardUpStore.setText(mContext.getString(R.string.string_mine_header_apply_up_shore_text));
                    mHeardUpStore.setBackgroundResource(R.color.none_color);
                    mHeardUpStore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                    mHeardDownStore.setText(mContext.getString(R.string.string_mine_header_apply_down_shore_text));
                    mHeardDownStore.setBackgroundResource(R.color.none_color);
                    mHeardDownStore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
                // The answer lands in callBackSellerStoreAllTask, which may overwrite the texts of
                // the apply buttons set just above.
                if (isRequestSellerStore) {
                    //获取审核状态
                    mSellerStorePresenter.sellerStoreAllTask(auth);
                }

            } else {
                // Non-sellers never see store buttons; a city manager sees the fixed label
                // instead, and every other user sees neither.
                if (userData.getIsCityManager()) {
                    //如果是城市经理
                    mHeardUpStore.setVisibility(View.GONE);
                    mHeardDownStore.setVisibility(View.GONE);

                    mManagerStar.setVisibility(View.VISIBLE);
                    mManagerStar.setText("城市经理");
                } else {
                    //普通会员
                    mManagerStar.setVisibility(View.GONE);
                    mHeardUpStore.setVisibility(View.GONE);
                    mHeardDownStore.setVisibility(View.GONE);
                }
            }

            //用户头像
            ImageLoader.loadImage(Glide.with(mContext), userData.getFace_img(), R.drawable.ic_avatar, new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                    mAvatarImageView.setImageDrawable(resource);
                }
            });
        } else {
            // In the logged-out state every visible value goes back to its default and all order
            // badges are hidden, because no count request is made here.
            hideAwardPointViews();

            mElectricTokenTextView.setText("0");
            mElectricCouponsTextView.setText("0");

            mAvatarImageView.setImageResource(R.drawable.ic_avatar);
            mNickNameTextView.setText(R.string.string_mine_header_user_login_text);

            mManagerStar.setVisibility(View.GONE);
            mHeardUpStore.setVisibility(View.GONE);
            mHeardDownStore.setVisibility(View.GONE);

            mWaitPayCountTextView.setVisibility(View.GONE);
            mWaitSendCountTextView.setVisibility(View.GONE);
            mWaitReceivedCountTextView.setVisibility(View.GONE);
            mWaitCommentCountTextView.setVisibility(View.GONE);
            mReturnedCountTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The view to add to the host layout; it is the same instance on every call.
     */
    public View getContainView() {
        return mHeaderView;
    }

    /**
     * 申请经理成功
     *
     * @param data
     */
    @Override
    public void callBackApplyCityManagerTask(JSONObject data) {
        // Builds a one-item order body shaped {address_id, token, data:[{remark, shop_id,
        // list:[{goods_id, product_id, num}]}]} from the application result. The body goes to the
        // order presenter as a JSON string. Keys missing from data are read by fastjson as null
        // and sent that way.
        DebugLog.i("callBackApplyCityManagerTask--->", data.toString());
        JSONObject obj01 = new JSONObject();
        obj01.put("address_id", "114");
        obj01.put("token", "");         //默认传空


        JSONArray array1 = new JSONArray();
        JSONObject object1 = new JSONObject();
        object1.put("remark", "申请城市经理");
        object1.put("shop_id", data.getString("shop_id"));

        JSONArray array2 = new JSONArray();
        JSONObject object2 = new JSONObject();
        object2.put("goods_id", data.getString("goods_id"));
        object2.put("product_id", data.getString("product_id"));
        object2.put("num", data.getString("num"));
        array2.add(object2);

        object1.put("list", array2);

        array1.add(object1);
        obj01.put("data", array1);
        DebugLog.d("创建订单：" + obj01.toJSONString());
        mAddOrderPresenter.createGoodsOrderTask(obj01.toJSONString());
    }

    /**
     * 更新入驻状态
     *
     * @param localModel
     */
    @Override
    public void callBackSellerStoreAllTask(BusinessJoinData localModel) {
        // Only the button for a store the seller lacks is updated: both buttons when neither store
        // exists, otherwise the other one. Passing true drives the down (local) button and false
        // the up (whole) button. The both-stores case never gets here, since no request is made
        // for it.
        if (!isUpStore && !isDownStore) {
            showStoreJoinStatusView(localModel, true);
            showStoreJoinStatusView(localModel, false);
        } else if (isUpStore) {
            showStoreJoinStatusView(localModel, true);
        } else if (isDownStore) {
            showStoreJoinStatusView(localModel, false);
        }
    }

    /**
     * Set true only by showStoreJoinStatusView when a local or whole application is pending. Reset
     * on each logged-in refresh and read by onStoreClick to choose the status page over the detail
     * page.
     */
    private boolean isCheckWholeJoinStatus = false;
    private boolean isCheckLocalJoinStatus = false;

    /**
     * 商家入驻审核中
     *
     * @param model
     * @param isDetail
     */
    private void showStoreJoinStatusView(BusinessJoinData model, boolean isDetail) {
        // A non-null local or whole entry in the model means that application is under review. The
        // button then shows the reviewing text and its flag sends taps to the status page;
        // otherwise it shows the apply text. Both outcomes use the underlined transparent style.
        if (isDetail) {
            //下线店铺，判断是否为审核中
            String detailText = mContext.getString(R.string.string_mine_header_apply_down_shore_text);
            if (null != model.getLocal()) {
                isCheckLocalJoinStatus = true;  //审核中
                detailText = mContext.getString(R.string.string_mine_header_check_apply_local_text);
            }
            mHeardDownStore.setText(detailText);
            mHeardDownStore.setBackgroundResource(R.color.none_color);
            mHeardDownStore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            //上线店铺，判断是否为审核中
            String detailText = mContext.getString(R.string.string_mine_header_apply_up_shore_text);
            if (null != model.getWhole()) {
                isCheckWholeJoinStatus = true;  //审核中
                detailText = mContext.getString(R.string.string_mine_header_check_apply_whole_text);
            }
            mHeardUpStore.setText(detailText);
            mHeardUpStore.setBackgroundResource(R.color.none_color);
            mHeardUpStore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @Override
    public void callBackAddOrderSuccessTask(JumpData data) {
        // payorder opens payment for jump_value. orderlist opens the success page and posts
        // userUpdate on the default EventBus so subscribers can refresh. Any other jump type does
        // nothing.
        switch (data.getJump_type()) {
            case "payorder":
                //支付
                JumpUtils.startPayOrderAction(mContext, data.getJump_value(), 0);
                break;
            case "orderlist":
                //订单列表
                JumpUtils.startPaySuccessAction(mContext);
                //需要刷新页面
                EventBus.getDefault().post(new EventData("userUpdate"));
                break;
        }
    }

    @Override
    public void callBackCheckPayPwdTask(String result) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void updateTotalPriceTask(float totalPrice, float price, boolean isChecked) {

    }

    private OrderPayData mOrderPayData;

    @Override
    public void callBackOrderNumCount(OrderNumsData data) {
        // A null result leaves all five badges exactly as they were.
        if (null != data) {
            int waitPayCount = data.getWait_pay();
            // All five badges follow the same rule. A count above zero is shown, capped from 100
            // upward, so 99 shows 99 and 100 shows 99+. Zero or a negative count hides the badge.
            if (waitPayCount > 0) {
                String msg = String.valueOf(waitPayCount);
                if (waitPayCount >= 100) {
                    msg = "99+";
                }
                mWaitPayCountTextView.setText(msg);
                mWaitPayCountTextView.setVisibility(View.VISIBLE);
            } else {
                mWaitPayCountTextView.setVisibility(View.GONE);
            }

            //待发货
            int waitSendCount = data.getWait_send();
            if (waitSendCount > 0) {
                String msg = String.valueOf(waitSendCount);
                if (waitSendCount >= 100) {
                    msg = "99+";
                }
                mWaitSendCountTextView.setText(msg);
                mWaitSendCountTextView.setVisibility(View.VISIBLE);
            } else {
                mWaitSendCountTextView.setVisibility(View.GONE);
            }

            //待收货
            int waitReceivedCount = data.getWait_received();
            if (waitReceivedCount > 0) {
                String msg = String.valueOf(waitReceivedCount);
                if (waitReceivedCount >= 100) {
                    msg = "99+";
                }
                mWaitReceivedCountTextView.setText(msg);
                mWaitReceivedCountTextView.setVisibility(View.VISIBLE);
            } else {
                mWaitReceivedCountTextView.setVisibility(View.GONE);
            }

            //待评论
            int waitCommentCount = data.getWait_comment();
            if (waitCommentCount > 0) {
                String msg = String.valueOf(waitCommentCount);
                if (waitCommentCount >= 100) {
                    msg = "99+";
                }
                mWaitCommentCountTextView.setText(msg);
                mWaitCommentCountTextView.setVisibility(View.VISIBLE);
            } else {
                mWaitCommentCountTextView.setVisibility(View.GONE);
            }

            //已退货
            int returnedCount = data.getRefund();
            if (returnedCount > 0) {
                String msg = String.valueOf(returnedCount);
                if (returnedCount >= 100) {
                    msg = "99+";
                }
                mReturnedCountTextView.setText(msg);
                mReturnedCountTextView.setVisibility(View.VISIBLE);
            } else {
                mReturnedCountTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Label, value and divider of the points row are hidden together, so the row never shows in
     * part; updateUserDataView and the logged-out reset both use this.
     */
    public void hideAwardPointViews() {
        mAwardPointlableTextView.setVisibility(View.GONE);
        mAwardPointTextView.setVisibility(View.GONE);
        mAwardPointbreakView01.setVisibility(View.GONE);
    }

    /**
     * Counterpart of hideAwardPointViews; it makes the same three views visible and is called
     * before the points value is written.
     */
    public void showAwardPointViews() {
        mAwardPointlableTextView.setVisibility(View.VISIBLE);
        mAwardPointTextView.setVisibility(View.VISIBLE);
        mAwardPointbreakView01.setVisibility(View.VISIBLE);
    }
}
