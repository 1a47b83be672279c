/*
 * Loads one page of merchant orders in a category. obtainStoreOrderDataTask sends category, page
 * number p and the auth token as query parameters. onSuccess passes the list payload and the
 * is_end flag to the view, or toasts the server message when the result is not ok.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.StoreOrderListTask;

import java.sql.SQLException;
import java.util.List;

import me.pelsatix.android.util.Toaster;

/**
 * 商家订单
 */
public class StoreOrderListPresenter extends ManagePresenter<StoreOrderListTask> {

    private static final String STORE_ORDER_LIST_PRESENTER = "store_order_list_presenter";

    public StoreOrderListPresenter(Context context, StoreOrderListTask view) {
        super( context, view );
    }

    /**
     * 订单列表数据接口
     *
     * @param category
     * @param p        页码
     */
    public void obtainStoreOrderDataTask(String category, int p) {
        RequestParams params = new RequestParams();
        params.addParam( "category", category );
        // p is sent as text, so page 2 goes out as p=2; the reply's is_end is handed over with the
        // list for paging.
        params.addParam( "p", String.valueOf( p ) );
        params.addParam( "auth", mUserData.getAuth() );

        executeTask( mApiService.obtainStoreOrderData( params.query() ), STORE_ORDER_LIST_PRESENTER );

    }

    @Override
    public void onSuccess(final String tag, HttpResult result) throws SQLException {
        if (result.isOk()) {

            if (tag.equals( STORE_ORDER_LIST_PRESENTER )) {
                mBaseView.updataStoreOrderListTask( (List) result.getData(), result.is_end() );

            }

        } else {
            Toaster.show( mContext, result.getMsg() );
        }
    }

}
