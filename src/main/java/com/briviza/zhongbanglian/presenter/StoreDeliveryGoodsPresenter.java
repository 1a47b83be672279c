/*
 * Supports a merchant's shipping step: loading the list of express carriers and marking an order
 * as shipped. The carrier list request carries no parameters, while the dispatch request sends
 * order number, carrier name and tracking number as form fields and the auth token in the query.
 * onSuccess hands the list to the view or signals that dispatch finished, and toasts the server
 * message for a not-ok result.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.StoreDeliveryGoodsTask;

import java.sql.SQLException;
import java.util.List;

import me.pelsatix.android.util.Toaster;

/**
 * 商家订单物流数表接口
 *
 */
public class StoreDeliveryGoodsPresenter extends ManagePresenter<StoreDeliveryGoodsTask> {

    private static final String STORE_EXPRESS_LIST_DATA = "STORE_EXPRESS_LIST_DATA";
    private static final String STORE_DELIVERY_GOODS = "STORE_DELIVERY_GOODS";

    public StoreDeliveryGoodsPresenter(Context context, StoreDeliveryGoodsTask view) {
        super( context, view );
    }

    /**
     * 获取物流列表数据
     */
    public void obtionExpressListDataTask() {
        RequestParams params = new RequestParams();
        // No auth is added, so the carrier list is requested without the user token.
        executeTask( mApiService.obtainExpressListData( params.query() ), STORE_EXPRESS_LIST_DATA );
    }


    /**
     * 订单发货
     */
    public void obtionDeliveryGoodsTask(String order_sn, String express_name, String express_number) {
        RequestParams params = new RequestParams();
        params.addField( "order_sn", order_sn );
        params.addField( "express_name", express_name );
        params.addField( "express_number", express_number );
        params.addParam( "auth", mUserData.getAuth() );

        executeTask( mApiService.obtionDispatch( params.fields(), params.query() ), STORE_DELIVERY_GOODS );

    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        if (result.isOk()) {
            if (tag.equals( STORE_EXPRESS_LIST_DATA )) {
                mBaseView.updataExpressListDataTask( (List) result.getData() );

            } else if (tag.equals( STORE_DELIVERY_GOODS ))
            {
                // The dispatch reply carries no payload to the view; the callback only signals
                // that the order was shipped.
                mBaseView.updataDeliverGoodsTask();
            }
        } else

        {
            Toaster.show( mContext, result.getMsg() );
        }
    }
}
