/*
 * Fetches the basic data used when sharing goods or a shop. obtainShareDataTask sends the share
 * type and target id as share_type and share_value. onSuccess runs the inherited handler, then
 * forwards the payload as ShareData for the matching tag; a not-ok result gets no extra handling
 * here beyond that inherited call.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.model.ShareData;
import com.briviza.zhongbanglian.view.ShareDataTask;

import java.sql.SQLException;

/**
 * 分享数据接口
 */
public class ShareDatePresenter extends ManagePresenter<ShareDataTask> {

    private static final String GET_SHARE_DATA_TASK = "GET_SHARE_DATA_TASK";
    /**
     * 商品分享
     */
    public static final String SHARE_TYPE_GOODS = "goods";

    /**
     * 商铺分享
     */
    public static final String SHARE_TYPE_SHOP = "shop";

    public ShareDatePresenter(Context context, ShareDataTask view) {
        super(context, view);
    }

    /**
     * 通用获取分享基本数据接口
     *
     * @param type 分享类型
     * @param id   值
     */
    public void obtainShareDataTask(String type, String id) {

        // The type string is sent unchanged, so SHARE_TYPE_GOODS goes out as share_type=goods.
        RequestParams params = new RequestParams();
        params.addParam("share_type", type);
        params.addParam("share_value", id);
        executeTask(mApiService.commonAppShare(params.query()), GET_SHARE_DATA_TASK);
    }


    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        super.onSuccess(tag, result);
        if (result.isOk()) {
            if (tag.equalsIgnoreCase(GET_SHARE_DATA_TASK)) {
                mBaseView.updateShareDataTask((ShareData)result.getData());
            }
        }
    }
}
