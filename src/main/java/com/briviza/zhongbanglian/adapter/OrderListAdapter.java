/*
 * Shows a list of orders in a RecyclerView, with each order already flattened into SectionData
 * rows whose key is "title", "value" or "footer". getItemViewType maps the key to one of three row
 * types, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * that holder from the row's data object. Binding stores the data object as a view tag, and the
 * holders' click handlers read the tags back to open shop, goods, order, comment, express or
 * payment screens. A received action is not handled here; it is passed to the OnCallbackReceived
 * listener set from outside.
 */
package com.briviza.zhongbanglian.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.ActionData;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.OrderData;
import com.briviza.zhongbanglian.model.SectionData;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.util.MobileUtils;

import java.util.List;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.Utils;

public class OrderListAdapter extends BaseRecyclerAdapter<SectionData, RecyclerView.ViewHolder> {

    /**
     * Passed unchanged to startPayOrderAction by the footer's pay button.
     */
    private static final int ORDER_LIST_SHOP_ID = 5;

    /**
     * These are RecyclerView view types. They must stay distinct because onCreateViewHolder and
     * onBindViewHolder pick the holder class by comparing against them.
     */
    private final static int ITEM_TYPE_TITLE = 0;
    private final static int ITEM_TYPE_NORMAL = 1;
    private final static int ITEM_TYPE_FOOTER = 2;

    public Context mContext;
    private String mOrderType;

    public OrderListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public void setOrderListAdapter(String type) {
        mOrderType = type;
        DebugLog.i("OrderListAdapter--->>", mOrderType);
    }

    @Override
    public int getItemViewType(int position) {
        SectionData data = getItem(position);
        String key = data.getKey();
        // A key other than the three known ones keeps this default and is shown as a goods row; a
        // null key would throw from the string switch.
        int type = ITEM_TYPE_NORMAL;
        switch (key) {
            case "title":
                type = ITEM_TYPE_TITLE;
                break;
            case "value":
                type = ITEM_TYPE_NORMAL;
                break;
            case "footer":
                type = ITEM_TYPE_FOOTER;
                break;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
        // Stays null for an unknown type, but getItemViewType only ever returns the three types
        // tested here.
        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        if (itemType == ITEM_TYPE_TITLE) {
            itemView = inflater.inflate(R.layout.adapter_order_title_item_view, parent, false);
            holder = new TitleHolder(itemView);
        } else if (itemType == ITEM_TYPE_NORMAL) {
            itemView = inflater.inflate(R.layout.adapter_order_list_item_view, parent, false);
            holder = new ViewHolder(itemView);
        } else if (itemType == ITEM_TYPE_FOOTER) {
            itemView = inflater.inflate(R.layout.adapter_order_footer_item_view, parent, false);
            holder = new FooterHolder(itemView, mContext);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int type) {
        // Each branch's cast assumes the row's data matches its key: OrderData for title and
        // footer rows and GoodsData for goods rows. A mismatch throws ClassCastException.
        SectionData sectionData = getItem(position);
        if (type == ITEM_TYPE_TITLE) {
            OrderData data = (OrderData) sectionData.getData();
            TitleHolder viewHolder = (TitleHolder) holder;
            // The click handler on id_item_view reads this tag back as OrderData, so it relies on
            // the row's item view being the view with that id.
            viewHolder.itemView.setTag(data);
            viewHolder.mShopTitleTextView.setText(data.getShop_name());
            String qq = data.getQq();
            // A null or empty QQ number shows the gray icon and clears the tag. The tag must be
            // reset because holders are reused; otherwise a recycled row would keep the previous
            // shop's number.
            if (qq != null && !qq.isEmpty()) {
                viewHolder.mStoreQQImageView.setImageResource(R.drawable.ic_qq);
                viewHolder.mStoreQQImageView.setTag(qq);
            } else {
                viewHolder.mStoreQQImageView.setImageResource(R.drawable.ic_qq_gray);
                viewHolder.mStoreQQImageView.setTag(null);
            }
            // Local orders hide the QQ icon entirely, whether or not a number is present.
            viewHolder.mStoreQQImageView.setVisibility(data.is_local() ? View.GONE : View.VISIBLE);

            ((OrderData) sectionData.getData()).getTittle();
            viewHolder.mStatusTextView.setText(data.getState());
        } else if (type == ITEM_TYPE_NORMAL) {
            GoodsData data = (GoodsData) sectionData.getData();
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.itemView.setTag(data);
            viewHolder.mTitleTextView.setText(data.getTitle());
            viewHolder.mAttrTextView.setText(data.getSpec());
            // Count and price get a prefix: a num of 3 shows as x3, and a price of 12.50 shows as
            // ￥12.50.
            viewHolder.mGoodsCountTextView.setText(String.format("x%d", data.getNum()));
            viewHolder.mPriceTextView.setText(String.format("￥%s", data.getPrice()));
            ImageLoader.loadImage(Glide.with(mContext),
                    data.getCover(), R.drawable.color_placeholder_drawable, viewHolder.mCoverImageView);
        } else if (type == ITEM_TYPE_FOOTER) {
            OrderData data = (OrderData) sectionData.getData();
            FooterHolder viewHolder = (FooterHolder) holder;
            viewHolder.itemView.setTag(data);
            viewHolder.mTotalPriceTextView.setText(String.format("￥%s", data.getTotal()));
            parseOrderButtonTask(viewHolder, data.getActions());
        }
    }

    /**
     * Decides which footer buttons appear from the order's actions. Each known action type shows
     * one button and takes its label from the action text. For gopay, shipping and comment, the
     * action's JumpData is also stored as the button tag for onButtonClick. For example, actions
     * of gopay and received show only the pay and received buttons. Unknown types are ignored, and
     * if a type repeats, the later action's text and tag win.
     */
    private void parseOrderButtonTask(FooterHolder viewHolder, List<ActionData> actionArray) {
        // All four buttons start hidden because holders are recycled; without this, a button shown
        // for an earlier order would stay visible.
        viewHolder.mNowPayButton.setVisibility(View.GONE);
        viewHolder.mViewExpressButton.setVisibility(View.GONE);
        viewHolder.mCommentOrderButton.setVisibility(View.GONE);
        viewHolder.mOrderReceivedButton.setVisibility(View.GONE);
        if (actionArray != null && actionArray.size() > 0) {
            for (int i = 0; i < actionArray.size(); i++) {
                ActionData data = actionArray.get(i);
                if (TextUtils.equals(data.getType(), "gopay")) {
                    viewHolder.mNowPayButton.setTag(data.getJump());
                    viewHolder.mNowPayButton.setVisibility(View.VISIBLE);
                    viewHolder.mNowPayButton.setText(data.getText());
                } else if (TextUtils.equals(data.getType(), "shipping")) {
                    viewHolder.mViewExpressButton.setTag(data.getJump());
                    viewHolder.mViewExpressButton.setVisibility(View.VISIBLE);
                    viewHolder.mViewExpressButton.setText(data.getText());
                } else if (TextUtils.equals(data.getType(), "comment")) {
                    viewHolder.mCommentOrderButton.setTag(data.getJump());
                    viewHolder.mCommentOrderButton.setVisibility(View.VISIBLE);
                    viewHolder.mCommentOrderButton.setText(data.getText());
                } else if (TextUtils.equals(data.getType(), "received")) {
                    // The received action's jump must be non-null; its jump value is read here as
                    // the order number handed to the callback.
                    final String orderSn = data.getJump().getJump_value();
                    viewHolder.mOrderReceivedButton.setVisibility(View.VISIBLE);
                    viewHolder.mOrderReceivedButton.setText(data.getText());
                    // The binding does not wire this button, so a new listener is set on each bind
                    // and captures this order's number. The click does nothing when no callback
                    // has been registered.
                    viewHolder.mOrderReceivedButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCallbackReceived != null) {
                                mCallbackReceived.onReceived(orderSn);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * This holder is static, so it holds no reference to the adapter, and its clicks use only the
     * tags set during binding.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_item_view)
        LinearLayout mTitleLinearLayout;

        @BindView(R.id.id_shop_title_textView)
        TextView mShopTitleTextView;

        @BindView(R.id.id_status_textView)
        TextView mStatusTextView;

        @BindView(R.id.id_store_info_chat_qq_image)
        ImageView mStoreQQImageView;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.id_item_view, R.id.id_store_info_chat_qq_image})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.id_item_view:
                    // Reads the OrderData tag set in onBindViewHolder and opens the shop detail
                    // for its shop id.
                    OrderData data = (OrderData) view.getTag();
                    JumpUtils.startShopDetailAction(view.getContext(), data.getShop_id());
                    break;
                case R.id.id_store_info_chat_qq_image:
                    String qq = (String) view.getTag();
                    // The tag is null when the order has no QQ number, so a tap on the gray icon
                    // does nothing.
                    if (qq == null || qq.isEmpty()) {
                        return;
                    }
                    MobileUtils.startQQChatAction(view.getContext(), qq);
                    break;
            }
        }
    }

    /**
     * Holder for one goods line of an order. Like TitleHolder, it is static and works only from
     * the tag set during binding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_item_view)
        LinearLayoutCompat mGoodsLinearLayout;

        @BindView(R.id.id_cover_imageView)
        ImageView mCoverImageView;

        @BindView(R.id.id_title_textView)
        TextView mTitleTextView;

        @BindView(R.id.id_attr_textView)
        TextView mAttrTextView;

        @BindView(R.id.id_count_textView)
        TextView mGoodsCountTextView;

        @BindView(R.id.id_price_textView)
        TextView mPriceTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            GoodsData data = (GoodsData) view.getTag();
            String orderType = data.getOrder_type();
            // Local orders, matched case-insensitively, open the order detail by order number; any
            // other or missing order type opens the goods detail by goods id.
            if (orderType != null && orderType.equalsIgnoreCase("local")) {
                JumpUtils.startOrderDetailAction(view.getContext(), data.getOrder_sn());
            } else {
                JumpUtils.startGoodsDetailAction(view.getContext(), data.getGoods_id());
            }
        }
    }

    /**
     * Unlike the other holders, this one is an inner class, so each instance keeps a reference to
     * the enclosing adapter.
     */
    class FooterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_item_view)
        LinearLayout mFooterHolderLinearLayout;

        @BindView(R.id.id_total_price_textView)
        TextView mTotalPriceTextView;

        @BindView(R.id.id_comment_order_textView)
        TextView mCommentOrderButton;

        @BindView(R.id.id_view_express_textView)
        TextView mViewExpressButton;

        @BindView(R.id.id_order_received_button)
        TextView mOrderReceivedButton;

        @BindView(R.id.id_now_pay_textView)
        TextView mNowPayButton;

        private Context mContext;

        public FooterHolder(View itemView, Context context) {
            super(itemView);
            mContext = Utils.getActivity(itemView.getContext());
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            // The row tag is the OrderData set in onBindViewHolder, and tapping the row opens that
            // order's detail by order number.
            OrderData data = (OrderData) view.getTag();
            JumpUtils.startOrderDetailAction(view.getContext(), data.getOrder_sn());
        }

        @OnClick({R.id.id_comment_order_textView, R.id.id_view_express_textView, R.id.id_now_pay_textView})
        public void onButtonClick(View view) {
            // The tag is the JumpData that parseOrderButtonTask stored on the visible button, so
            // its jump value is the argument each target screen receives.
            JumpData data = (JumpData) view.getTag();
            Activity activity = Utils.getActivity(view.getContext());
            switch (view.getId()) {
                case R.id.id_comment_order_textView:
                    JumpUtils.startCommentAction(activity, data.getJump_value());
                    break;
                case R.id.id_view_express_textView:
                    JumpUtils.startExpressAction(activity, data.getJump_value());
                    break;
                case R.id.id_now_pay_textView:
                    JumpUtils.startPayOrderAction(activity, data.getJump_value(), ORDER_LIST_SHOP_ID);
                    break;
            }
        }
    }

    /**
     * Null until setOnCallbackReceived is called; while it is null, clicking the received button
     * does nothing.
     */
    public OnCallbackReceived mCallbackReceived;

    public void setOnCallbackReceived(OnCallbackReceived callback) {
        mCallbackReceived = callback;
    }

    /**
     * Receives the order number of the order whose received button was tapped; the adapter only
     * reports the tap and leaves the follow-up to the implementer.
     */
    public interface OnCallbackReceived {
        void onReceived(String orderSn);
    }
}
