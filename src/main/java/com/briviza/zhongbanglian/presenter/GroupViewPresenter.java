/*
 * Fetches every group entry for a given id and hands the list to a GroupViewTask view.
 * obtainAllGroupDataTask starts the request under one tag, and onSuccess sends an ok result to
 * updateGroupDataTask. A server rejection and a transport failure both reach the view's onError.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.GroupViewTask;

import java.util.List;

public class GroupViewPresenter extends ManagePresenter<GroupViewTask> {

    private static final String GET_GROUP_DATA_TASK = "GET_GROUP_DATA_TASK";

    public GroupViewPresenter(Context context, GroupViewTask task) {
        super(context, task);
    }

    public void obtainAllGroupDataTask(int id) {
        RequestParams params = new RequestParams();
        params.addParam("id", String.valueOf(id));
        // The tag passed to executeTask is the name onSuccess compares against to pick the view
        // callback.
        executeTask(mApiService.obtainAllGroupData(params.query()), GET_GROUP_DATA_TASK);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) {
        if (result.isOk()) {
            if (taskName.equals(GET_GROUP_DATA_TASK)) {
                mBaseView.updateGroupDataTask((List) result.getData());
            }
        } else {
            RuntimeException e = new RuntimeException(result.getMsg());
            mBaseView.onError(e);
        }
    }

    @Override
    public void onFailure(String taskName, Throwable e) {
        super.onFailure(taskName, e);
        mBaseView.onError(e);
    }
}
