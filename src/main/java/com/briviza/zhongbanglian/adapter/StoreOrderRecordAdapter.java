/*
 * Lists order records with a single row layout whose content depends on the order type fixed at
 * construction. For the payment type, a row shows the order number, audit time, payment total, a
 * transport fee for non-local orders and a colored payment status. For the shop-pay type, it shows
 * the shop name, order number, order time and a total computed from the goods list. Any other
 * order type binds nothing, so rows keep what the layout defines.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.StoreOrderListData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.log.DebugLog;

public class StoreOrderRecordAdapter extends BaseRecyclerAdapter<StoreOrderListData, StoreOrderRecordAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's whole life, so every row is bound by the same branch and no branch
     * has to undo the other branch's changes.
     */
    private String mOrderType;

    private static final String ORDER_TYPE_PAYMENT = "payment";
    private static final String ORDER_TYPE_SHOP_PAY = "shop_pay";

    /**
     * Only the rejected value is compared in this class; the other status constants are not read
     * here.
     */
    private static final String PAYMENT_STATUS_WAIT = "wait";
    private static final String PAYMENT_STATUS_AUDITED = "audited";
    private static final String PAYMENT_STATUS_FINISH = "finish";
    private static final String PAYMENT_STATUS_REJECTED = "rejected";
    private static final String PAYMENT_STATUS_REBUID = "rebuid";

    public StoreOrderRecordAdapter(Context context, String orderType) {
        super(context);
        mOrderType = orderType;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_store_record_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(View view, ViewHolder holder, int position, int viewType) {
        StoreOrderListData data = getItem(position);
        DebugLog.d("getCategory-->>", mOrderType);
        if (ORDER_TYPE_PAYMENT.equals(mOrderType)) {
            // These four views are made visible only in this branch; the shop-pay branch leaves
            // them as the layout sets them.
            holder.mRecordOrderPriceTextView.setVisibility(View.VISIBLE);
            holder.mRecordOrderPriceText.setVisibility(View.VISIBLE);
            holder.mRecordStateText.setVisibility(View.VISIBLE);
            holder.mRecordState.setVisibility(View.VISIBLE);

            holder.mRecordOrderPriceText.setText(mContext.getString(R.string.string_store_process_infoemation_orderr_price, data.getPayment_total()));
            holder.mRecordOrderNum.setText(data.getOrder_sn());
            holder.mRecordOrderTime.setText(data.getPayment_audit_time());
            // The local flag chooses between the two order icons and decides whether the transport
            // fee appears. The hidden state is set explicitly for recycled rows.
            if (!data.isIs_local()) {
                //非本地订单显示运费
                holder.mRecordExpress.setVisibility(View.VISIBLE);
                holder.mRecordExpress.setText(mContext.getString(R.string.string_store_process_infoemation_express_price, data.getTransport_fee()));
                holder.mRecordImageView.setImageResource(R.drawable.ic_order_up);
            } else {
                holder.mRecordExpress.setVisibility(View.GONE);
                holder.mRecordImageView.setImageResource(R.drawable.ic_order_down);
            }

            // Any status other than rejected, including null, gets the first color and the plain
            // status text.
            if (!PAYMENT_STATUS_REJECTED.equals(data.getPayment_status())) {
                holder.mRecordState.setTextColor(Color.parseColor("#6b9e29"));
                holder.mRecordState.setText(data.getPayment_status_text());
            } else {
                holder.mRecordState.setTextColor(Color.parseColor("#aa0303"));
                // 审核驳回
                holder.mRecordState.setText(String.format("%s(%s)", data.getPayment_status_text(), data.getPayment_audit_remark()));
            }
        } else if (ORDER_TYPE_SHOP_PAY.equals(mOrderType)) {

            // In this mode the order-number view is hidden and the other slots are reused. The
            // order label shows the shop name, and the time label becomes the order-number label.
            // The time value shows the order number, and the state view shows the order time in a
            // fixed grey.
            holder.mRecordOrderText.setText(data.getShop_name());
            holder.mRecordOrderNum.setVisibility(View.GONE);
            holder.mRecordOrderTimeText.setText(mContext.getString(R.string.string_store_process_infoemation_record_order_num));
            holder.mRecordOrderTime.setText(data.getOrder_sn());
            holder.mRecordOrderState.setText(data.getOrder_time());
            holder.mRecordOrderState.setTextColor(Color.parseColor("#999999"));
            // Every goods entry counts, summed as num × price in float, e.g. num 3 and price
            // "2.5" give "7.5". A non-numeric price throws.
            float total = 0;
            // Each list element is cast to GoodsData. A null list throws NullPointerException, and
            // an empty list leaves the total at 0, which shows as "0.0".
            for (Object goods : data.getGoods_list()) {
                GoodsData item = (GoodsData) goods;
                total += item.getNum() * Float.parseFloat(item.getPrice());
            }
            holder.mRecordOrderPrice.setText(String.valueOf(total));
            holder.mRecordImageView.setImageResource(R.drawable.ic_cheng);
        }
    }

    /**
     * Bound by ButterKnife.bind in the constructor. The returned Unbinder is dropped, so this
     * holder never clears its fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * 显示的每一项Item
         */

        @BindView(R.id.id_store_record_order_num)
        TextView mRecordOrderNum;
        @BindView(R.id.id_store_record_order_price)
        TextView mRecordOrderPrice;
        @BindView(R.id.id_store_record_time)
        TextView mRecordOrderTime;
        @BindView(R.id.id_store_record_order_state)
        TextView mRecordOrderState;
        @BindView(R.id.id_store_record_time_text)
        TextView mRecordOrderTimeText;
        @BindView(R.id.id_store_record_imageView)
        ImageView mRecordImageView;
        @BindView(R.id.id_store_record_order)
        TextView mRecordOrderText;
        @BindView(R.id.id_store_record_price_text)
        TextView mRecordOrderPriceTextView;
        @BindView(R.id.id_store_record_price)
        TextView mRecordOrderPriceText;
        @BindView(R.id.id_store_order_state_text)
        TextView mRecordStateText;
        @BindView(R.id.id_store_order_state)
        TextView mRecordState;
        @BindView(R.id.id_store_record_express)
        TextView mRecordExpress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
