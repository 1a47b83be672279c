/*
 * Shows goods as coupon rows. Each bind stores the row's GoodsData as the item view's tag and
 * writes two whole-number prices. A click reads that tag back and opens the goods detail page by
 * id, so a row must be bound before it can be clicked.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.util.JumpUtils;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class CouponListAdapter extends BaseRecyclerAdapter<GoodsData, CouponListAdapter.ViewHolder> {

    public CouponListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_coupon_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(View itemView, ViewHolder holder, int position, int viewType) {
        GoodsData data = getItem(position);
        // onClick reads the tag of the clicked id_item_view view and casts it to GoodsData, so it
        // relies on that view being this item view.
        holder.itemView.setTag(data);
        // Prices are truncated, not rounded: a current price of 19.9 shows as 19 in the "%s元购"
        // pattern, and an original price of 50.0 shows as 50.
        holder.mPayTextView.setText(String.format("%s元购", "" + (int) data.getCurrent_price()));
        holder.mCouponTextView.setText("" + (int) data.getOriginal_price());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_coupon_pay_textview)
        TextView mPayTextView;
        @BindView(R.id.id_coupon_money_textview)
        TextView mCouponTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            GoodsData data = (GoodsData) view.getTag();
            JumpUtils.startGoodsDetailAction(view.getContext(), data.getId());
        }
    }
}
