/*
 * Submits a Taobao order number for the current user and tells the AddTaobaoOrderTask view when
 * the order is added. The order goes as the tbkOrder form field, with auth in the query. On an ok
 * result the view is notified and a success toast is shown; otherwise the server's message is
 * toasted.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.AddTaobaoOrderTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

public class AddTaobaoOrderPrsenter extends ManagePresenter<AddTaobaoOrderTask> {

   private static final String ADD_TAOBAO_ORDER = "ADD_TAOBAO_ORDER";
    private Context mContext;

    public AddTaobaoOrderPrsenter(Context mContext, AddTaobaoOrderTask addTaobaoOrderTask) {
        super(mContext, addTaobaoOrderTask);
        // Keeps the context in this class's own field, and the toasts in onSuccess use that field.
        this.mContext=mContext;
    }

    public void otionAddOrderPresenter(String order){
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParam("auth", mUserData.getAuth());
        mRequestParams.addField("tbkOrder", order);
        executeTask(mApiService.obtionTaobaoOrder(mRequestParams.fields(), mRequestParams.query()),ADD_TAOBAO_ORDER);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        if(result.isOk()){
            if(taskName.equals(ADD_TAOBAO_ORDER)){
                // The view callback runs before the success toast is shown.
                mBaseView.ontionOrderAdd();
                Toaster.show(mContext, "添加成功!");
            }
        }else{
            Toaster.show(mContext, result.getMsg());
        }
    }
}
