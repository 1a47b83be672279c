/*
 * Fills each row of a nearby-business list from the content of a NearChunkData item and sends a
 * tap on the row to the navigation helper. onBindViewHolder copies the item's fields into the
 * holder's views and stores the item's JumpData as the row view's tag. The holder's click handler
 * reads that tag back, sets fixed page and goods type names on it and passes it to JumpUtils. A
 * click therefore depends on the row having been bound first.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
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
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.NearChunkData;
import com.briviza.zhongbanglian.model.NearContentData;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.util.UIUtils;

import java.math.BigDecimal;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.log.DebugLog;

/**
 * 热门商圈
 */

public class HotBusinessNewAdapter extends BaseRecyclerAdapter<NearChunkData, HotBusinessNewAdapter.ViewHolder> {

    /**
     * Holds the kilometre value from the most recent bind that took the kilometre branch, and each
     * such bind overwrites it.
     */
    private double mDistance = 0;
    /**
     * Threshold in metres: distances below it are shown in metres, and all others in kilometres.
     */
    private double  DISTANCE = 1000;
    public HotBusinessNewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_hot_business_new_item_view,
                parent, false));
    }

    @Override
    public void onBindViewHolder(View view, ViewHolder holder, int position, int viewType) {
        NearContentData record = getItem(position).getContent();
        /**判断是否显示对勾**/
        String corner= record.getCorner();
        // The null check comes first and the comparison ignores case, so a missing corner value
        // hides the corner image.
        if (corner!=null&&corner.equalsIgnoreCase("s00")){
            holder.mCornerImageView.setVisibility(View.VISIBLE);
        }else {
            holder.mCornerImageView.setVisibility(View.GONE);
        }
        // The tag carries this row's JumpData to ViewHolder.onClick, and a recycled row gets the
        // tag of the item it is rebound to.
        holder.itemView.setTag(record.getJump());
        holder.mNameTextView.setText(record.getTitle());
        holder.mLocationTextView.setText(record.getAddress());
        holder.mDetailsTextView.setText(record.getBrief());
        holder.tvCustomerNumber.setText(record.getMonth_sold_count()+"人消费");
        // TextUtils.isEmpty covers both null and an empty string, so the whole discount layout is
        // hidden in either case.
        if (TextUtils.isEmpty(record.getPlatformPercent())) {
            holder.mDiscountll.setVisibility(View.GONE);
        } else {
            holder.mDiscountll.setVisibility(View.VISIBLE);
            holder.mDiscountTextView.setText(record.getPlatformPercent());
        }
        if (record.getDistance()!=null){
            holder.tvDistance.setVisibility(View.VISIBLE);
            String distance = record.getDistance();
            // A numeric distance is treated as metres, and text that does not parse as a double is
            // shown unchanged with no unit.
            if(UIUtils.isDouble(distance)){
                if(Double.parseDouble(distance)<DISTANCE){
                    holder.tvDistance.setText(record.getDistance()+"m");
                }else {
                    // Dividing by 10, rounding and then dividing by 100 turns metres into
                    // kilometres with two decimals. For example, 1234 becomes 123.4, rounds to
                    // 123, then becomes 1.23, shown as 1.23km. A value of 850 stays below the
                    // threshold and shows as 850m.
                    mDistance = Math.round(Double.parseDouble(distance)/10.0)/100.0;
                    holder.tvDistance.setText(mDistance+"km");
                }
            }else {
                holder.tvDistance.setText(distance);
            }
        }else {
            holder.tvDistance.setVisibility(View.GONE);
        }
        // Loads the store image into the cover view through the adapter's context and shows the
        // placeholder drawable while it loads.
        ImageLoader.loadImage(Glide.with(mContext), record.getStoreImg(), R.drawable.color_placeholder_drawable, holder.mCoverImageView);
    }
    private  String Distance(String str){
        BigDecimal bd = new BigDecimal(str);
        BigDecimal bd1 = new BigDecimal(10);
        float mDistance = bd.multiply(bd1).setScale(3,4).floatValue();
        DebugLog.i("mDistance","bd1 = "+bd+" *-* mDistance = "+mDistance);
        if (mDistance == (int)mDistance){
            //移除小数点
            return String.valueOf((int)mDistance);
        }else {
            return String.valueOf(mDistance);
        }
    }
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_corner_imageView)
        ImageView mCornerImageView;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.id_cover_imageView)
        ImageView mCoverImageView;

        @BindView(R.id.id_name_textview)
        TextView mNameTextView;

        @BindView(R.id.id_business_distance_textview)
        TextView tvDistance;

        @BindView(R.id.id_location_textview)
        TextView mLocationTextView;

        @BindView(R.id.id_details_textview)
        TextView mDetailsTextView;

        @BindView(R.id.id_customer_number_textview)
        TextView tvCustomerNumber;

        @BindView(R.id.id_customer_discount_textview)
        TextView mDiscountTextView;

        @BindView(R.id.id_customer_discount_layout)
        LinearLayout mDiscountll;

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            // The cast relies on the tag set in onBindViewHolder, and the page and goods type
            // names are set on that tagged object before it goes to the navigation helper.
            JumpData data = (JumpData) view.getTag();
            data.setPageName("page_name_normal");
            data.setGoodsTypeName("goods_type_normal");
            JumpUtils.startGoodsNavigateAction(view.getContext(), data);
        }
    }
}
