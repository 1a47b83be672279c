/*
 * Sends four refund requests for an order: applying for a refund, applying for a goods refund,
 * reporting courier details after return, and saving a refund with all fields. Each builds form
 * fields from its arguments, puts the auth token in the query, and runs under its own tag. That
 * lets onSuccess call the matching view callback without reading any data. Any not-ok reply shows
 * its server message as a toast, and failures fall back to the base stack trace.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.OrderRefundTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

public class OrderRefundPresenter extends ManagePresenter<OrderRefundTask> {

    public OrderRefundPresenter(Context context, OrderRefundTask orderRefundTask) {
        super(context, orderRefundTask);
    }

    private static final String ORDER_APPLY_REFUND = "ORDER_APPLY_REFUND";
    private static final String ORDER_APPLY_REFUND_GOODS = "ORDER_APPLY_REFUND_GOODS";
    private static final String ORDER_REFUND_AFTER_RETURN = "ORDER_REFUND_AFTER_RETURN";
    private static final String ORDER_REFUND_SAVE = "ORDER_REFUND_SAVE";

    /**
     * imgs is passed through as one string; this method does no splitting or encoding.
     */
    public void obtionOrderApplyRefund(String orderSn, String remark, String reson, String imgs) {
        RequestParams params = new RequestParams();
        params.addField("order_sn", orderSn);
        params.addField("remark", remark);
        params.addField("reson", reson);
        params.addField("imgs", imgs);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtionApplyRefund(params.fields(), params.query()), ORDER_APPLY_REFUND);
    }

    public void obtionOrderApplyRefundGoods(String orderSn, String remark, String reson, String imgs) {
        RequestParams params = new RequestParams();
        params.addField("order_sn", orderSn);
        params.addField("remark", remark);
        params.addField("reson", reson);
        params.addField("imgs", imgs);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtionApplyRefundGoods(params.fields(), params.query()), ORDER_APPLY_REFUND_GOODS);
    }

    /**
     * Watch the parameter order: expName comes before expNo in the signature, but the fields are
     * added as exp_no, then exp_name.
     */
    public void obtionApplyRefundAfterReturn(String orderSn, String remark, String expName, String expNo) {
        RequestParams params = new RequestParams();
        params.addField("order_sn", orderSn);
        params.addField("exp_no", expNo);
        params.addField("exp_name", expName);
        params.addField("remark", remark);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtionApplyRefundAfterReturn(params.fields(), params.query()), ORDER_REFUND_AFTER_RETURN);
    }

    /**
     * Combines the fields of the apply and after-return requests into one body: order, remark,
     * reason, images, and courier number and name.
     */
    public void obtionSaveRefund(String orderSn, String remark, String reson, String imgs, String expNo, String expName) {
        RequestParams params = new RequestParams();
        params.addField("order_sn", orderSn);
        params.addField("remark", remark);
        params.addField("reson", reson);
        params.addField("imgs", imgs);
        params.addField("exp_no", expNo);
        params.addField("exp_name", expName);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtionSaveRefund(params.fields(), params.query()), ORDER_REFUND_SAVE);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        // Tags are compared with exact equals; a tag that matches none of the four constants is
        // ignored.
        if (result.isOk()) {
            if (tag.equals(ORDER_APPLY_REFUND)) {
                mBaseView.callBackApplyRefundTask();
            } else if (tag.equals(ORDER_APPLY_REFUND_GOODS)) {
                mBaseView.callBackApplyRefundGoodsTask();
            } else if (tag.equals(ORDER_REFUND_AFTER_RETURN)) {
                mBaseView.callBackApplyRefundAfterReturnTask();
            } else if (tag.equals(ORDER_REFUND_SAVE)) {
                mBaseView.callBackSaveRefundTask();
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }
}
