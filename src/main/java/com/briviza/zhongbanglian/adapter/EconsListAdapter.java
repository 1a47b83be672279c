/*
 * Shows CoinsData records in a RecyclerView and fills the same eight text views differently
 * depending on the type string passed at construction. onCreateViewHolder inflates one item
 * layout, and the ViewHolder binds its views through ButterKnife. onBindViewHolder fetches the
 * record for the position, stores it as the row's tag, and then picks a layout. "ECONT_TYPE" shows
 * bonus amounts, "COUPONS_TYPE" shows coupon amounts with order number and platform, and any other
 * value shows order, earnings and settlement fields.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.CoinsData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class EconsListAdapter extends BaseRecyclerAdapter<CoinsData, EconsListAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime and compared with TextUtils.equals, so a null type falls
     * into the last branch.
     */
    private String mType;

    public EconsListAdapter(Context context, String type) {
        super(context);
        mType = type;
    }


    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_coins_list_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(View itemView, ViewHolder holder, int position, int viewType) {
        CoinsData data = getItem(position);
        // Stores the record on the row view, where it can be read back with getTag.
        holder.itemView.setTag(data);

        if (TextUtils.equals(mType, "ECONT_TYPE")) {
            holder.mTitleTextView.setText(data.getOrigin_text());
            holder.mCreateTimeTextView.setText(data.getCreate_time());
            holder.mCoinsTextView.setText(data.getEcoins());
            // Before and after values are shown with fixed Chinese label prefixes followed by the
            // raw field value, so a null field shows as the text "null".
            holder.mBalanceTextView.setText("操作后奖金：" + data.getBalance());
            holder.mBeforeTextView.setText("操作前奖金：" + data.getBefore());
            // For this type the state and origin views are hidden and their text is left unset.
            holder.mStateTextView.setVisibility(View.GONE);

            holder.mOriginTextView.setVisibility(View.GONE);
        } else if (TextUtils.equals(mType, "COUPONS_TYPE")) {
            holder.mTitleTextView.setText(data.getOrigin_text());
            holder.mCreateTimeTextView.setText(data.getCreate_time());
            holder.mCoinsTextView.setText(data.getCoupon());
            holder.mBalanceTextView.setText("操作后：" + data.getBalance());
            holder.mBeforeTextView.setText("操作前：" + data.getBefore());
            // Coupon rows reuse the origin view for the order number and the type view for the
            // platform.
            holder.mOriginTextView.setText(data.getOrder_sn());
            holder.mTypeTextView.setText(data.getPlatform());
        } else {
            // In the default layout the title shows the order status, the coins view the total
            // profit, the type view the creation time and the balance view the order type.
            holder.mTitleTextView.setText(data.getOrder_status());
            holder.mCoinsTextView.setText("收益:"+data.getProfitTotalMoney());           // 收益总金额

            holder.mOriginTextView.setText("订单号:"+data.getOrder_sn());
            holder.mBeforeTextView.setText("订单金额:"+data.getOrderTotalMoney());//订单金额
            holder.mTypeTextView.setText("绑定时间:"+data.getCreate_time());                          //创建时间
            holder.mBalanceTextView.setText(data.getOrder_type());

            // The settlement time row appears only when process_time is non-null and non-empty.
            // For example, "" or null hides it with GONE, and setting VISIBLE otherwise restores a
            // row that a recycled holder had hidden.
            if(data.getProcess_time()!=null && data.getProcess_time().length()>0){
                holder.mCreateTimeTextView.setText("结算时间:"+data.getProcess_time());
                holder.mCreateTimeTextView.setVisibility(View.VISIBLE);
            }else{
                holder.mCreateTimeTextView.setVisibility(View.GONE);
            }


        }
    }

    /**
     * The fields are package-private so the binding class can assign them. ButterKnife.bind in the
     * constructor fills them before any bind call.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_coins_title_textView)
        TextView mTitleTextView;
        @BindView(R.id.id_coins_textView)
        TextView mCoinsTextView;
        @BindView(R.id.id_coins_origin_text_textView)
        TextView mOriginTextView;
        @BindView(R.id.id_coins_before_textView)
        TextView mBeforeTextView;
        @BindView(R.id.id_coins_balance_textView)
        TextView mBalanceTextView;
        @BindView(R.id.id_coins_state_text_textView)
        TextView mStateTextView;
        @BindView(R.id.id_coins_add_textView)
        TextView mTypeTextView;
        @BindView(R.id.id_coins_create_time_textView)
        TextView mCreateTimeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
