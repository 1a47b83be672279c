/*
 * Requests the flash-sale goods list for one date alias and hands the parsed result to the view.
 * obtionSeckillGoodsTask sends alias_date as a query parameter under a fixed tag. onSuccess checks
 * that tag and casts the payload to SeckillData, or shows the server message as a toast when the
 * result is not ok.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.model.SeckillData;
import com.briviza.zhongbanglian.view.SeckillNationTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

/**
 * 秒杀抢购-首页
 */
public class SeckillNationPresenter extends ManagePresenter<SeckillNationTask> {
    /**
     * Tag given to executeTask and compared in onSuccess; both uses must name this constant for
     * the reply to reach the view.
     */
    private static final String SECKILL_GOODS_NATION_PRESENTER = "SECKILL_GOODS_NATION_PRESENTER";

    public SeckillNationPresenter(Context context, SeckillNationTask view) {
        super( context, view );
    }

    /**
     * 获取秒杀商品列表
     *
     * @param alias_date
     */
    public void obtionSeckillGoodsTask(String alias_date) {
        RequestParams params = new RequestParams();
        // Only alias_date is sent; no auth token is added to this request.
        params.addParam( "alias_date", alias_date );
        executeTask( mApiService.obtainSeckillGoodsData( params.query() ), SECKILL_GOODS_NATION_PRESENTER );
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        if (result.isOk()) {
            if (tag.equals( SECKILL_GOODS_NATION_PRESENTER) ){
                mBaseView.callBackSeckillGoodsTask( (SeckillData) result.getData());
            }
        }else
        {
            Toaster.show(mContext,result.getMsg());
        }
    }

}
