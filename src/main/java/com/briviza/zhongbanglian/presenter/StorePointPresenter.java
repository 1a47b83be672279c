/*
 * Loads the merchant's points summary for the signed-in user. The request carries only the auth
 * token; onSuccess casts an ok, matching reply to StorePointData for the view and toasts the
 * server message otherwise.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.model.StorePointData;
import com.briviza.zhongbanglian.view.StorePointTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

/**
 * 商家积分接口
 *
 */
public class StorePointPresenter extends ManagePresenter<StorePointTask>{

    /**
     * Tag read by the request and by onSuccess; both must see the same string for the reply to
     * reach callBackStoreTask.
     */
    private static String STORE_POINT_PRESENTER = "STORE_POINT_PRESENTER";

    public StorePointPresenter(Context context, StorePointTask view ) {
        super( context, view );
    }

    /**
     * 商家积分数据接口
     */
    public void obtionStorePointTask(){
        RequestParams params = new RequestParams();
        params.addParam( "auth", mUserData.getAuth() );

        executeTask( mApiService.obtainSellerPoint( params.query() ), STORE_POINT_PRESENTER );
    }
    @Override
    public void onSuccess(final String tag, HttpResult result) throws SQLException {
        if( result.isOk() ) {

            if( tag.equals( STORE_POINT_PRESENTER ) ) {
                mBaseView.callBackStoreTask( (StorePointData) result.getData());
            }


        } else {
            Toaster.show( mContext, result.getMsg() );
        }
    }

}
