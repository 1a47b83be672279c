/*
 * Shows store orders as a flat RecyclerView list of SectionData items, each tagged by key as a
 * title, a goods row or a footer. getItemViewType maps the key to one of three view types.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder uses the same
 * type to cast the section payload to StoreOrderListData or GoodsData. Goods rows store their
 * GoodsData as a view tag, and footers store a JumpData tag on the action button. The holders'
 * click handlers read these tags to open goods details or run an order action.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.ActionData;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.SectionData;
import com.briviza.zhongbanglian.model.StoreOrderListData;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.widget.SquareImageView;

import java.util.List;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.Utils;

public class StoreOrderListAdapter extends BaseRecyclerAdapter<SectionData, RecyclerView.ViewHolder> {

    /**
     * These view-type ids connect getItemViewType, onCreateViewHolder and onBindViewHolder, so
     * each must map to exactly one layout and holder.
     */
    private static final int ITEM_TYPE_TITLE = 0;
    private static final int ITEM_TYPE_NORMAL = 1;
    private static final int ITEM_TYPE_FOOTER = 2;

    /**
     * The order category is passed in at construction; in this class it is only written to the
     * debug log.
     */
    private String mOrderType;
    /**
     * Overwritten on every title bind, so it holds the order number of the title row bound most
     * recently, not of any particular visible row.
     */
    public String orderSn;

    public StoreOrderListAdapter(Context context, String orderType) {
        super(context);
        mOrderType = orderType;
    }

    /**
     * Keys other than the three known ones fall back to the goods type, so their payload is then
     * cast to GoodsData. A null key throws NullPointerException at the string switch.
     */
    @Override
    public int getItemViewType(int position) {
        SectionData data = getItem(position);
        switch (data.getKey()) {
            case "title":
                return ITEM_TYPE_TITLE;
            case "value":
                return ITEM_TYPE_NORMAL;
            case "footer":
                return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_TITLE) {
            return new TitleHolder(inflater.inflate(R.layout.adapter_store_deliver_title_item_view,
                    parent, false));
        } else if (viewType == ITEM_TYPE_NORMAL) {
            return new ViewHolder(inflater.inflate(R.layout.adapter_store_deliver_goods_item_view,
                    parent, false));
        } else if (viewType == ITEM_TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.adapter_store_deliver_footer_item_view,
                    parent, false));
        }
        // Not reached for the types this adapter produces, since getItemViewType returns only the
        // three ids above.
        return null;
    }

    @Override
    public void onBindViewHolder(View view, RecyclerView.ViewHolder holder, int position, int viewType) {
        // The payload type depends on viewType: titles and footers hold StoreOrderListData, and
        // goods rows hold GoodsData. A mismatch throws ClassCastException at the cast.
        SectionData data = getItem(position);
        if (viewType == ITEM_TYPE_TITLE) {
            StoreOrderListData storeOrderListData = (StoreOrderListData) data.getData();
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.mOrderNum.setText(storeOrderListData.getOrder_sn());
            titleHolder.mOrderDeiverDate.setText(storeOrderListData.getOrder_time());
            orderSn = storeOrderListData.getOrder_sn();
        } else if (viewType == ITEM_TYPE_NORMAL) {
            GoodsData goodsData = (GoodsData) data.getData();
            ViewHolder viewHolder = (ViewHolder) holder;
            // ViewHolder.itemViewClick reads this tag. It is reset on every bind because recycled
            // holders would otherwise keep the goods of an earlier row.
            viewHolder.itemView.setTag(goodsData);
            viewHolder.mTittleTextViwe.setText(goodsData.getTitle());
            // The count and the price are inserted into string resources as format arguments.
            viewHolder.mGoodsNum.setText(mContext.getString(R.string.string_store_process_infoemation_goods_num, goodsData.getNum()));
            viewHolder.mGoodsPrice.setText(mContext.getString(R.string.string_store_process_infoemation_goods_price, goodsData.getPrice()));
            // Loads the cover through Glide using the adapter's context; the placeholder drawable
            // is shown until the image arrives.
            ImageLoader.loadImage(Glide.with(mContext), goodsData.getCover(),
                    R.drawable.color_placeholder_drawable, viewHolder.mImageView);
        } else if (viewType == ITEM_TYPE_FOOTER) {
            StoreOrderListData storeOrderListData = (StoreOrderListData) data.getData();
            FooterHolder footerHolder = (FooterHolder) holder;
            footerHolder.mCumstomerPhone.setText(storeOrderListData.getBuyer_phone());
            // Only an exact empty address hides the address label and shows the fixed in-store
            // payment text. A null address falls into the else branch and is set as the text.
            if ("".equals(storeOrderListData.getBuyer_address())) {
                footerHolder.mCustomerAdressText.setVisibility(View.GONE);
                footerHolder.mCustomerAdress.setText("到店支付");
            } else {
                footerHolder.mCustomerAdressText.setVisibility(View.VISIBLE);
                footerHolder.mCustomerAdress.setText(storeOrderListData.getBuyer_address());
            }
            footerHolder.mCustomerName.setText(storeOrderListData.getBuyer_name());
            DebugLog.i("mCustomerName", storeOrderListData.getOrder_state());
            List<ActionData> actionBtn = storeOrderListData.getActions();
            // Every pass overwrites the same button, so with two actions the button ends up with
            // the second action's jump and text. Visibility is set explicitly so a recycled footer
            // cannot keep its old state.
            if (actionBtn != null && actionBtn.size() > 0) {
                for (ActionData actionData : actionBtn) {
                    footerHolder.mOrderLogistics.setTag(actionData.getJump());
                    footerHolder.mOrderLogistics.setText(actionData.getText());
                    DebugLog.i("orderSn", actionData.getJump().toString() + "*-*" + mOrderType);
                    footerHolder.mOrderLogistics.setVisibility(View.VISIBLE);
                    footerHolder.mOrderFinish.setVisibility(View.GONE);
                }
            } else {
                // With no actions, the logistics button is hidden and the finish label is shown
                // only for these three states with a non-null state text. Otherwise the finish
                // label keeps the visibility this holder had from its previous binding.
                footerHolder.mOrderLogistics.setVisibility(View.GONE);
                // Clearing the tag removes the jump left over from an earlier binding of this
                // recycled holder.
                footerHolder.mOrderLogistics.setTag(null);
                if ("wait_refund".equals(storeOrderListData.getOrder_state())
                        || "wait_evaluate".equals(storeOrderListData.getOrder_state())
                        || "complete".equals(storeOrderListData.getOrder_state())) {
                    if (storeOrderListData.getState() != null) {
                        footerHolder.mOrderFinish.setText(storeOrderListData.getState());
                        footerHolder.mOrderFinish.setVisibility(View.VISIBLE);
                        footerHolder.mOrderLogistics.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 标题
     */
    static class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_store_deilver_order)
        TextView mOrderNum;
        @BindView(R.id.id_store_deilver_date)
        TextView mOrderDeiverDate;

        public TitleHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView. The returned Unbinder is
            // discarded, so these holders never clear their bindings themselves.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 每一项
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_store_deilver_imageView)
        SquareImageView mImageView;
        @BindView(R.id.id_store_deilver_tittle_textView)
        TextView mTittleTextViwe;
        @BindView(R.id.id_store_deilver_goods_price)
        TextView mGoodsPrice;
        @BindView(R.id.id_store_deilver_goods_num)
        TextView mGoodsNum;
        @BindView(R.id.id_store_deilver_relative_layout)
        RelativeLayout mItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_store_deilver_relative_layout)
        public void itemViewClick(View view) {
            // Without a tag nothing happens, and local goods return early, so only non-local goods
            // open the detail page for their goods id.
            if (null != view.getTag()) {
                GoodsData data = (GoodsData) view.getTag();
                if (data.is_local()) return;
                JumpUtils.startGoodsDetailAction(view.getContext(), data.getGoods_id());
            }
        }

    }

    /**
     * 订单最后一项
     */
    static class FooterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_store_process_infoemation_customer_name)
        TextView mCustomerName;
        @BindView(R.id.id_store_process_infoemation_customer_phone)
        TextView mCumstomerPhone;
        @BindView(R.id.id_store_process_infoemation_customer_address_text)
        TextView mCustomerAdressText;
        @BindView(R.id.id_store_process_infoemation_customer_address)
        TextView mCustomerAdress;
        @BindView(R.id.id_store_process_infoemation_logistics)
        TextView mOrderLogistics;
        @BindView(R.id.id_store_process_infoemation_logistics_finish)
        TextView mOrderFinish;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_store_process_infoemation_logistics)
        public void onClick(View view) {
            // The tag is the JumpData stored during binding, and the view's context is resolved to
            // its activity before the action starts. When an order has no actions, the tag is null
            // and the button is hidden.
            JumpData jumpData = (JumpData) view.getTag();
            JumpUtils.startGoodsNavigateAction(Utils.getActivity(view.getContext()), jumpData);
        }

    }

}
