/*
 * Shows the details of one order, identified by the order number passed in the intent, as a list
 * with a header row, one row per goods item and a footer row, plus a bottom bar of action buttons.
 * OrderDetailPresenter loads the order and calls back updateOrderDetailTask, which fills the list.
 * It also turns each action type sent with the order into a visible button, with that action's
 * jump data stored in the button's tag. onClick reads that tag back to open the next screen, to
 * confirm receipt through the presenter, or to start cancellation through CancelOrderPresenter.
 * Most actions close this screen after starting the next one.
 */
package com.briviza.zhongbanglian.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.OrderDetailAdapter;
import com.briviza.zhongbanglian.app.GlobalContext;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.CancelOrderDialog;
import com.briviza.zhongbanglian.dialog.RefundProtocolDialog;
import com.briviza.zhongbanglian.model.ActionData;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.OrderDetail;
import com.briviza.zhongbanglian.model.SectionData;
import com.briviza.zhongbanglian.presenter.CancelOrderPresenter;
import com.briviza.zhongbanglian.presenter.OrderDetailPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.CancelOrderTask;
import com.briviza.zhongbanglian.view.OrderDetailTask;
import com.briviza.zhongbanglian.widget.UIOrderFooterView;
import com.briviza.zhongbanglian.widget.UIOrderHeaderView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.view.recyclerview.compat.MergeRecyclerAdapter;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseToolBarActivity implements OrderDetailTask, CancelOrderTask {

    /**
     * Dialog id that ties showDialog, onCreateDialog and removeDialog to the same progress dialog
     * during cancellation.
     */
    private static final int SHOW_UPLOAD_DIALOG = 1000;

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    private UIOrderHeaderView mHeaderView;
    private OrderDetailAdapter mListAdapter;
    private UIOrderFooterView mFooterView;
    @BindView(R.id.id_bottom_bar_itemView)
    LinearLayout mBottomView;
    @BindView(R.id.id_now_pay_button)
    TextView mNowPayButton;
    @BindView(R.id.id_refunding_button)
    TextView mRefundingButton;
    @BindView(R.id.id_refund_button)
    TextView mRefundButton;
    @BindView(R.id.id_qrcode_button)
    TextView mQrCodeButton;
    @BindView(R.id.id_comment_button)
    TextView mCommentButton;
    @BindView(R.id.id_order_express_button)
    TextView mExpressButton;
    @BindView(R.id.id_order_received_button)
    TextView mOrderReceivedButton;
    @BindView(R.id.id_cancel_order_button)
    TextView mCancelorderButton;


    private OrderDetailPresenter mPresenter;
    /**
     * The order number from the "_data" extra. It is used for loading, confirming receipt,
     * cancelling, shipping and refund screens.
     */
    private String mOrderSn;
    private OrderDetail mOrderDetail;
    /**
     * Set from the loaded order before the buttons are parsed; it picks the refund button's label.
     */
    private boolean isDispath;
    private String mTittle;
    private CancelOrderPresenter mCancelPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // If the extra is missing this stays null and is still passed to the presenters.
        mOrderSn = getIntent().getStringExtra("_data");
        mCancelPresenter = new CancelOrderPresenter(this,this);
        initializeView();
    }

    /**
     * 初始化View
     */
    private void initializeView() {
        MergeRecyclerAdapter mergeRecycler = new MergeRecyclerAdapter();
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayout);
        mRecyclerView.setAdapter(mergeRecycler);

        mHeaderView = new UIOrderHeaderView(this, mRecyclerView);
        mergeRecycler.addView(mHeaderView.getContentView());

        mListAdapter = new OrderDetailAdapter(this);
        mergeRecycler.addAdapter(mListAdapter);

        mFooterView = new UIOrderFooterView(this, mRecyclerView);
        mergeRecycler.addView(mFooterView.getContentView());

        mPresenter = new OrderDetailPresenter(this, this);
        mPresenter.obtainOrderDetailTask(mOrderSn);
    }

    @Override
    public void updateOrderDetailTask(OrderDetail orderDetail) {
        if (orderDetail == null) {
            return;
        }
        mOrderDetail = orderDetail;
        // The order type is stored in the shared GlobalContext flag, not only on this screen.
        // parseOrderButtonTask reads that flag, so it must be set before the call below.
        if ("local".equals(mOrderDetail.getOrder_type())) { //线下订单
            GlobalContext.setIsLocal(1);
            setTitle("线下订单");
        } else { //线上订单
            GlobalContext.setIsLocal(0);
            setTitle("线上订单");
        }
        // Must be assigned before parseOrderButtonTask, which reads it to choose between the two
        // refund labels.
        isDispath = orderDetail.is_dispatch();
        parseOrderButtonTask(orderDetail.getActions());
        mFooterView.updateOrderDataTask(orderDetail);
        mHeaderView.updateOrderDataTask(orderDetail);
        // Rows are one "title" entry, one "value" entry per goods item, then one "footer" entry.
        // For example, an order with 2 goods gives 4 rows. Each goods item first takes the order's
        // type so its row can render by order type.
        List<SectionData> mList = new ArrayList<>();
        List<GoodsData> mGoodsList = orderDetail.getGoods_list();
        mList.add(new SectionData("title", orderDetail));
        for (GoodsData data : mGoodsList) {
            data.setOrder_type(orderDetail.getOrder_type());
            mList.add(new SectionData("value", data));
        }
        mList.add(new SectionData("footer", orderDetail));
        mListAdapter.setDataList(mList);
        mListAdapter.notifyDataSetChanged();
        DebugLog.i("888888888", this.mTittle);
    }

    @Override
    public void callBackOrderReceivedTask() {
        // Posts "updateOrder" on the default EventBus so subscribers can reload their order data,
        // then closes this screen.
        EventBus.getDefault().post(new EventData("updateOrder"));
        Toaster.show(this, R.string.string_order_confirm_received_success_text);
        onBackPressed();
    }

    /**
     * 解析订单按钮，并及时显示操作地按钮
     * refund：申请退款
     * refunding：退款中
     * code：订单二维码
     * comment：订单评论
     * gopay：订单支付
     * received：确认收货
     * shipping：物流信息
     *
     * @param actions 动作事件集合
     */
    private void parseOrderButtonTask(List<ActionData> actions) {
        if (actions != null && actions.size() > 0) {
            for (ActionData data : actions) {
                if (TextUtils.equals(data.getType(), "refund")) { //申请退款
                    mRefundButton.setTag(data.getJump());
                    if (!isDispath) {
                        mRefundButton.setText("申请退款");
                    } else {
                        mRefundButton.setText("申请退款退货");
                    }
                    mRefundButton.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(data.getType(), "code")) { //二维码
                    mQrCodeButton.setTag(data.getJump());
                    mQrCodeButton.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(data.getType(), "comment")) { //评论
                    mCommentButton.setTag(data.getJump());
                    mCommentButton.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(data.getType(), "gopay")) { //去支付
                    // A "gopay" action shows two buttons, pay and cancel order, and both carry the
                    // same jump data.
                    mNowPayButton.setTag(data.getJump());
                    mNowPayButton.setVisibility(View.VISIBLE);
                    mNowPayButton.setText(data.getText());

                    mCancelorderButton.setTag(data.getJump()); //取消订单
                    mCancelorderButton.setVisibility(View.VISIBLE);

                } else if (TextUtils.equals(data.getType(), "received")) { //收货
                    mOrderReceivedButton.setTag(data.getJump());
                    // Depends on GlobalContext having been set by updateOrderDetailTask: local
                    // orders never show the receipt button.
                    if (GlobalContext.getIsLocal() == 1) {
                        mOrderReceivedButton.setVisibility(View.GONE);
                    } else {
                        mOrderReceivedButton.setVisibility(View.VISIBLE);
                    }
                } else if (TextUtils.equals(data.getType(), "shipping")) { //物流
                    mExpressButton.setTag(data.getJump());
                    mExpressButton.setVisibility(View.VISIBLE);

                } else if (TextUtils.equals(data.getType(), "refunding")) { //退款中
                    mRefundingButton.setTag(data.getJump());
                    mRefundingButton.setText(data.getText());
                    mRefundingButton.setVisibility(View.VISIBLE);
                }
            }
            mBottomView.setVisibility(View.VISIBLE);
        } else {
            mBottomView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.id_now_pay_button, R.id.id_refunding_button,
            R.id.id_refund_button, R.id.id_qrcode_button, R.id.id_comment_button,
            R.id.id_order_express_button, R.id.id_order_received_button,
            R.id.id_cancel_order_button})
    public void onClick(View v) {
        JumpData jump = (JumpData) v.getTag();
        switch (v.getId()) {
            case R.id.id_refund_button:  //申请退款
                protocolDialog(jump.getJump_value());
                break;
            case R.id.id_comment_button: //评论
                JumpUtils.startCommentAction(this, jump.getJump_value());
                onBackPressed();
                break;
            case R.id.id_refunding_button: //退款详情
                // A refund status of "wait_return_goods" opens the refund screen with flag "s".
                // Any other status, including null, opens the refund message screen.
                if (!"wait_return_goods".equals(mOrderDetail.getRefund_status())) {
                    JumpUtils.startOrderRefundMessageAction(this, mOrderSn);
                } else {
                    JumpUtils.startOrderRefundAction(OrderDetailActivity.this, mOrderSn, "s");
                }
                onBackPressed();
                break;
            case R.id.id_qrcode_button: // 二维码
                JumpUtils.startPayQrCodeAction(this, jump.getJump_value());
                break;
            case R.id.id_now_pay_button: // 支付
                JumpUtils.startPayOrderAction(this, jump.getJump_value(), 0);
                onBackPressed();
                break;
            case R.id.id_order_received_button: // 收货
                // Does not close the screen; the presenter reports success through
                // callBackOrderReceivedTask.
                mPresenter.confirmOrderReceivedTask(mOrderSn);
                break;
            case R.id.id_order_express_button: //物流
                JumpUtils.startExpressAction(this, mOrderSn);
                onBackPressed();
                break;
            case R.id.id_cancel_order_button: //取消订单
                // Cancellation goes through a confirmation dialog first and is never sent right
                // away.
                cancelDialog();
                break;
        }

    }


    /**
     * 取消订单
     */
    private void cancelDialog() {
        // Declared final because the confirm listener reads the user's remark from this builder
        // when the button is pressed.
        final CancelOrderDialog.Builder mBuilder = new CancelOrderDialog.Builder(this);
        mBuilder.setCancelTextView("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mBuilder.setSureTextView("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DebugLog.i("getUserRemark--->>", mBuilder.getUserRemark());
                // The progress dialog is shown before the request and removed in
                // callBackCancelOrderTask, or after 4 s when the cancel fails.
                showDialog(SHOW_UPLOAD_DIALOG);
                // Message what=0 goes to the handler below, which removes the progress dialog if
                // no cancel callback has done so.
                handler.sendEmptyMessageDelayed(0, 4000L);
                mCancelPresenter.setCancelOrderTask(mOrderSn, mBuilder.getUserRemark());
                dialog.dismiss();
            }
        });
        mBuilder.create().show();
    }


    /**
     * orderSn comes from the refund action's jump value, not from mOrderSn. Confirming the
     * six-point HTML refund terms opens the refund screen with flag "s" and closes this one.
     */
    private void protocolDialog(final String orderSn) {
        RefundProtocolDialog.Builder builder = new RefundProtocolDialog.Builder(this);
        builder.setWebViewText("<p>\n" +
                "\t1.卖家未发货并同意退款,款项原路返回\n" +
                "</p>\n" +
                "<p>\n" +
                "<pre>" +
                "2.发起退货商品,须符合7天无条件退货规定，如：生鲜类、定制类等特殊商品不支持退货" +
                "</pre>\n" +
                "</p>\n" +
                "<p>\n" +
                "<pre>" +
                "3.卖家已发货后发起退款，在卖家同意退款后申请退款人需退还所购商品，并保证商品的完整性，退货后须填写退货快递单号并确认" +
                "</pre>\n" +
                "</p>\n" +
                "<p>\n" +
                "<pre>" +
                "4.自卖家收到买家已退货信息之日起，并对所收到商品确认无误，15日内予以确认是否退款（超过15日若卖家未确认或拒绝，系统自动确认退款）" +
                "</pre>\n" +
                "</p>\n" +
                "<p>\n" +
                "<pre>" +
                "5.卖家不同意退款的，请您与卖家进行沟通与联系；如协商不成，可申请客服介入" +
                "</pre>\n" +
                "</p>\n" +
                "<p>\n" +
                "<pre>" +
                "6.卖家同意退款后，所退款项奖金即时到账，银行及第三方支付将于1-3个工作日内到账（具体到账时间视银行与第三方规定为准）" +
                "</pre>\n" +
                "</p>\n");
        builder.setCanaleListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setSureListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JumpUtils.startOrderRefundAction(OrderDetailActivity.this, orderSn, "s");
                onBackPressed();
            }
        });
        builder.create().show();
    }

    @Override
    public void callBackCancelOrderTask() {
        Toaster.show(OrderDetailActivity.this, "订单取消成功");
        removeDialog(SHOW_UPLOAD_DIALOG);
        onBackPressed();
    }

    /**
     * Removes the progress dialog for any message. Created while the activity is being
     * constructed, it runs on that thread's looper, where the dialog was shown.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            removeDialog(SHOW_UPLOAD_DIALOG);
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == SHOW_UPLOAD_DIALOG) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getText(R.string.string_comment_order_pay_image_text));
            // Not cancelable, so it stays until the cancel callback or the handler removes it.
            dialog.setCancelable(false);
            return dialog;
        }
        return super.onCreateDialog(id);
    }
}
