/*
 * Supplies a two-column grid of business categories to a vlayout-based list. onBindViewHolder
 * fills a cell with the category's image, name and count, and stores a JumpData tag on the item
 * view. The holder's click handler reads that tag and calls JumpUtils.startStoreProcessAction. The
 * tag is the only state passed from binding to clicking, so cleared cells ignore taps.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.briviza.zhongbanglian.model.BusinessCategoryData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.util.JumpUtils;

import me.pelsatix.android.util.DeviceUtils;

public class BusinessCategoryListAdapter extends BaseLayoutAdapter<BusinessCategoryData, BusinessCategoryListAdapter.ViewHolder> {


    public BusinessCategoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The grid has two columns and 1dp gaps both ways. With auto-expand off, a lone item in
        // the last row keeps a single column's width instead of stretching across the row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setVGap((int) DeviceUtils.dp2px(mContext, 1));
        gridLayoutHelper.setHGap((int) DeviceUtils.dp2px(mContext, 1));
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int i) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_business_category_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i, int i1) {
        BusinessCategoryData data = getItem(i);
        // Items without a group name get a cleared cell and no tag here.
        if (data.getGroupName() != null && !data.getGroupName().isEmpty()) {
            viewHolder.mImageView.setBackgroundResource(data.getResid());
            viewHolder.mGroupName.setText(data.getGroupName());
            // The item's number is formatted into the check-number string resource.
            viewHolder.mSellNumber.setText(mContext.getString(R.string.string_business_centre_check_number_text, data.getNumber()));
            JumpData jumpData = new JumpData();
            jumpData.setJump_type(data.getJump_type());
            // Jump value is the comma-separated list of leading items' jump types
            StringBuffer jumpValue = new StringBuffer();
            // The loop walks all items, not only this one, so every cell gets the same jump value.
            // For items with jump types "x", "y" and "" in that order, the loop breaks at the
            // third and the value is "x,y".
            int count = getItemCount();
            for (int j = 0; j < count; j++) {
                BusinessCategoryData itemData = getItem(j);
                String jumpTypeNext = itemData.getJump_type();
                if (jumpTypeNext == null || jumpTypeNext.isEmpty()) {
                    break;
                }
                // A comma goes before every element except the first, so the value has no leading
                // or trailing comma.
                if (j > 0) {
                    jumpValue.append(",");
                }
                jumpValue.append(itemData.getJump_type());
            }
            jumpData.setJump_value(jumpValue.toString());
            viewHolder.itemView.setTag(jumpData);
        } else {
            // Every field is reset because holders are recycled. Without this, a reused cell would
            // show the previous item's data and still jump on tap. A background resource of 0
            // clears the background.
            viewHolder.mImageView.setBackgroundResource(0);
            viewHolder.mGroupName.setText("");
            viewHolder.mSellNumber.setText("");
            viewHolder.itemView.setTag(null);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_business_centre_item_group_name)
        TextView mGroupName;
        @BindView(R.id.id_business_centre_item_imageView)
        ImageView mImageView;
        @BindView(R.id.id_business_centre_item_sell_number)
        TextView mSellNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and wires onItemClick through the matching ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_business_centre_item_view)
        public void onItemClick(View view) {
            // Cleared cells have a null tag, so the tap does nothing. A tag without a jump type is
            // also ignored.
            JumpData jumpData = (JumpData) view.getTag();
            if (jumpData != null) {
                if (jumpData.getJump_type() != null) {
                    JumpUtils.startStoreProcessAction(view.getContext(), jumpData.getJump_type(), jumpData.getJump_value());
                }
            }
        }
    }
}
