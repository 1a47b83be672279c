/*
 * Shows one order as a list of SectionData rows: each row's key picks a title, goods or footer
 * layout, and binding fills that layout from the row's data object. Title rows link to the shop
 * and to QQ chat, goods rows link to goods details unless the goods are local, and the footer
 * shows the remark and transport fee. Bound data is stored in view tags so the holders' click and
 * text handlers, which receive only a View or text, can reach it; remark edits are written
 * straight back into the order object.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.app.GlobalContext;
import com.briviza.zhongbanglian.model.SectionData;
import com.briviza.zhongbanglian.model.iface.IGoodsData;
import com.briviza.zhongbanglian.model.iface.IOrderData;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.util.MobileUtils;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.ImageLoader;

/**
 * @Title: OrderDetailAdapter.java
 * @Description: 订单详情适配器
 */
public class OrderDetailAdapter extends
        BaseRecyclerAdapter<SectionData, RecyclerView.ViewHolder> {

    /**
     * 标题类型
     */
    private static final int ITEM_TYPE_TITLE = 0;

    /**
     * 普通子项类型
     */
    private static final int ITEM_TYPE_NORMAL = 1;

    /**
     * 脚部类型
     */
    private static final int ITEM_TYPE_FOOTER = 2;

    /**
     * 是否是查看下订单信息
     */
    private boolean isNationOrderView;

    /**
     * 是否是添加订单信息
     */
    private boolean isAddGoodsOrderView;

    public OrderDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Makes the footer's remark field editable; it takes effect the next time the footer is bound,
     * since only onBindViewHolder reads the flag.
     */
    public void setAddOrderView(boolean addGoodsOrderView) {
        isAddGoodsOrderView = addGoodsOrderView;
    }

    @Override
    public int getItemViewType(int position) {
        SectionData item = getItem(position);
        // "title" maps to 0, "footer" to 2, and "value" or any other key to 1; a null key makes
        // the string switch throw NullPointerException.
        switch (item.getKey()) {
            case "title":
                return ITEM_TYPE_TITLE;

            case "value":
                return ITEM_TYPE_NORMAL;

            case "footer":
                return ITEM_TYPE_FOOTER;

            default:
                return ITEM_TYPE_NORMAL;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Stays null for a view type other than the three constants, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;

        if (viewType == ITEM_TYPE_TITLE) {
            View view = inflater.inflate(R.layout.adapter_order_title_item_view, parent, false);
            holder = new TitleHolder(view);

        } else if (viewType == ITEM_TYPE_NORMAL) {
            View view = inflater.inflate(R.layout.adapter_order_list_item_view, parent, false);
            holder = new ViewHolder(view);

        } else if (viewType == ITEM_TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.adapter_order_detail_footer_view, parent, false);
            holder = new FooterHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(View view, RecyclerView.ViewHolder holder, int position, int viewType) {
        // title: 商家信息; value: 订单商品; footer: 订单信息
        SectionData item = getItem(position); //type, data
        if (viewType == ITEM_TYPE_TITLE) {
            IOrderData orderData = (IOrderData) item.getData();
            TitleHolder mHolder = (TitleHolder) holder;
            // The order is stored as a tag for the title click handler to read back and open that
            // shop.
            mHolder.itemView.setTag(orderData);

            mHolder.mShopTitleTextView.setText(orderData.getShop_name());

            String qqInfo = orderData.getQq();
            // A missing or empty QQ number shows the gray icon and clears the tag, so a tap on the
            // icon does nothing; a holder reused from another order needs this reset or it would
            // chat with the previous shop.
            if (qqInfo != null && !qqInfo.isEmpty()) {
                mHolder.mStoreQQImageView.setImageResource(R.drawable.ic_qq);
                mHolder.mStoreQQImageView.setTag(qqInfo);
            } else {
                mHolder.mStoreQQImageView.setImageResource(R.drawable.ic_qq_gray);
                mHolder.mStoreQQImageView.setTag(null);
            }

            // Local orders hide the QQ icon whatever the number.
            mHolder.mStoreQQImageView.setVisibility(orderData.is_local() ? View.GONE : View.VISIBLE);

        } else if (viewType == ITEM_TYPE_NORMAL) {
            IGoodsData orderGoods = (IGoodsData) item.getData();
            ViewHolder vh = (ViewHolder) holder;
            vh.itemView.setTag(orderGoods);

            vh.mTitleTextView.setText(orderGoods.getTitle());
            vh.mAttrTextView.setText(orderGoods.getSpec());
            // Count and price are shown as given, e.g. num 3 and price 12.5 give "x3" and "￥12.5".
            vh.mGoodsCountTextView.setText(String.format("x%s", orderGoods.getNum()));
            vh.mPriceTextView.setText(String.format("￥%s", orderGoods.getPrice()));

            // Load cover image
            ImageLoader.loadImage(Glide.with(mContext), orderGoods.getCover(),
                    R.drawable.color_placeholder_drawable, vh.mCoverImageView);

        } else if (viewType == ITEM_TYPE_FOOTER) {
            IOrderData order = (IOrderData) item.getData();
            FooterHolder sh = (FooterHolder) holder;
            // The tag must be set before setText: setText fires the remark watcher, which writes
            // the text into whichever order is tagged, so tagging afterwards would copy this
            // remark into the order the holder showed before.
            sh.mUserRemarkEditText.setTag(order);
            // Remarks can be edited only in add-order mode.
            sh.mUserRemarkEditText.setEnabled(isAddGoodsOrderView);
            sh.mUserRemarkEditText.setText(order.getUser_remark());

            // This reads an app-wide flag, not the order's own is_local, so every footer follows
            // the global setting.
            if (GlobalContext.getIsLocal() == 1) { // 本地订单时隐藏运费
                sh.mTransportFeeItemView.setVisibility(View.GONE);
            } else {
                sh.mTransportFeeItemView.setVisibility(View.VISIBLE);
                // Two decimals, e.g. a fee of 8.5 shows as "￥8.50".
                sh.mTransportFeeTextView.setText(String.format("￥%.2f", order.getTransport_fee()));
            }
        }
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_shop_title_textView)
        TextView mShopTitleTextView;

        @BindView(R.id.id_store_info_chat_qq_image)
        ImageView mStoreQQImageView;

        @BindView(R.id.id_status_textView)
        TextView mStatusTextView;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.id_item_view, R.id.id_store_info_chat_qq_image})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.id_item_view:
                    // Expects the IOrderData tag set during binding; an untagged view makes
                    // getShop_id throw NullPointerException.
                    IOrderData orderData = (IOrderData) view.getTag();
                    JumpUtils.startShopDetailAction(view.getContext(), orderData.getShop_id());
                    break;

                case R.id.id_store_info_chat_qq_image:
                    // The tag is null when the order has no QQ number, so the check below skips
                    // the chat.
                    String qqInfo = (String) view.getTag();
                    if (qqInfo != null && !qqInfo.isEmpty()) {
                        MobileUtils.startQQChatAction(view.getContext(), qqInfo);
                    }
                    break;
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
        public void onClick(View v) {
            // Goods whose order type is "local", in any letter case, return early and open no
            // details page; a null type still opens it.
            IGoodsData goods = (IGoodsData) v.getTag();
            String type = goods.getOrder_type();
            if (type != null && type.equalsIgnoreCase("local")) { // 本地商品详情不跳转
                return;
            }
            JumpUtils.startGoodsDetailAction(v.getContext(), goods.getGoods_id());
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_user_remark_editText)
        EditText mUserRemarkEditText;

        @BindView(R.id.id_transport_fee_itemView)
        View mTransportFeeItemView;

        @BindView(R.id.id_transport_fee_textView)
        TextView mTransportFeeTextView;


        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Bound to onTextChanged, this runs on every change and copies the current text into the
         * order tagged on the field, so no separate save step is needed. It also runs when
         * onBindViewHolder calls setText, which writes the order's own remark back to it.
         */
        @OnTextChanged(R.id.id_user_remark_editText)
        public void afterTextChanged(Editable s) {
            IOrderData orderData = (IOrderData) mUserRemarkEditText.getTag();
            orderData.setUser_remark(s.toString());
        }
    }
}
