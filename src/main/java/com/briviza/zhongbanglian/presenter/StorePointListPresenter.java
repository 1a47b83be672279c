/*
 * Loads one page of merchant points records filtered by type. The page number, type and auth token
 * go out as query parameters. onSuccess forwards the list payload together with is_end to the
 * view, or toasts the server message for a not-ok result.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.StorePointListTask;

import java.sql.SQLException;
import java.util.List;

import me.pelsatix.android.util.Toaster;

/**
 *  商家积分
 *
 */
public class StorePointListPresenter extends ManagePresenter<StorePointListTask>{
    /**
     * Read both when the request starts and when onSuccess routes the reply, so both places see
     * the same value.
     */
    private static String STORE_POINT_LIST = "STORE_POINT_LIST";

    public StorePointListPresenter(Context context, StorePointListTask view ) {
        super( context, view );
    }

    /**
     * 商家积分列表数据接口
     *
     * @param page 页码
     * @param type  积分状态
     */
    public void obtionStorePointListTask(int page,int type){
        RequestParams params = new RequestParams();
        params.addParam( "auth", mUserData.getAuth() );
        // Both numbers are sent as text, for example page 1 and type 0 become page=1 and type=0.
        params.addParam("page", String.valueOf(page));
        params.addParam("type", String.valueOf(type));

        executeTask( mApiService.obtainSellerPointList( params.query() ), STORE_POINT_LIST );
    }
    @Override
    public void onSuccess(final String tag, HttpResult result) throws SQLException {
        if( result.isOk() ) {

            if( tag.equals( STORE_POINT_LIST ) ) {
                mBaseView.callBackStorePointListTask( (List) result.getData(), result.is_end() );
            }


        } else {
            Toaster.show( mContext, result.getMsg() );
        }
    }

}
