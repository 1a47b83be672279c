/*
 * Loads the review data for one merchant order by order number, without sending the auth token. On
 * an ok result with the matching tag, the list payload and the result's is_end flag go to the
 * view, and the payload is then logged; a not-ok result gets no handling here.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.StoreOrderCommentTask;

import java.sql.SQLException;
import java.util.List;

import me.pelsatix.android.log.DebugLog;

/**
 * 商家订单-评价api类
 */
public class StoreOrderCommentPresenter extends ManagePresenter<StoreOrderCommentTask>{

    private static final String STORE_ORDER_COMMENT = "STORE_ORDER_COMMENT";

    public StoreOrderCommentPresenter(Context context, StoreOrderCommentTask view) {
        super( context, view );
    }

    /**
     * 订单评价数据接口
     * @param order_sn
     */
    public void obtionOrderCommentTask(String order_sn){
        RequestParams params = new RequestParams();
        params.addParam( "order_sn", order_sn );
        executeTask( mApiService.obtainStoreOrderComment( params.query() ), STORE_ORDER_COMMENT );
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        if (result.isOk()) {
            if (tag.equals( STORE_ORDER_COMMENT )) {
                mBaseView.updataStoreOrderCommentTask( (List) result.getData(),result.is_end() );
                // The log line records the payload's string form after the view has been updated.
                DebugLog.i("updataStoreOrderCommentTask",result.getData().toString());
            }
        }
    }
}
