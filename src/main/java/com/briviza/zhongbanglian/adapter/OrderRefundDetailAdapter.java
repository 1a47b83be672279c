/*
 * Shows a refund's goods rows together with a footer that holds the refund reason, the amount, a
 * rejection note and the first evidence image. Each SectionData item carries a key that picks the
 * row type and a payload that onBindViewHolder casts to GoodsData for goods rows or to OrderDetail
 * for the footer, so the key and the payload type must agree. During binding, each goods row is
 * tagged with a JumpData. A tap reads that tag back and opens the goods detail screen unless the
 * goods are local.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.OrderDetail;
import com.briviza.zhongbanglian.model.SectionData;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.widget.SquareImageView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.log.DebugLog;

/**
 * @Describe 退款商品的详情
 */
public class OrderRefundDetailAdapter extends BaseRecyclerAdapter<SectionData, RecyclerView.ViewHolder> {

    /**
     * View type codes. getItemViewType returns them, and onCreateViewHolder and onBindViewHolder
     * match on them to pick the layout and holder.
     */
    private static final int ITEM_TYPE_NORMAL = 1;
    private static final int ITEM_TYPE_FOOTER = 2;

    public OrderRefundDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The key "footer" selects the footer, while "value" and any other key fall through to a
        // goods row. A null key would throw from the string switch.
        SectionData data = getItem(position);
        switch (data.getKey()) {
            case "footer":
                return ITEM_TYPE_FOOTER;
            case "value":
                return ITEM_TYPE_NORMAL;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NORMAL) {
            return new ViewHolder(inflater.inflate(R.layout.adapter_refund_order_detail_item_view, parent, false));
        } else if (viewType == ITEM_TYPE_FOOTER) {
            return new FootHolder(inflater.inflate(R.layout.adapter_refund_order_foot_item_view, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int viewType) {

        SectionData data = getItem(position);
        if (viewType == ITEM_TYPE_NORMAL) {
            GoodsData model = (GoodsData) data.getData();
            ViewHolder viewHolder = (ViewHolder) holder;

            // A new JumpData is built on every bind, holding the goods id as a string and the
            // local flag. It must be re-tagged on each bind because holders are recycled, and
            // ViewHolder.onClick reads it back from the item view.
            JumpData jumpData =new JumpData();
            jumpData.setIs_local(model.is_local());
            jumpData.setJump_value(String.valueOf(model.getGoods_id()));
            viewHolder.itemView.setTag(jumpData);

            viewHolder.mTittleTextView.setText(model.getTitle());
            // Price, count and spec lines fill string resources that are then rendered as HTML, so
            // markup in those resources styles the shown values.
            viewHolder.mPriceTextView.setText(Html.fromHtml(mContext.getString(R.string.string_dialog_redund_item_view_price_text,model.getPrice())));
            viewHolder.mNumTextView.setText(Html.fromHtml(mContext.getString(R.string.string_dialog_redund_item_view_num_text,model.getNum())));
            // A null or empty spec hides the spec line. GONE is set explicitly because a recycled
            // holder may still be VISIBLE from an earlier row.
            if(model.getSpec()!=null && !"".equals(model.getSpec())){
                viewHolder.mTypeTextView.setVisibility(View.VISIBLE);
                viewHolder.mTypeTextView.setText(Html.fromHtml(mContext.getString(R.string.string_dialog_redund_item_view_type_text,model.getSpec())));
            }else{
                viewHolder.mTypeTextView.setVisibility(View.GONE);
            }
            ImageLoader.loadImage(Glide.with(mContext), model.getCover(), R.drawable.color_placeholder_drawable, viewHolder.mImageView);
        } else if (viewType == ITEM_TYPE_FOOTER) {
            OrderDetail orderDetail = (OrderDetail) data.getData();
            FootHolder footHolder = (FootHolder) holder;

            DebugLog.i("orderDetail", orderDetail.toString());

            // With no remark the reason is shown alone. Otherwise the remark follows two spaces
            // and a remark label, so reason "damaged" with remark "box torn" shows the reason, the
            // label, then "box torn".
            if (TextUtils.isEmpty(orderDetail.getRefund_remark())) {
                footHolder.mFootWhyTextView.setText(orderDetail.getRefund_reson());
            } else {
                footHolder.mFootWhyTextView.setText(orderDetail.getRefund_reson() + "  备注：" + orderDetail.getRefund_remark());
            }

            //驳回
            if("rejected".equals(orderDetail.getRefund_status()) && orderDetail.getRefund_remark()!=null){
                footHolder.mRejectLayout.setVisibility(View.VISIBLE);
                footHolder.mRejectTextView.setText(orderDetail.getRefund_remark());
            }else{
                footHolder.mRejectLayout.setVisibility(View.GONE);
            }

            // The goods amount is concatenated directly after a price prefix string, with no
            // number formatting applied.
            footHolder.mFootPriceTextView.setText(mContext.getString(R.string.string_homepage_seckill_price_text)+orderDetail.getGoods_amount());
            // Only the first refund image is loaded. A null or empty image list hides the whole
            // evidence section.
            if (orderDetail.getRefund_imgs() != null && orderDetail.getRefund_imgs().size() > 0) {
                footHolder.mLinearLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(Glide.with(mContext), orderDetail.getRefund_imgs().get(0), R.drawable.color_placeholder_drawable, footHolder.mFootImageView);

            } else {
                footHolder.mLinearLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for one refunded goods row. ButterKnife.bind fills its fields through the matching
     * ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_refund_order_imageView)
        SquareImageView mImageView;
        @BindView(R.id.id_refund_order_tittle_textView)
        TextView mTittleTextView;
        @BindView(R.id.id_refund_order_goods_price)
        TextView mPriceTextView;
        @BindView(R.id.id_refund_order_goods_num)
        TextView mNumTextView;
        @BindView(R.id.id_refund_order_goods_type_textView)
        TextView mTypeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            // The tag is the JumpData set in onBindViewHolder. Local goods ignore the tap. For
            // other goods, jump_value must be a decimal integer string, because it is parsed back
            // into the goods id.
            JumpData jumpData =(JumpData)view.getTag();
            if(jumpData.is_local()){
                return ;
            }
            JumpUtils.startGoodsDetailAction(view.getContext(),Integer.parseInt(jumpData.getJump_value()));
        }
    }

    /**
     * Holder for the footer row. Its rejection and evidence layouts are shown or hidden on each
     * bind.
     */
    static class FootHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_order_refund_foot_why_text)
        TextView mFootWhyTextView;
        @BindView(R.id.id_order_refund_foot_price_text)
        TextView mFootPriceTextView;
        @BindView(R.id.id_refund_order_foot_credentials_imageView)
        SquareImageView mFootImageView;
        @BindView(R.id.id_refund_order_foot_credentials_linearLayout)
        LinearLayout mLinearLayout;

        @BindView(R.id.id_order_refund_foot_rejected_linearLayout)
        LinearLayout mRejectLayout;
        @BindView(R.id.id_order_refund_foot_rejected_text)
        TextView mRejectTextView;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
