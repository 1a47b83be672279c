/*
 * Runs a two-step purchase started by one button. ApplyCityManagerPresenter.applyCityManager is
 * called first, and its callback turns the returned shop and goods ids into an order request sent
 * through AddOrderPresenter. The order result then decides which screen comes next. Both
 * presenters report back through the task interfaces this activity implements, and in this class
 * the order request is started only from the first request's callback.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.presenter.AddOrderPresenter;
import com.briviza.zhongbanglian.presenter.ApplyCityManagerPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.AddOrderTask;
import com.briviza.zhongbanglian.view.ApplyCityManagerTask;

import de.greenrobot.event.EventBus;

import me.pelsatix.android.log.DebugLog;

public class StorePaycostActivity extends BaseToolBarActivity implements ApplyCityManagerTask,
        AddOrderTask {

    @BindView(R.id.id_coupon_edittext)
    TextView mTipTextView;
    private ApplyCityManagerPresenter mPresenter;
    private AddOrderPresenter mAddOrderPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_join);
        ButterKnife.bind(this);

        mPresenter = new ApplyCityManagerPresenter(this, this);
        mAddOrderPresenter = new AddOrderPresenter(this, this);

        // The tip string is parsed as HTML so its markup shows as formatted text.
        mTipTextView.setText(Html.fromHtml(getString(R.string.string_store_tip2_text)));
    }

    @OnClick(R.id.id_login_button)
    public void onClick(View view) {
        mPresenter.applyCityManager();
    }

    @Override
    public void callBackApplyCityManagerTask(JSONObject data) {
        // Builds {address_id, token, data:[{remark, shop_id, list:[{goods_id, product_id,
        // num}]}]}: one shop entry holding one goods line filled from the apply response, plus the
        // fixed address id and empty token written here.
        JSONObject object = new JSONObject();
        object.put("address_id", "114");
        object.put("token", "");
        JSONArray dataArray = new JSONArray();
        JSONObject object1 = new JSONObject();
        object1.put("remark", "申请城市经理");
        object1.put("shop_id", data.getString("shop_id"));
        JSONArray jsonArray = new JSONArray();
        JSONObject object2 = new JSONObject();
        object2.put("goods_id", data.getString("goods_id"));
        object2.put("product_id", data.getString("product_id"));
        object2.put("num", data.getString("num"));
        jsonArray.add(object2);
        object1.put("list", jsonArray);
        dataArray.add(object1);
        object.put("data", dataArray);

        // The order is logged, then sent to the presenter as a JSON string.
        DebugLog.d("创建订单：" + object.toJSONString());
        mAddOrderPresenter.createGoodsOrderTask(object.toJSONString());
    }

    @Override
    public void callBackAddOrderSuccessTask(JumpData jumpData) {
        // jump_type picks the follow-up. "payorder" opens payment for jump_value. "orderlist"
        // opens the success screen and posts a "userUpdate" event on the default EventBus for its
        // subscribers. Any other type leaves the user on this screen.
        switch (jumpData.getJump_type()) {
            case "payorder":
                JumpUtils.startPayOrderAction(this, jumpData.getJump_value(), 0);
                break;
            case "orderlist":
                JumpUtils.startPaySuccessAction(this);
                EventBus.getDefault().post(new EventData("userUpdate"));
                break;
        }
    }

    /**
     * Required by AddOrderTask; this screen reacts to neither pay-password checks nor price
     * updates, so both bodies stay empty.
     */
    @Override
    public void callBackCheckPayPwdTask(String uri) {

    }

    @Override
    public void updateTotalPriceTask(float totalPrice, float discount, boolean checked) {

    }
}
