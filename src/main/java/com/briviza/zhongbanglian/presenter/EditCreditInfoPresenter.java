/*
 * Loads bank information and binds a bank card for the user. obtainBankInfoTask sends only auth.
 * userBindBandTask posts the SMS code, the user's stored phone and the card details as form
 * fields. onSuccess first lets the base class see the result, then routes ok results by tag. A
 * failed result becomes a RuntimeException for the view's onError.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.CreditInfoData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.EditCreditInfoTask;

import java.sql.SQLException;
import java.util.List;

public class EditCreditInfoPresenter extends ManagePresenter<EditCreditInfoTask> {

    private static final String GET_BANK_INFO_TASK = "GET_BANK_INFO_TASK";

    private static final String BIND_BANK_TASK = "BIND_BANK_TASK";

    public EditCreditInfoPresenter(Context context, EditCreditInfoTask baseView) {
        super(context, baseView);
    }

    public void obtainBankInfoTask() {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainBankInfo(params.query()), GET_BANK_INFO_TASK);
    }

    public void userBindBandTask(String smsCode, CreditInfoData data) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        // The SMS code the caller passes in is sent under the field name "token".
        params.addField("token", smsCode);
        params.addField("phone",mUserData.getPhone());
        params.addField("bank_name", data.getBank_name());
        params.addField("bank_branch", data.getBank_branch());
        params.addField("name", data.getName());
        params.addField("card_no", data.getCard_no());
        params.addField("line_number", data.getLine_number());
        // Concatenating with "" turns each value into its string form, so a value of 1 goes out as
        // "1".
        params.addField("rcvCustType", data.getRcvCustType() + "");
        params.addField("province_id", data.getProvince_id() + "");
        params.addField("city_id", data.getCity_id() + "");
        params.addField("district_id", data.getDistrict_id() + "");
        executeTask(mApiService.userBindBank(params.fields(), params.query()), BIND_BANK_TASK);
    }

    @Override
    public void onSuccess(String action, HttpResult result) throws SQLException {
        super.onSuccess(action, result);
        if (result.isOk()) {
            // Tags are compared ignoring case. A bind success passes nothing to the view; only the
            // bank list request hands data on.
            if (action.equalsIgnoreCase(BIND_BANK_TASK)) {
                mBaseView.updateBankInfoTask();
            } else if (action.equalsIgnoreCase(GET_BANK_INFO_TASK)) {
                mBaseView.obtainBankInfoTask((List) result.getData());
            }

        } else {
            Throwable throwable = new RuntimeException(result.getMsg());
            mBaseView.onError(throwable);
        }
    }
}
