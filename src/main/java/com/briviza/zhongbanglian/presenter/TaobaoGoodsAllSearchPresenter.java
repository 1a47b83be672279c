/*
 * Fetches carousel pictures for one of two listing types and parses search replies into GoodsData
 * lists for a TaobaoGoodsTask view. obtionLunboTask tags its request PICTURY, and onSuccess
 * branches on that tag. A reply whose isOk is false produces no callback at all, and there is no
 * onFailure override.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.TaobaoGoodsTask;

import java.sql.SQLException;
import java.util.List;

public class TaobaoGoodsAllSearchPresenter extends ManagePresenter<TaobaoGoodsTask> {

    private static final String TAOBAO_GOODS = "TAOBAO_GOODS";
    private static final String PICTURY = "PICTURY";

    public final static String TYPR_TAOBAO = "tbk";
    public final static String TYPE_TIANMAO = "tm";


    public TaobaoGoodsAllSearchPresenter(Context context, TaobaoGoodsTask taobaoGoodsTask) {
        super(context, taobaoGoodsTask);
    }

    public void obtionGoodsDatilTask(String q, int page) {

        RequestParams requestParams = new RequestParams();
        requestParams.addField("page", String.valueOf(page));
        requestParams.addField("platform", "2");
        requestParams.addField("q", q);


    }

    public void obtionLunboTask(String type) {

        RequestParams requestParams = new RequestParams();

        // TextUtils.equals accepts null, so a null type, or any type other than TYPR_TAOBAO,
        // selects the TM list endpoint.
        if (TextUtils.equals(type, TYPR_TAOBAO)) {
            executeTask(mApiService.obtainLunboTBList(requestParams.query()),
                    PICTURY);
        } else {
            executeTask(mApiService.obtainLunboTMList(requestParams.query()),
                    PICTURY);
        }

    }


    @Override
    public void onSuccess(String action, HttpResult result) throws SQLException {

        if (result.isOk()) {

            if (action.equals(TAOBAO_GOODS)) {
                String data = (String) result.getData();

                // Null, empty, or a literal "[]" in any case counts as no results and reaches the
                // view as an error with a fixed message.
                if (data == null || data.isEmpty() || data.equalsIgnoreCase("[]")) {

                    RuntimeException error = new RuntimeException("未搜索到相关商品！！");
                    mBaseView.onError(error);

                } else {

                    // The reply is a JSON object whose tbk_coupon member holds the array; that
                    // member is read back as a string and parsed into GoodsData.
                    List<GoodsData> mDatas = JSON.parseArray(JSON.parseObject(data).getString("tbk_coupon"),
                            GoodsData.class);
                    mBaseView.obtionGoodsTask(mDatas, result.is_end());

                }

            } else if (action.equals(PICTURY)) {

                mBaseView.obtionPicture((List) result.getData());

            }
        }

    }

}
