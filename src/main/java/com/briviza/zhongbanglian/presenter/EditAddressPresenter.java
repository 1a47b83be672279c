/*
 * Loads region lists and creates or updates a delivery address for the view. Each request builds a
 * RequestParams, with auth in the query and the address values as form fields, and runs it under
 * its own action tag. onSuccess routes results by that tag: region data goes to
 * updateRegionListTask, and both add and edit successes go to the same callBackEditAddressTask.
 * Server-reported failures and transport failures both end in the view's onError, so the view has
 * one error path.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.AddressData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.EditAddressTask;

import java.util.List;

public class EditAddressPresenter extends ManagePresenter<EditAddressTask> {

    private static final String GET_REGION_DATA_TASK = "GET_REGION_DATA_TASK";

    private static final String ADD_ADDRESS_DATA_TASK="ADD_ADDRESS_DATA_TASK";

    private static final String EDIT_ADDRESS_DATA_TASK="EDIT_ADDRESS_DATA_TASK";

    public EditAddressPresenter(Context context, EditAddressTask baseView) {
        super(context, baseView);
    }


    /**
     * The region lookup sends an empty query with no auth value.
     */
    public void obtainRegionDataTask() {
        RequestParams params = new RequestParams();
        executeTask(mApiService.obtainRegionData(params.query()),
                GET_REGION_DATA_TASK);

    }

    public void addAddressDataTask(AddressData addressData) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addField("consignee", addressData.getConsignee());
        params.addField("mobile", addressData.getMobile());
        // The numeric ids go out as decimal strings, so a province id of 11 is sent as "11".
        params.addField("province_id", String.valueOf(addressData.getProvince_id()));
        params.addField("city_id", String.valueOf(addressData.getCity_id()));
        params.addField("district_id", String.valueOf(addressData.getDistrict_id()));
        params.addField("address", addressData.getAddress());
        params.addField("address_name", addressData.getAddress_name());
        executeTask(mApiService.addAddressData(params.fields(), params.query()),
                ADD_ADDRESS_DATA_TASK);
    }

    public void editAddressDataTask(AddressData addressData) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        // This id field is the only value that add does not send. It names the existing address
        // the edit applies to.
        params.addField("id",String.valueOf(addressData.getId()));
        params.addField("consignee", addressData.getConsignee());
        params.addField("mobile", addressData.getMobile());
        params.addField("province_id", String.valueOf(addressData.getProvince_id()));
        params.addField("city_id", String.valueOf(addressData.getCity_id()));
        params.addField("district_id", String.valueOf(addressData.getDistrict_id()));
        params.addField("address", addressData.getAddress());
        params.addField("address_name", addressData.getAddress_name());
        executeTask(mApiService.editAddressData(params.fields(), params.query()),
                EDIT_ADDRESS_DATA_TASK);
    }


    @Override
    public void onSuccess(String action, HttpResult result) {
        // A non-ok result is wrapped in a RuntimeException that carries the server message, so the
        // view handles it the same way as a network failure. An ok result with an unknown tag is
        // ignored.
        if (result.isOk()) {
            if (action.equals(GET_REGION_DATA_TASK)) {
                mBaseView.updateRegionListTask((List) result.getData());
            } else if (action.equals(ADD_ADDRESS_DATA_TASK)) {
                mBaseView.callBackEditAddressTask();
            } else if (action.equals(EDIT_ADDRESS_DATA_TASK)) {
                mBaseView.callBackEditAddressTask();
            }
        } else {
            Throwable throwable = new RuntimeException(result.getMsg());
            mBaseView.onError(throwable);
        }
    }

    @Override
    public void onFailure(String action, Throwable error) {
        // The base handling runs first, and then the error is forwarded to the view.
        super.onFailure(action, error);
        mBaseView.onError(error);
    }
}
