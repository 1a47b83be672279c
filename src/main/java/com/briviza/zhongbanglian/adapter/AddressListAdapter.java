/*
 * Renders a list of AddressData rows and forwards user actions to an AddressListTask. Tapping the
 * row selects the address, the delete and edit labels request those actions, and toggling the
 * checkbox changes the default flag. Every clickable view carries its AddressData as a tag, so the
 * two shared listeners read the model from the view rather than from an adapter position.
 * setmAddressListTask must be called before the user can interact, because both listeners call the
 * task directly.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.AddressData;
import com.briviza.zhongbanglian.view.AddressListTask;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class AddressListAdapter extends BaseRecyclerAdapter<AddressData, AddressListAdapter.ViewHolder> {

    /**
     * Receives every row action. It is set through setmAddressListTask.
     */
    private AddressListTask mAddressListTask;

    public AddressListAdapter(Context context) {
        super(context);
    }

    public void setmAddressListTask(AddressListTask mAddressListTask) {
        this.mAddressListTask = mAddressListTask;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_address_list_item_view,
                parent, false));
    }

    @Override
    public void onBindViewHolder(View itemView, ViewHolder holder, int position, int itemType) {
        AddressData model = getItem(position);
        // Tagging the row with its model lets mClickListener recover which address was tapped. The
        // select branch runs only when the row view's id is id_item_view.
        holder.itemView.setTag(model);
        holder.itemView.setOnClickListener(mClickListener);
        holder.mNickNameTextView.setText(model.getConsignee());
        holder.mMobileTextView.setText(model.getMobile());
        holder.mContentTextView.setText(model.getFull_address());
        holder.mDefaultCheckBox.setTag(model);
        // Detaching the listener before setChecked keeps binding from looking like a user toggle.
        // Without it, binding row 3 into a holder that last showed row 1 would call
        // handleDefaultAddressTask for row 3 if its flag differed.
        holder.mDefaultCheckBox.setOnCheckedChangeListener(null);
        holder.mDefaultCheckBox.setChecked(model.is_default());
        holder.mDefaultCheckBox.setOnCheckedChangeListener(mCheckedListener);

        holder.mAddressDelTextView.setTag(model);
        holder.mAddressEditTextView.setTag(model);
        holder.mAddressDelTextView.setOnClickListener(mClickListener);
        holder.mAddressEditTextView.setOnClickListener(mClickListener);
    }

    private CompoundButton.OnCheckedChangeListener mCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            AddressData model = (AddressData) buttonView.getTag();
            // The model is changed in place before the task is told, so the list item already
            // holds the new flag when handleDefaultAddressTask runs.
            model.setIs_default(isChecked);
            mAddressListTask.handleDefaultAddressTask(model);
        }
    };

    /**
     * Shared by the row, delete and edit views. It dispatches on the clicked view's id and ignores
     * any other id.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AddressData data = (AddressData) v.getTag();
            if (v.getId() == R.id.id_item_view) {
                mAddressListTask.handleSelectAddressTask(data);
            } else if (v.getId() == R.id.id_address_del_textView) {
                mAddressListTask.handleDeleteAddressTask(data);
            } else if (v.getId() == R.id.id_address_edit_textView) {
                mAddressListTask.handleEditAddressTask(data);
            }
        }
    };

    /**
     * Its fields are filled by ButterKnife.bind through the matching ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_nickName_textView)
        TextView mNickNameTextView;
        @BindView(R.id.id_mobile_textView)
        TextView mMobileTextView;
        @BindView(R.id.id_content_textView)
        TextView mContentTextView;
        @BindView(R.id.id_default_checkbox)
        CheckBox mDefaultCheckBox;
        @BindView(R.id.id_address_del_textView)
        TextView mAddressDelTextView;
        @BindView(R.id.id_address_edit_textView)
        TextView mAddressEditTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
