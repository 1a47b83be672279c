/*
 * Shows exactly one row, and which row depends on whether an address has been supplied. With no
 * AddressData it shows a title row whose tap opens the address list. Once setmAddressData holds an
 * address, it shows that address in a UIAddressView. The row count is fixed by getItemCount and
 * does not depend on the base adapter's data.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.AddressData;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.widget.UIAddressView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.util.Utils;

public class AddressPickAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {

    private AddressData mAddressData;

    public AddressPickAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the address. The caller must notify the adapter for the row to switch to the
     * other view type.
     */
    public void setmAddressData(AddressData mAddressData) {
        this.mAddressData = mAddressData;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the address field alone, never on position: null gives
        // TYPE_PICK_ADDRESS (0), anything else gives TYPE_LIST_ADDRESS (1).
        if (mAddressData == null) {
            return TYPE_PICK_ADDRESS;
        }
        return TYPE_LIST_ADDRESS;
    }

    private static final int TYPE_PICK_ADDRESS = 0;
    private static final int TYPE_LIST_ADDRESS = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == TYPE_PICK_ADDRESS) {
            return new TitleHolder(inflater.inflate(R.layout.adapter_pick_address_title_view,
                    parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.adapter_pick_address_item_view,
                    parent, false));
        }
    }

    @Override
    public void onBindViewHolder(View itemView, RecyclerView.ViewHolder holder,
                                 int position, int itemType) {
        // Title rows need no binding. Their content is fixed by the layout and their click is
        // wired in TitleHolder.
        if (itemType == TYPE_LIST_ADDRESS) {
            ((ViewHolder) holder).mAddressView.updateAddressDataTask(mAddressData);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row: either the picker title or the chosen address.
        return 1;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_select_address_text)
        public void onClick(View v) {
            // Finds the hosting activity from the clicked view's context before opening the
            // address list.
            JumpUtils.startAddressListAction(Utils.getActivity(v.getContext()),
                    1000);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_item_view)
        UIAddressView mAddressView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
