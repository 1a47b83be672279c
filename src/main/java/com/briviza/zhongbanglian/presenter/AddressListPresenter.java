/*
 * Lists the user's shipping addresses, deletes one, or sets one as the default, for the
 * AddressListTask view. Each public method builds an auth query, adds the address id where needed
 * and runs the call under its task name. onSuccess matches that name to choose the view callback
 * and shows the server message as a toast for any not-ok result.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.AddressData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.AddressListTask;

import java.util.List;

import me.pelsatix.android.util.Toaster;

public class AddressListPresenter extends ManagePresenter<AddressListTask> {

    private static final String GET_ADDRESS_DATA_TASK = "GET_ADDRESS_DATA_TASK";
    private static final String DEL_ADDRESS_DATA_TASK = "DEL_ADDRESS_DATA_TASK";
    private static final String SET_ADDRESS_DEFAULT_TASK = "SET_ADDRESS_DEFAULT_TASK";


    public AddressListPresenter(Context mContext, AddressListTask view) {
        super(mContext, view);
    }

    public void obtainAddressListTask() {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainAddressList(mRequestParams.query()), GET_ADDRESS_DATA_TASK);
    }

    public void deleteAddressDataTask(AddressData mAddressData) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParam("auth", mUserData.getAuth());
        // Only the address id is sent; the rest of the AddressData is not used.
        mRequestParams.addParam("id", String.valueOf(mAddressData.getId()));
        executeTask(mApiService.deleteAddressData(mRequestParams.query()), DEL_ADDRESS_DATA_TASK);
    }

    public void setDefaultAddressTask(AddressData mAddressData) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParam("auth", mUserData.getAuth());
        mRequestParams.addParam("id", String.valueOf(mAddressData.getId()));
        executeTask(mApiService.setDefaultAddress(mRequestParams.query()), SET_ADDRESS_DEFAULT_TASK);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) {
        if (result.isOk()) {
            if (taskName.equals(GET_ADDRESS_DATA_TASK)) {
                // The cast is unchecked, so the element type of the returned list is not verified
                // here.
                mBaseView.updateAddressListTask((List<AddressData>) result.getData());
            } else if (taskName.equals(DEL_ADDRESS_DATA_TASK)) {
                mBaseView.callBackDeleteAddressTask();
            } else if (taskName.equals(SET_ADDRESS_DEFAULT_TASK)) {
                // Setting a default reuses the delete callback, so the view handles both outcomes
                // the same way.
                mBaseView.callBackDeleteAddressTask();
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }

}
