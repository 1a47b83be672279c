/*
 * Shows the order confirmation screen and submits the order. The screen is built from the
 * OrderPayData passed as the "_data" extra. One merged RecyclerView holds the address picker,
 * per-shop goods sections and the payment-method view, above a bottom bar with the total and the
 * transport fee. updateTotalPriceTask stores the bonus deduction and redraws the total. Pressing
 * pay checks the deduction against the balance and the order total. It then has AddOrderPresenter
 * verify the pay password, or calls callBackCheckPayPwdTask directly with an empty token. That
 * method builds the order JSON and submits it. mButtonIsOk and a progress dialog block repeat
 * submission.
 */
package com.briviza.zhongbanglian.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.adapter.AddressPickAdapter;
import com.briviza.zhongbanglian.adapter.OrderDetailAdapter;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.AddressData;
import com.briviza.zhongbanglian.model.CartGoodsData;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.OrderPayData;
import com.briviza.zhongbanglian.model.SectionData;
import com.briviza.zhongbanglian.model.ShopCartData;
import com.briviza.zhongbanglian.presenter.AddOrderPresenter;
import com.briviza.zhongbanglian.presenter.MainViewPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.AddOrderTask;
import com.briviza.zhongbanglian.view.MainViewTask;
import com.briviza.zhongbanglian.widget.UIAddOrderView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.util.Utils;
import me.pelsatix.android.view.recyclerview.compat.MergeRecyclerAdapter;

public class AddOrderActivity extends BaseToolBarActivity implements AddOrderTask, MainViewTask {

    /**
     * Dialog id shared by showDialog, removeDialog, onCreateDialog and the timeout Handler.
     */
    private static final int SHOW_UPLOAD_DIALOG = 1000;

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.id_bottom_bar_itemView)
    LinearLayout mBottomView;

    @BindView(R.id.id_total_price_textView)
    TextView mTotalPriceTextView;

    @BindView(R.id.id_transport_fee_textView)
    TextView mTransportFeeTextView;

    private AddressPickAdapter mPickAdapter;

    private OrderDetailAdapter mListAdapter;

    private OrderPayData mOrderPayData;

    private AddOrderPresenter mPresenter;

    private UIAddOrderView mAddOrderView;

    private AddressData mAddressData;

    private MainViewPresenter mMainPresenter;
    /**
     * Holds the bonus deduction amount, not a view; set by updateTotalPriceTask and sent as
     * "ecoins" in the order JSON.
     */
    private float mEditText = 0;//输入的电子币
    /**
     * Goods total plus transport fee, rounded to cents in onCreate; the upper limit for the
     * deduction.
     */
    private float mConsumeMoney = 0;//消费的金额

    /**
     * Balance string that may contain thousands separators; commas are stripped before parsing in
     * startPayOrderTask.
     */
    public String ecoins;//电子币

    /**
     * Turned false when a submission starts. It is turned back to true on every validation
     * failure, on a missing address, on error and on success.
     */
    private boolean mButtonIsOk = true;//防止连续点击

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order);
        ButterKnife.bind(this);
        // The extra must be present, since its fields are read immediately below.
        mOrderPayData = getIntent().getParcelableExtra("_data");

        mAddressData = mOrderPayData.getAddress();

        //是否是积分订单
        String goodsCategory = mOrderPayData.getGoods_category();
        // Only a category equal to "points", ignoring case, makes this a points order; a null
        // category leaves it false.
        if (goodsCategory != null) {
            isIntegralMall = goodsCategory.equalsIgnoreCase("points");
        }

        mMainPresenter = new MainViewPresenter(this, this);
        // This activity implements MainViewTask, so it is the callback for the user-data request.
        mMainPresenter.obtainUserDataTask();

        float totalPrice = mOrderPayData.getTotal_money();//商品金额
        // The fee arrives as a string and is parsed to float.
        float transportFee = Float.valueOf(mOrderPayData.getTransport_fee());//运费

        // Rounds to two decimals, e.g. 10.5 + 3.456 = 13.956, times 100 is 1395.6, rounded to
        // 1396, divided by 100 gives 13.96.
        mConsumeMoney = Math.round((totalPrice + transportFee) * 100) / (float) 100;



        // Balance is read once at creation; it is not refreshed when the user data is reloaded.
        ecoins = ApplicationModule.getInstance().getUserData().getEcoins();

        initializeView();
        updateOrderDetailTask();
    }

    private boolean isIntegralMall = false;//是否是积分商场

    /**
     * Builds HTML for points orders: the point price in red, plus a cash amount with two decimals
     * when it is positive. For example, point price 500 and cash 12.5 give "500 积分 + 12.50 元";
     * zero or negative cash gives only the points part.
     */
    private String buildIntegralExchangeText(float totalPrice) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("合计：<font color=\"red\">");
        buffer.append(mOrderPayData.getPoint_price());
        if (totalPrice <= 0) {
            buffer.append("</font> <small><small>积分</small></small>");
        } else {
            buffer.append("</font> <small><small>积分 + </small></small><font color=\"red\">");
            buffer.append(String.format("%.2f", totalPrice));
            buffer.append("</font> <small><small>元</small></small>");
        }
        return buffer.toString();
    }

    private void initializeView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // Child adapters are concatenated in the order added: address picker first, then goods
        // sections, then the payment view.
        MergeRecyclerAdapter mergeAdapter = new MergeRecyclerAdapter();
        mRecyclerView.setAdapter(mergeAdapter);

        mPickAdapter = new AddressPickAdapter(this); //选择收获地址的adapter
        mergeAdapter.addAdapter(mPickAdapter);

        mListAdapter = new OrderDetailAdapter(this);
        mListAdapter.setAddOrderView(true);
        mergeAdapter.addAdapter(mListAdapter);

        mAddOrderView = new UIAddOrderView(this, mRecyclerView); //支付的方式
        mergeAdapter.addView(mAddOrderView.getContentView());

        // Created last; it must exist before startPayOrderTask can run.
        mPresenter = new AddOrderPresenter(this, this);
    }


    private void updateOrderDetailTask() {
        mPickAdapter.setmAddressData(mOrderPayData.getAddress());
        mPickAdapter.notifyItemChanged(0);  //选择配送地址

        mAddOrderView.updateOrderDetailTask(mOrderPayData);

        if (isIntegralMall) {
            float totalPrice = mOrderPayData.getTotal_money();
            mTotalPriceTextView.setText(Html.fromHtml(buildIntegralExchangeText(totalPrice)));
        } else {
            // The non-points total shown here is goods plus fee without the cent rounding applied
            // to mConsumeMoney.
            mTotalPriceTextView.setText(getString(R.string.string_shop_cart_total_price_text,
                    mOrderPayData.getTotal_money() + Float.parseFloat(mOrderPayData.getTransport_fee())));
        }
        mTransportFeeTextView.setText(getString(R.string.string_shop_cart_transport_fee_text, mOrderPayData.getTransport_fee()));

        List<SectionData> dataList = new ArrayList<>();
        List<ShopCartData> shopCartList = mOrderPayData.getGoods_list();
        // Flattens shops into rows: a "title", one "value" per item, then a "footer". Two shops
        // with 3 and 1 items give 2 + 4 + 2 = 8 rows.
        for (ShopCartData shopCart : shopCartList) {

            // A shop with no qq inherits the order-level is_local flag and qq value.
            if (shopCart.getQq() == null) {
                shopCart.setIs_local(mOrderPayData.is_local());
                shopCart.setQq(mOrderPayData.getQq());
            }
            dataList.add(new SectionData("title", shopCart));
            for (CartGoodsData cartGoods : shopCart.getList()) {
                dataList.add(new SectionData("value", cartGoods));
            }
            dataList.add(new SectionData("footer", shopCart));
        }

        mListAdapter.setDataList(dataList);
        mListAdapter.notifyDataSetChanged();
        mBottomView.setVisibility(View.VISIBLE);
    }

    /**
     * 更新价格
     */
    @Override
    public void updateTotalPriceTask(float com_money, float com_original_Con, boolean is_press_all) {

        // A non-positive or NaN amount falls back to com_original_Con.
        if (!(com_money > 0)) {
            com_money = com_original_Con;
        }

        isAllPay = is_press_all;

        mEditText = com_money; //用于传递参数
        // Not rounded; e.g. 25.00 minus a deduction of 5 shows 20.00. The same figure feeds the
        // points text when in points mode.
        float aloneTotal = mConsumeMoney - mEditText; //最后总价格
        if (isIntegralMall) {// 积分商城
            mTotalPriceTextView.setText(Html.fromHtml(buildIntegralExchangeText(aloneTotal)));
        } else {
            mTotalPriceTextView.setText(getString(R.string.string_shop_cart_total_price_text, aloneTotal));
        }
    }


    private boolean isAllPay; //是否全额支付

    /**
     * 开始支付
     */
    @OnClick(R.id.id_waitPay_textView)
    public void startPayOrderTask() {


        // The gate stays false until a failure or callback resets it, so a tap during submission
        // only shows a toast.
        if (mButtonIsOk) {

            mButtonIsOk = false;
            Utils.hideSoftInputFromWindow(getCurrentFocus());

            String eStrings=ecoins.replace(",", "");

            // For example, "1,234.50" becomes 1234.5 after the commas are removed.
            float ecoin = Float.parseFloat(eStrings);

            // Removes the progress dialog after 4 s whatever the outcome; it is queued before
            // validation, so failed checks queue it too.
            handler.sendEmptyMessageDelayed(0, 4000L);

            // When paying with the token, checks run in this order: password present, deduction
            // within the order total, a nonzero deduction unless a points order or full payment,
            // and the balance covering the deduction.
            if (mAddOrderView.isElectToken()) {
                String payPassword = mAddOrderView.getPayPasswordTask();

                if (TextUtils.isEmpty(payPassword)) {
                    mButtonIsOk = true;
                    Toaster.show(this, R.string.string_order_confirm_electric_token_valid_text);
                } else if (mEditText > mConsumeMoney) {
                    mButtonIsOk = true;
                    Toaster.show(this, "奖金最多抵扣" + (mConsumeMoney) + "元");
                } else if (!isIntegralMall && !isAllPay && mEditText == 0) {
                    mButtonIsOk = true;
                    Toaster.show(this, "请输入抵扣金额");

                } else if (ecoin < mEditText) {
                    mButtonIsOk = true;
                    Toaster.show(this, "您的奖金余额不足");

                } else {
                    showDialog(SHOW_UPLOAD_DIALOG);
                    mPresenter.checkPayPasswordTask(payPassword);
                }
            } else {
                // Without token payment, the password check is skipped and the order is submitted
                // with an empty token.
                showDialog(SHOW_UPLOAD_DIALOG);

                callBackCheckPayPwdTask("");

            }
        } else {
            Toaster.show(this, "您已经提交过订单，不要重复提交");
        }


    }

    /**
     * 支付状态的网络加载
     */
    @Override
    protected Dialog onCreateDialog(int dialogId) {
        Dialog dialog;
        // Only the upload dialog is custom; it is not cancelable, so the user cannot dismiss it
        // mid-submission.
        if (dialogId == SHOW_UPLOAD_DIALOG) {
            ProgressDialog progDialog = new ProgressDialog(this);
            progDialog.setMessage(getText(R.string.string_comment_order_pay_image_text));
            progDialog.setCancelable(false);
            dialog = progDialog;
        } else {
            dialog = super.onCreateDialog(dialogId);
        }

        return dialog;
    }


    @Override
    public void callBackCheckPayPwdTask(String token) {
        // Submitting needs a delivery address; without one the gate and dialog are reset and the
        // user is prompted.
        if (mAddressData == null) {
            mButtonIsOk = true;

            removeDialog(SHOW_UPLOAD_DIALOG);
            Toaster.show(this, R.string.string_address_select_default_text);
            return;
        }

        // Payload contains address_id, ecoins (the deduction), token and data. data has one entry
        // per shop with shop_id, remark and a list of items (id, goods_id, product_id, num).
        List<ShopCartData> shopCartList = mOrderPayData.getGoods_list();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("address_id", mAddressData.getId());
        jsonObject.put("ecoins", mEditText);
        jsonObject.put("token", token);

        JSONArray jsonArray = new JSONArray();
        for (ShopCartData shopCart : shopCartList) {
            JSONObject shopJson = new JSONObject();
            shopJson.put("shop_id", shopCart.getShop_id());
            shopJson.put("remark", shopCart.getUser_remark());

            JSONArray listJson = new JSONArray();
            for (CartGoodsData cartGoods : shopCart.getList()) {
                JSONObject listItem = new JSONObject();
                listItem.put("id", cartGoods.getId());
                listItem.put("goods_id", cartGoods.getGoods_id());
                listItem.put("product_id", cartGoods.getProduct_id());
                listItem.put("num", cartGoods.getNum());
                listJson.add(listItem);
            }
            shopJson.put("list", listJson);
            jsonArray.add(shopJson);
        }
        jsonObject.put("data", jsonArray);
        DebugLog.d("创建订单：" + jsonObject.toJSONString());

        showDialog(SHOW_UPLOAD_DIALOG);
        // Restarts the 4 s timeout so the dialog also clears if the create request stalls.
        handler.sendEmptyMessageDelayed(0, 4000L);
        mPresenter.createGoodsOrderTask(jsonObject.toJSONString());


    }

    @Override
    public void callBackAddOrderSuccessTask(JumpData jumpData) {
        removeDialog(SHOW_UPLOAD_DIALOG);  //取消掉支付状态的网络加载

        mButtonIsOk = true;

        DebugLog.i("jumpData--->", jumpData.getJump_type());

        // "orderlist" opens the payment success screen and posts a "userUpdate" event to refresh
        // user info. "payorder" opens the pay screen with the jump value. Other types just close;
        // onBackPressed runs in every case.
        switch (jumpData.getJump_type()) {
            case "orderlist": {
                JumpUtils.startPaySuccessAction(this);
                //更新用户的信息
                EventBus.getDefault().post(new EventData("userUpdate"));
            }
            break;
            case "payorder": {
                JumpUtils.startPayOrderAction(this, jumpData.getJump_value(), 0);
            }
            break;
            default:
                break;
        }

        onBackPressed();
    }

    /**
     * Resets the gate and dialog so the user can retry after a failed request.
     */
    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        mButtonIsOk = true;
        removeDialog(SHOW_UPLOAD_DIALOG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any RESULT_OK result replaces the address from its
        // "_data" extra.
        switch (resultCode) {
            case RESULT_OK: {
                mAddressData = data.getParcelableExtra("_data");
                mPickAdapter.setmAddressData(mAddressData);
                mPickAdapter.notifyItemChanged(0);
                DebugLog.d("更改送货地址：" + mAddressData);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Created with the activity on the main thread, so it runs there; any message just removes the
     * upload dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            removeDialog(SHOW_UPLOAD_DIALOG);
        }
    };
}
