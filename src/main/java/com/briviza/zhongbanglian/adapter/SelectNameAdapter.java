/*
 * Supplies rows to a selection dialog list. Each row shows one name taken from an AnticNameData,
 * whose key decides which model type its data holds: bank, business or category. getView reuses
 * recycled rows through a tagged holder. getFineSelectName does the key-to-name mapping and is
 * static, so other callers can use it.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.AnticNameData;
import com.briviza.zhongbanglian.model.BankInfoData;
import com.briviza.zhongbanglian.model.BusinessTypeData;
import com.briviza.zhongbanglian.model.GroupData;

import java.util.List;

//选择business、category、bank的弹窗适配器
public class SelectNameAdapter extends BaseAdapter {

    private Context mContext;
    private List<AnticNameData> mInfoDataList;

    public SelectNameAdapter(Context context, List<AnticNameData> listData) {
        this.mContext = context;
        this.mInfoDataList = listData;
    }

    /**
     * Replaces only the list reference without notifying observers, so the list redraws only after
     * notifyDataSetChanged.
     */
    public void setDataList(List<AnticNameData> listData) {
        this.mInfoDataList = listData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mInfoDataList == null ? 0 : mInfoDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mInfoDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new row is inflated only when none can be recycled. Its holder is stored as the tag so
        // later calls skip the view lookup.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.dialog_select_name_item_view, null);
            vh = new ViewHolder();
            vh.itemNameTv = convertView.findViewById(R.id.id_dialog_item_name_tv);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        AnticNameData data = mInfoDataList.get(position);
        vh.itemNameTv.setText(getFineSelectName(data));

        return convertView;
    }

    /**
     * The key is matched ignoring case and decides how getData is cast. "bank" reads
     * BankInfoData's bank name, and "business" and "category" read their model's name. Any other
     * key returns the empty string, and a null key throws.
     */
    public static String getFineSelectName(AnticNameData data) {
        String selectName = "";
        String type = data.getKey();

        if (type.equalsIgnoreCase("bank")) {
            selectName = ((BankInfoData)data.getData()).getBank_name();
        } else if (type.equalsIgnoreCase("business") ) {
            selectName = ((BusinessTypeData)data.getData()).getName();
        } else if (type.equalsIgnoreCase("category")) {
            selectName = ((GroupData)data.getData()).getName();
        }

        return selectName;
    }

    private class ViewHolder {
        TextView itemNameTv;
    }
}
