/*
 * Feeds a list widget with position search results, each row showing a city and an address. The
 * caller replaces the whole list through setDataList. That method only stores the reference, so
 * the list refreshes only after the caller notifies the adapter. A null list counts as zero rows.
 * Each row view is inflated once and then reused through convertView, with its TextViews cached in
 * a tagged holder.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.PickerPositionData;

import java.util.List;

/**
 * @Describe 地图位置搜索时的搜索结果列表
 */
public class PositionSearchResultAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    /**
     * Null until setDataList is called. getItem and getView index into it directly, which is only
     * reached while getCount reports rows.
     */
    private List<PickerPositionData> mPositionDatas;

    public PositionSearchResultAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<PickerPositionData> positionDatas) {
        mPositionDatas = positionDatas;
    }
    @Override
    public int getCount() {
        return mPositionDatas == null ? 0 : mPositionDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mPositionDatas.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are simply positions, so an id does not follow an item when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the root element's layout attributes are not
            // resolved against a parent here.
            convertView = android.view.View.inflate(mContext, R.layout.adapter_position_search_result_item_view, null);
            viewHolder = new ViewHolder();
            viewHolder.itemAddressTv = (TextView) convertView.findViewById(R.id.id_position_search_result_address_tv);
            viewHolder.itemCityTv = (TextView) convertView.findViewById(R.id.id_position_search_result_city_tv);
            convertView.setTag(viewHolder);
        } else {
            // A reused row already carries its holder as the tag set at inflation.
            viewHolder = (ViewHolder) convertView.getTag();
        }

         PickerPositionData positionData = mPositionDatas.get(i);
         viewHolder.itemCityTv.setText(positionData.getCity());
         viewHolder.itemAddressTv.setText(positionData.getAddress());
        return convertView;
    }

    private static class ViewHolder {
        TextView itemCityTv;
        TextView itemAddressTv;
    }
}
