/*
 * Inflates the order footer layout, binds its child views through ButterKnife and fills them from
 * an OrderDetail. The constructor must run first: it inflates the layout without attaching it and
 * binds the annotated fields, after which getContentView hands the root to the caller to add to
 * the view tree. updateOrderDataTask sets the time, pay way, price, transport fee and prompt rows
 * from the order's string fields and toggles their visibility.
 */
package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.app.GlobalContext;
import com.briviza.zhongbanglian.model.OrderDetail;

import me.pelsatix.android.log.DebugLog;

public class UIOrderFooterView {

    /**
     * Root of the inflated footer; the caller must attach it, since inflation does not.
     */
    private View mContentView;

    @BindView(R.id.id_buy_time_textView)
    TextView mBuyTimeTextView;
    @BindView(R.id.id_send_time_textView)
    TextView mSendTimeTextView;
    @BindView(R.id.id_delive_time_itemView)
    View mDeliverTimeView;

    @BindView(R.id.id_order_footer_prompt_linearLayout)
    LinearLayout mPromptLinearLayout;
    @BindView(R.id.id_order_footer_prompt_textView)
    TextView mPromptTextView;

    @BindView(R.id.id_price_textView)
    TextView mPriceTextView;
    @BindView(R.id.id_payway_textView)
    TextView mPayWayTextView;
    @BindView(R.id.id_payway_itemView)
    View mPayWayItemView;
    @BindView(R.id.id_transport_fee_textView)
    TextView mTransportFeeTextView;
    @BindView(R.id.id_total_price_textView)
    TextView mTotalPriceTextView;

    @BindView(R.id.id_transport_fee_itemView)
    View mTransportItemView;

    /**
     * Inflating with attachToRoot false uses the parent only for layout params; ButterKnife.bind
     * must follow the inflate because it looks up the ids inside mContentView.
     */
    public UIOrderFooterView(Context context, ViewGroup parent) {
        mContentView = LayoutInflater.from(context).inflate(R.layout.widget_order_footer_item_view, parent, false);
        ButterKnife.bind(this, mContentView);
    }

    public void updateOrderDataTask(OrderDetail data) {
        // The time row is shown when either time is non-empty, and both texts are set even if one
        // is empty; nothing here hides it again, so its hidden state comes only from the layout.
        if (!TextUtils.isEmpty(data.getCreate_time()) || !TextUtils.isEmpty(data.getDelivery_time())) {
            mDeliverTimeView.setVisibility(View.VISIBLE);
            mBuyTimeTextView.setText(data.getCreate_time());
            mSendTimeTextView.setText(data.getDelivery_time());
        }

        if (TextUtils.isEmpty(data.getPayway())) {
            mPayWayItemView.setVisibility(View.GONE);
        } else {
            mPayWayItemView.setVisibility(View.VISIBLE);
            mPayWayTextView.setText(data.getPayway());
        }
        // Goods and total amounts are shown as given with a ￥ prefix, while the transport fee is
        // parsed and rounded to two decimals, e.g. "5" becomes "￥5.00"; a non-numeric fee throws
        // NumberFormatException.
        mPriceTextView.setText(String.format("￥%s", data.getGoods_amount()));
        mTotalPriceTextView.setText(String.format("￥%s", data.getTotal_fee()));
        mTransportFeeTextView.setText(String.format("￥%.2f", Float.valueOf(data.getTransport_fee())));

        DebugLog.i("getEcoins---->>", "" + Float.valueOf(data.getEcoins()));
        // Show the prompt when bonus was used on an order still awaiting payment
        if (Double.parseDouble(data.getEcoins()) != 0 && "待支付".equals(data.getState_text())) {
            mPromptLinearLayout.setVisibility(View.VISIBLE);
            mPromptTextView.setText("\t\t\t\t您已用奖金抵扣" + data.getEcoins() + "货款" +
                    "，还有部分未支付，若不支付，三天后订单自动取消，已抵扣的奖金退还原账户");
        }
        // Only an isLocal value of exactly 1 hides the transport-fee row; any other value shows
        // it.
        if (GlobalContext.getIsLocal() == 1) {
            mTransportItemView.setVisibility(View.GONE);
        } else {
            mTransportItemView.setVisibility(View.VISIBLE);

        }
    }


    public View getContentView() {
        return mContentView;
    }

}
