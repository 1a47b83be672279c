/*
 * Requests the homepage's "more" listings, either the bulk items or the local-feature items for a
 * province, and passes them to a HomepageMoreViewTask. Both requests share one tag, so onSuccess
 * sends either response to callBackMoreTask as IndexData without knowing which request produced
 * it. A not-ok result is shown as a toast of the server message.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.IndexData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.HomepageMoreViewTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

public class HomepageMorePresenter extends ManagePresenter<HomepageMoreViewTask> {
    private static String GET_INDEX_MORE_DATA_TASK = "GET_INDEX_MORE_DATA_TASK";

    public HomepageMorePresenter(Context context, HomepageMoreViewTask task) {
        super(context, task);
    }

    /*首页批量商品*/
    public void obtionBuikTask() {
        RequestParams params = new RequestParams();
        executeTask(mApiService.obtainBulkBommodityData(params.query()),
                GET_INDEX_MORE_DATA_TASK);
    }

    /*本土特色*/
    public void obtionLocalFeatyreTask(String pro_Id) {
        RequestParams params = new RequestParams();
        // The caller's province id string goes out unchanged under the name province_id.
        params.addParam("province_id", pro_Id);
        executeTask(mApiService.obtainLocalFeatureData(params.query()),
                GET_INDEX_MORE_DATA_TASK);
    }

    /**
     * 处理成功回调结果
     */
    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        if (result.isOk()) {
            if (taskName.equals(GET_INDEX_MORE_DATA_TASK)) {
                mBaseView.callBackMoreTask((IndexData) result.getData(), result.is_end());
            }
        } else {
            Toaster.show(mContext, result.getMsg());

        }
    }
}
