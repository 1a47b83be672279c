/*
 * Loads the signed-in user's browsing history page by page and clears it, reporting to a
 * HistoryViewTask. Both requests carry the auth value from mUserData and use separate tags, so
 * onSuccess can tell a page load from a clear. Any not-ok result, from either request, shows the
 * same fixed load-failure toast rather than the server message.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.HistoryViewTask;

import java.util.List;

import me.pelsatix.android.util.Toaster;

public class HistoryViewPresenter extends ManagePresenter<HistoryViewTask> {

    private static final String GET_HISTORY_DATA_TASK = "GET_HISTORY_DATA_TASK";
    private static final String CLEAR_HISTORY_DATA_TASK = "CLEAR_HISTORY_DATA_TASK";

    public HistoryViewPresenter(Context context, HistoryViewTask task) {
        super(context, task);
    }

    /**
     * 浏览记录列表
     * @param page
     */
    public void obtainHistoryViewDataTask(int page) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addParam("page", String.valueOf(page));
        executeTask(mApiService.obtainHistoryViewData(params.query()), GET_HISTORY_DATA_TASK);
    }

    /**
     * 清空浏览记录列表
     */
    public void clearHistoryViewDataTask(){
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.clearHistoryData(params.query()), CLEAR_HISTORY_DATA_TASK);
    }



    @Override
    public void onSuccess(String taskName, HttpResult result) {
        if (result.isOk()) {
            if (taskName.equals(GET_HISTORY_DATA_TASK)) {
                // The is_end flag from the result is passed through unchanged alongside the page's
                // list.
                mBaseView.updateHistoryDataTask((List) result.getData(),result.is_end());
            } else if(taskName.equals(CLEAR_HISTORY_DATA_TASK)){
                mBaseView.callBackClearHistoryTask();
            }
        } else {
             // The toast ignores result.getMsg(), so a failed clear and a failed page load look
             // the same to the user.
             Toaster.show(mContext, R.string.load_fail_message);
        }
    }
}
