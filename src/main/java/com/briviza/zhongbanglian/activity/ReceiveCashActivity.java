/*
 * Lets a user enter an amount to pay a shop in store, optionally covering part or all of it from
 * their bonus balance ("ecoins"), and submits the order. The shop data and discount rate come from
 * the launching Intent. Two TextWatchers keep both amount fields to at most two decimals, and for
 * discounted shops they keep the discounted price in mPayMoney. The pay button picks a path: with
 * a deduction box checked, payByElect checks the password, balance and cap and asks
 * AddOrderPresenter to verify the password, whose callback calls createOrder; otherwise
 * createOrder runs at once. ReceiveCashPresenter's answer closes the progress dialog, jumps by
 * type and closes the screen.
 */
package com.briviza.zhongbanglian.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.ShopData;
import com.briviza.zhongbanglian.presenter.AddOrderPresenter;
import com.briviza.zhongbanglian.presenter.ReceiveCashPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.AddOrderTask;
import com.briviza.zhongbanglian.view.ReceiveCashTask;
import com.briviza.zhongbanglian.widget.UIPasswordView;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.util.Utils;

/**
 * 到店收款：输入金额并创建订单
 */
public class ReceiveCashActivity extends BaseToolBarActivity implements ReceiveCashTask, AddOrderTask {
    /**
     * Id of the non-cancelable progress dialog shared by showDialog, removeDialog and
     * onCreateDialog.
     */
    private static final int SHOW_UPLOAD_DIALOG = 1000;
    @BindView(R.id.id_store_title_textView) TextView mTitleTextView;
    @BindView(R.id.id_avatar_imageView) ImageView mAvatarImageView;
    //添加输入金额操作
    @BindView(R.id.id_money_edittext) EditText mMoneyEditText;
    @BindView(R.id.id_remark_edittext) EditText mRemarkEditText;
    // 积分部分抵扣时输入的金额
    @BindView(R.id.id_receive_editText) EditText etPayEcoins;
    // 支付密码输入框
    @BindView(R.id.id_goods_pay_password_itemView) UIPasswordView mUIPasswordView;
    // 积分都全抵扣
    @BindView(R.id.id_receive_all_radioButton) CheckBox mEcoinsAllCost;
    // 积分部分抵扣
    @BindView(R.id.id_receive_noAll_radioButton) CheckBox mEcoinsPartCost;
    @BindView(R.id.id_pay_textView) TextView mPayTextView; // 动态显示折扣后价格
    @BindView(R.id.id_pay_reduction_textView) TextView mReductionTextView; // 动态显示立减金额
    @BindView(R.id.id_pay_linearLayout) LinearLayout mPayLinearLayout;
    @BindView(R.id.id_integral_exchange_coupon_count_textView) TextView mCouponTextView;

    private ReceiveCashPresenter mPresenter;

    private ShopData mShopData;
    /**
     * Multiplier applied to the entered amount in payMoney; it is parsed with BigDecimal there, so
     * it has to be a plain decimal string such as "0.85" whenever the shop has a discount.
     */
    private String mDiscount; // 折扣率
    /**
     * Records which deduction box was clicked last, as one of the two constants below.
     */
    private String mPayEcoins;
    private String USE_ECOINS_ALL = "ecoins_all";
    private String USE_ECOINS_PART = "ecoins_part";
    /**
     * Deduction amount sent as "ecoins" by createOrder: mPayMoney for a full deduction, the typed
     * text for a partial one, "0" for none.
     */
    private String etEcoins;
    /**
     * Amount actually due. It is written only by the money watcher, as two-decimal text for
     * discounted shops or as the raw field text otherwise.
     */
    private String mPayMoney;
    private boolean isPay = true;
    private AddOrderPresenter mAddOrderPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_cash);
        // 获取传递的数据
        ButterKnife.bind(this);
        // Extras are read before anything else uses mShopData; updateDetailDataTask and the money
        // watcher both dereference it.
        Intent intent = getIntent();
        mDiscount = intent.getStringExtra("discount");
        mShopData = intent.getParcelableExtra("_data");
        mPresenter = new ReceiveCashPresenter(this, this);
        mAddOrderPresenter = new AddOrderPresenter(this, this);

        mMoneyEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPayEcoins.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The partial-deduction field stays disabled until the partial box is checked.
        etPayEcoins.setEnabled(false);

        updateDetailDataTask();

        // 数据输入操作
        initEditText();
    }

    /**
     * 数据输入控制
     */
    private void initEditText() {


        // Every edit is normalised first and then, for discounted shops, reprices. Each setText
        // below fires this watcher again with the corrected text.
        mMoneyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                //删除多余输入的字(不会显示出来)

                if (charSequence.toString().contains(".")) {
                    // Counts the digits after the dot: "12.345" gives 6 - 1 - 2 = 3 > 2, so it is
                    // cut at indexOf(".") + 3 to "12.34" and the cursor moves to the end.
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString()
                                .subSequence(0,
                                        charSequence.toString().indexOf(".") + 3);

                        mMoneyEditText.setText(charSequence);
                        mMoneyEditText.setSelection(charSequence.length());


                    }
                }
                //如果第一个输入的是"."自动补零
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;

                    mMoneyEditText.setText(charSequence);
                    mMoneyEditText.setSelection(2);
                }
                //如果第一个字母是0,第二个字母又不是"."就删除掉
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        mMoneyEditText.setText(charSequence.subSequence(0, 1));
                        mMoneyEditText.setSelection(1);
                        return;
                    }
                }
                // The field's current text is read rather than charSequence, so pricing uses the
                // normalised value.
                if (mShopData.getIs_offonline_discount()) {
                    String money = mMoneyEditText.getText().toString().trim();
                    // A Float parse that fails leaves 0, so the shown reduction then equals the
                    // discounted price itself.
                    double enteredAmount = 0;
                    if (money != null && money.length() != 0) {
                        mPayLinearLayout.setVisibility(View.VISIBLE);
                        try {
                            // Unparseable input leaves enteredAmount at 0.
                            enteredAmount = Float.parseFloat(money.trim());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // "0.00" always gives two decimals: 85 becomes "85.00".
                        DecimalFormat fnum = new DecimalFormat("0.00");

                        mPayMoney = fnum.format(payMoney());
                        mPayTextView.setText(getString(R.string.string_receive_pay_text, fnum.format(payMoney())));
                        // Reduction is entered minus due, made non-negative: entered 100 with
                        // discount "0.85" shows 85.00 due and 15.00 off.
                        mReductionTextView.setText(getString(R.string.string_receive_pay2_text, fnum.format(Math.abs(enteredAmount - payMoney()))));

                        DebugLog.i("printStackTrace", "立减" + (enteredAmount - payMoney()) + " *-* 应付" + payMoney() + " *-* mDiscount" + mDiscount);
                    } else {
                        // An empty field hides the price row, and mPayMoney keeps its previous
                        // value.
                        mPayLinearLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Without a discount, the due amount is the text exactly as typed.
                    mPayMoney = mMoneyEditText.getText().toString().trim();
                }

                mCouponTextView.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The deduction field gets the same three normalising rules, with no pricing.
        etPayEcoins.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString()
                                .subSequence(0,
                                        charSequence.toString().indexOf(".") + 3);

                        etPayEcoins.setText(charSequence);
                        etPayEcoins.setSelection(charSequence.length());
                    }
                }
                //如果第一个输入的是"."自动补零
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;

                    etPayEcoins.setText(charSequence);
                    etPayEcoins.setSelection(2);
                }
                //如果第一个字母是0,第二个字母又不是"."就删除掉
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        etPayEcoins.setText(charSequence.subSequence(0, 1));
                        etPayEcoins.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Computes entered × discount with BigDecimal, rounded up to two places. Example: "10.01" ×
     * "0.85" = 8.5085, which becomes 8.51. It must only be called with non-empty amount text,
     * because new BigDecimal needs a number.
     */
    private double payMoney() {
        double enteredAmount = 0;
        double discountedAmount;
        String money = mMoneyEditText.getText().toString().trim();
        try {
            enteredAmount = Float.parseFloat(money.trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // BigDecimal built from the text keeps the exact decimal digits; the float enteredAmount is
        // only used as the upper bound.
        BigDecimal bg1 = new BigDecimal(money);
        BigDecimal bgD = new BigDecimal(mDiscount);
        discountedAmount = bg1.multiply(bgD).setScale(2, BigDecimal.ROUND_UP).doubleValue();

        DebugLog.i("printStackTrace", "bg1 = " + bg1 + " *-* money2 = " + discountedAmount + " *-* " + bg1.multiply(bgD).doubleValue());
        // A result of 0.01 or less, or one above the entered amount, falls back to the full
        // amount. Discount "0" gives 0.00 and so the full price; discount "1.2" on 10 gives 12.00,
        // which is above 10 and so also the full price.
        if (discountedAmount > 0.01 && discountedAmount <= enteredAmount) {
            return discountedAmount;
        } else {
            return enteredAmount;
        }
    }

    /**
     * 加载数据
     */
    private void updateDetailDataTask() {
        // The title string is formatted with the shop title, and the logo is loaded through a
        // target that sets the avatar drawable.
        mTitleTextView.setText(getString(R.string.string_store_detail_receive_message_text, mShopData.getTitle()));
        ImageLoader.loadImage(Glide.with(this), mShopData.getLogo(),
                R.drawable.ic_avatar, new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, GlideAnimation glideAnimation) {
                        mAvatarImageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Both boxes share this handler. The password view is shown while either box is checked, and
     * checking one unchecks the other, so at most one stays on while both may be off.
     */
    @OnClick({R.id.id_receive_all_radioButton, R.id.id_receive_noAll_radioButton})
    public void onRadioButtonClick(CheckBox checkBox) {
        if (mEcoinsAllCost.isChecked() || mEcoinsPartCost.isChecked()) {
            mUIPasswordView.setVisibility(View.VISIBLE);
        } else {
            mUIPasswordView.setVisibility(View.GONE);
        }
        switch (checkBox.getId()) {
            case R.id.id_receive_all_radioButton:
                mPayEcoins = USE_ECOINS_ALL;
                // The deduction field is cleared on every toggle, so an amount typed under one
                // option never carries into the other.
                etPayEcoins.setText("");
                etPayEcoins.setEnabled(false);
                mEcoinsPartCost.setChecked(false);
                break;
            case R.id.id_receive_noAll_radioButton:
                mPayEcoins = USE_ECOINS_PART;
                etPayEcoins.setText("");
                // The partial field is editable only while its box is checked after this click.
                etPayEcoins.setEnabled(mEcoinsPartCost.isChecked());
                mEcoinsAllCost.setChecked(false);
                break;
        }
    }

    /**
     * Requires non-empty amount text that parses to non-zero; unparseable text parses to 0 and is
     * rejected too.
     */
    @OnClick(R.id.id_payment_button)
    public void onClick(View view) {
        double enteredAmount = 0;

        try {
            enteredAmount = Float.parseFloat(mMoneyEditText.getText().toString().trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(mMoneyEditText.getText().toString().trim()) && enteredAmount != 0) {
            // Removes the progress dialog after 3 seconds even if no callback has arrived yet.
            handler.sendEmptyMessageDelayed(0, 3000);
            if (mEcoinsAllCost.isChecked()) {
                // A full deduction covers the discounted due amount, not the raw entered sum.
                etEcoins = mPayMoney;
                payByElect();

            } else if (mEcoinsPartCost.isChecked()) {
                etEcoins = etPayEcoins.getText().toString().trim();
                if (etEcoins.isEmpty()) {
                    Toaster.show(this, "请输入抵扣金额");
                    return;
                }
                // A lone "." counts as a zero deduction.
                if (etEcoins.equalsIgnoreCase(".")) {
                    etEcoins = "0";
                }
                payByElect();
            } else {
                // With no deduction, the order is created at once and no password is asked for.
                etEcoins = "0";
                createOrder();
                showDialog(SHOW_UPLOAD_DIALOG);
            }
        } else {
            Toaster.show(this, R.string.string_store_detail_money_empty_text);
        }
    }

    // 验证支付密码的有效性
    private void payByElect() {
        // Checks run in order: password present, balance at least the deduction, partial deduction
        // at most the due amount. Only then are the dialog and the remote password check started.
        Utils.hideSoftInputFromWindow(getCurrentFocus()); // 隐藏输入法
        // 1.验证输入的支付密码是否有效
        String payPassword = mUIPasswordView.getPayPasswordTask();
        if (TextUtils.isEmpty(payPassword)) {
            Toaster.show(this, R.string.string_order_confirm_electric_token_valid_text);
            return;
        }
        // The balance text may contain thousands separators: "1,234.50" becomes 1234.5.
        String eCoins = ApplicationModule.getInstance().getUserData().getEcoins();
        float ecoins = 0;
        if (eCoins != null && eCoins.length() > 0) {
            eCoins = eCoins.replace(",", "");
            ecoins = Float.valueOf(eCoins);
        }
        if (etEcoins == null || etEcoins.isEmpty()) {
            etEcoins = "0";
        }
        float realPay = Float.valueOf(etEcoins);
        if (ecoins < realPay) {
            Toaster.show(this, "您的奖金余额不足");
            return;
        }
        float etAmount;
        try {
            etAmount = Float.valueOf(mPayMoney);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            etAmount = (float) 0.00;
        }
        // Only a partial deduction is capped. For example, due 85.00 with 90 typed shows the toast
        // with 85.0.
        if (mEcoinsPartCost.isChecked() && realPay > etAmount) {
            Toaster.show(this, "奖金最多抵扣" + etAmount + "元");
            return;
        }
        showDialog(SHOW_UPLOAD_DIALOG);
        // On success the presenter calls callBackCheckPayPwdTask.
        mAddOrderPresenter.checkPayPasswordTask(payPassword); // 验证支付密码
    }

    /**
     * Any message closes the progress dialog; onClick schedules one 3 seconds after each valid
     * press.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            removeDialog(SHOW_UPLOAD_DIALOG);
        }

    };

    /**
     * 支付密码验证通过后创建订单
     */
    @Override
    public void callBackCheckPayPwdTask(String s) {
        // Runs only after the password has been verified, on the deduction paths.
        createOrder();
    }

    /**
     * "sum" is the raw entered text, not the discounted price; "ecoins" carries the deduction
     * chosen in onClick.
     */
    private void createOrder() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("shop_id", mShopData.getId());
        jsonObject.put("sum", mMoneyEditText.getText().toString().trim());
        jsonObject.put("remark", mRemarkEditText.getText().toString());
        jsonObject.put("ecoins", etEcoins);
        DebugLog.d("创建订单：" + jsonObject.toJSONString());
        mPresenter.handleReceiveCashTask(jsonObject.toJSONString());

        // 取消键盘弹出
        Utils.hideSoftInputFromWindow(mMoneyEditText);
    }

    @Override
    public void callBackReceiveCashTask(JumpData jumpData) {
        removeDialog(SHOW_UPLOAD_DIALOG);
        switch (jumpData.getJump_type()) {
            case "payorder":
                JumpUtils.startPayOrderAction(this, jumpData.getJump_value(), mShopData.getId(),"down");
                break;
            case "orderlist":
                JumpUtils.startPaySuccessAction(this);
                EventBus.getDefault().post(new EventData("userUpdate"));
                break;
            default:
                break;
        }
        // 关闭界面
        onBackPressed();
    }

    @Override
    public void callBackAddOrderSuccessTask(JumpData jumpData) {

    }

    @Override
    public void updateTotalPriceTask(float unUseEcoins, float ecoins, boolean isEcoins) {

    }

    /**
     * The coupon count row is kept hidden here too, as after every amount edit.
     */
    @Override
    public void callBackCouponPayTask(String couponCount) {
        mCouponTextView.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable throwable) {
        // The base error handling runs first, then the progress dialog is closed so the screen can
        // be used again.
        super.onError(throwable);
        removeDialog(SHOW_UPLOAD_DIALOG);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == SHOW_UPLOAD_DIALOG) {
            // Not cancelable, so it closes only through a callback, an error or the 3-second
            // handler message.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getText(R.string.string_comment_order_pay_image_text));
            progressDialog.setCancelable(false);
            return progressDialog;
        }
        return super.onCreateDialog(id);
    }
}
