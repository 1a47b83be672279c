/*
 * Runs the merchant-onboarding requests: it fetches the industry type list and a seller's saved
 * join application, checks a business name, submits or edits a join application, and adds or edits
 * a store. Each method builds a fresh RequestParams and passes the API call to the inherited
 * executeTask, together with one of the tag constants. addParam values travel in params.query()
 * and addField values in params.fields(). onSuccess uses the tag to pick the view callback, so a
 * new request needs its own constant and its own branch. Non-ok results and transport failures
 * both end in mBaseView.onError.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.BusinessClassData;
import com.briviza.zhongbanglian.model.BusinessJoinData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.BusinessJoinTask;

import java.sql.SQLException;

/**
 * 通用的商家进驻业务
 */
public class BusinessJoinPresenter extends ManagePresenter<BusinessJoinTask> {

    /**
     * onSuccess compares these tags with equalsIgnoreCase, so they must differ even when case is
     * ignored, or a response would reach the wrong branch.
     */
    private static final String GET_TYPE_LIST_TASK = "GET_TYPE_LIST_TASK";
    private static final String SELLER_ADD_STORE_TASK = "SELLER_ADD_STORE_TASK";
    private static final String SELLER_EDIT_STORE_TASK = "SELLER_EDIT_STORE_TASK";
    private static final String GET_SELLER_JOIN_ALL_TASK = "GET_SELLER_JOIN_ALL_TASK";
    private static final String SELLER_CHECK_BUSINESS_TASK = "SELLER_CHECK_BUSINESS_TASK";
    private static final String SELLER_ADD_JOIN_TASK = "SELLER_ADD_JOIN_TASK";
    private static final String SELLER_EDIT_JOIN_TASK = "SELLER_EDIT_JOIN_TASK";

    public BusinessJoinPresenter(Context context, BusinessJoinTask baseView) {
        super(context, baseView);
    }

    /**
     * The industry id is sent under the query key "type", and onSuccess casts the response data to
     * BusinessClassData.
     */
    public void obtainTypeListTask(String industryID) {
        RequestParams params = new RequestParams();
        params.addParam("type", industryID);
        executeTask(mApiService.obtainTypeList(params.query()), GET_TYPE_LIST_TASK);
    }

    /**
     * onSuccess casts the response to BusinessJoinData for sellerJoinAllCallback, which gives the
     * view a stored application it can later send back through sellerEditJoinTask.
     */
    public void obtainSellerJoinAllTask(String phone, String token) {
        RequestParams params = new RequestParams();
        params.addParam("phone", phone);
        params.addParam("token", token);
        executeTask(mApiService.sellerJoinAll(params.query()), GET_SELLER_JOIN_ALL_TASK);
    }

    /**
     * Sends the same body fields as submitSucceedCallback's add path, submitSellerAddJoinTask, but
     * without password and with seller_join_id added to say which application to change.
     */
    public void sellerEditJoinTask(BusinessJoinData data) {
        RequestParams params = new RequestParams();
        params.addField("token", data.getToken());
        params.addField("phone", data.getPhone());
        params.addField("invited_code", data.getInvited_code());
        // Numeric ids become strings by concatenating with "", so an id of 12 is sent as "12".
        params.addField("industry_id", data.getIndustry_id() + "");
        params.addField("industry_name", data.getIndustry_name());
        params.addField("license_id", data.getLicense_id() + "");
        params.addField("license_name", data.getLicense_name());
        params.addField("business_name", data.getBusiness_name());
        params.addField("usc_code", data.getUsc_code());
        params.addField("business_license_id", data.getBusiness_license_id() + "");
        params.addField("other_license_id", data.getOther_license_id());

        params.addField("seller_join_id", data.getSeller_join_id());

        // whole and local are sent as the JSON strings that BusinessJoinData builds.
        params.addField("whole", data.getWholeJson());
        params.addField("local", data.getLocalJson());

        executeTask(mApiService.sellerEditJoin(params.fields(), params.query()), SELLER_EDIT_JOIN_TASK);
    }


    /**
     * Auth comes from mUserData and goes in the query, while the store data goes in the body.
     * sellerEditStoreTask sends the same keys and differs only in endpoint and tag.
     */
    public void sellerAddStoreTask(String storeType, String whole, String local) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addField("store_type", storeType);
        params.addField("whole", whole);
        params.addField("local", local);
        executeTask(mApiService.sellerAddStore(params.fields(), params.query()), SELLER_ADD_STORE_TASK);
    }

    public void sellerEditStoreTask(String storeType, String whole, String local) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addField("store_type", storeType);
        params.addField("whole", whole);
        params.addField("local", local);
        executeTask(mApiService.sellerEditStore(params.fields(), params.query()), SELLER_EDIT_STORE_TASK);
    }

    /**
     * The success callback takes no argument, so the view learns only that result.isOk() held for
     * the name.
     */
    public void sellerCheckBusinessTask(String businessName) {
        RequestParams params = new RequestParams();
        params.addParam("business_name", businessName);
        executeTask(mApiService.sellerCheckBusiness(params.query()), SELLER_CHECK_BUSINESS_TASK);
    }

    /**
     * This is the only request in the class that sends a password.
     */
    public void submitSellerAddJoinTask(BusinessJoinData data) {
        RequestParams params = new RequestParams();
        params.addField("token", data.getToken());
        params.addField("phone", data.getPhone());
        params.addField("password", data.getPassword());
        params.addField("invited_code", data.getInvited_code());
        params.addField("industry_id", data.getIndustry_id() + "");
        params.addField("industry_name", data.getIndustry_name());
        params.addField("license_id", data.getLicense_id() + "");
        params.addField("license_name", data.getLicense_name());
        params.addField("business_name", data.getBusiness_name());
        params.addField("usc_code", data.getUsc_code());
        params.addField("business_license_id", data.getBusiness_license_id() + "");
        params.addField("other_license_id", data.getOther_license_id());

        params.addField("whole", data.getWholeJson());
        params.addField("local", data.getLocalJson());

        executeTask(mApiService.sellerAddJoin(params.fields(), params.query()), SELLER_ADD_JOIN_TASK);
    }


    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        // The base handling runs for every tag before the ok check.
        super.onSuccess(tag, result);
        // An ok result whose tag matches no branch is dropped. Four different tags all lead to
        // submitSucceedCallback, so the view cannot tell which submission succeeded.
        if (result.isOk()) {
            if (tag.equalsIgnoreCase(GET_TYPE_LIST_TASK)) {
                mBaseView.typeListCallback((BusinessClassData) result.getData());
            } else if (tag.equalsIgnoreCase(GET_SELLER_JOIN_ALL_TASK)) {
                mBaseView.sellerJoinAllCallback((BusinessJoinData) result.getData());
            } else if (tag.equalsIgnoreCase(SELLER_EDIT_JOIN_TASK)) {
                mBaseView.submitSucceedCallback();
            } else if (tag.equalsIgnoreCase(SELLER_ADD_STORE_TASK)) {
                mBaseView.submitSucceedCallback();
            } else if (tag.equalsIgnoreCase(SELLER_EDIT_STORE_TASK)) {
                mBaseView.submitSucceedCallback();
            } else if (tag.equalsIgnoreCase(SELLER_CHECK_BUSINESS_TASK)) {
                mBaseView.checkBusinessNameCallback();
            } else if (tag.equalsIgnoreCase(SELLER_ADD_JOIN_TASK)) {
                mBaseView.submitSucceedCallback();
            }

        } else {
            // The server message is wrapped in an exception so that the view handles it through
            // the same onError path as a network failure.
            RuntimeException exception = new RuntimeException(result.getMsg());
            mBaseView.onError(exception);
        }
    }

    @Override
    public void onFailure(String tag, Throwable error) {
        // The base failure handling runs before the view is told.
        super.onFailure(tag, error);
        mBaseView.onError(error);
    }
}
