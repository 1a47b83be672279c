/*
 * Searches goods from four listing sources and loads carousel pictures for three, giving parsed
 * GoodsData lists or picture lists to a TaobaoGoodsTask view. The type string picks both the
 * endpoint and the tag sent with the request. The tbk, tm and jd searches share the TAOBAO_GOODS
 * tag and one parser. allsearch has its own tag because its reply is URL-encoded and is a bare
 * JSON array. onSuccess ignores non-ok replies, and there is no onFailure override.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.TaobaoGoodsTask;

import java.net.URLDecoder;
import java.sql.SQLException;
import java.util.List;

public class TaobaoGoodsPresenter extends ManagePresenter<TaobaoGoodsTask> {

    private static final String TAOBAO_GOODS = "TAOBAO_GOODS";
    private static final String PICTURY = "PICTURY";
    public final static String TYPR_TAOBAO = "tbk";
    public final static String TYPE_TIANMAO = "tm";
    public final static String TYPE_JINGDONG = "jd";
    public final static String TYPE_ALLGoods = "allsearch";


    public TaobaoGoodsPresenter(Context context, TaobaoGoodsTask taobaoGoodsTask) {
        super(context, taobaoGoodsTask);
    }

    /**
     * An unrecognised or null type sends no request and so produces no callback.
     */
    public void obtionGoodsDatilTask(String q, int page, String type) {

        RequestParams requestParams = new RequestParams();
        // tbk and tm searches send page, platform=2, q and adzoneId in the query; for example,
        // q="shoe" and page=3 give the query values page=3, platform=2 and q=shoe, plus adzoneId.
        requestParams.addParam("page", String.valueOf(page));
        requestParams.addParam("platform", "2");
        requestParams.addParam("q", q);
        requestParams.addParam("adzoneId", "YOUR_ADZONE_ID");

        if (TextUtils.equals(type, TYPR_TAOBAO)) {

            executeTask(mApiService.obtainTaoKeGoods(requestParams.query()), TAOBAO_GOODS);

        } else if (TextUtils.equals(type, TYPE_TIANMAO)) {

            executeTask(mApiService.obtainTianmaoGoods(requestParams.query()), TAOBAO_GOODS);

        } else if (TextUtils.equals(type, TYPE_JINGDONG)) {//jd
            // jd and allsearch build a fresh RequestParams with only page and q, leaving out
            // platform and adzoneId.
            RequestParams requestParams1 = new RequestParams();
            requestParams1.addParam("page", String.valueOf(page));
            requestParams1.addParam("q", q);
            executeTask(mApiService.obtainJingdongGoods(requestParams1.query()), TAOBAO_GOODS);
        } else if (TextUtils.equals(type, TYPE_ALLGoods)) {
            RequestParams requestParams1 = new RequestParams();
            requestParams1.addParam("page", String.valueOf(page));
            requestParams1.addParam("q", q);

            // Tagged TYPE_ALLGoods instead of TAOBAO_GOODS so that onSuccess applies the
            // URL-decoding parser.
            executeTask(mApiService.obtainAllSearchCouponGoods(requestParams1.query()), TYPE_ALLGoods);
        }

    }

    public void obtionLunboTask(String type) {

        RequestParams requestParams = new RequestParams();

        // Any type other than tbk or tm, null included, falls through to the obtainLunboJDList
        // endpoint.
        if (TextUtils.equals(type, TYPR_TAOBAO)) {
            executeTask(mApiService.obtainLunboTBList(requestParams.query()),
                    PICTURY);
        } else if (TextUtils.equals(type, TYPE_TIANMAO)) {
            executeTask(mApiService.obtainLunboTMList(requestParams.query()),
                    PICTURY);
        } else {
            executeTask(mApiService.obtainLunboJDList(requestParams.query()),
                    PICTURY);
        }

    }


    @Override
    public void onSuccess(String action, HttpResult result) throws SQLException {

        if (result.isOk()) {

            if (action.equals(TAOBAO_GOODS)) {
                String data = (String) result.getData();

                if (data == null || data.isEmpty() || data.equalsIgnoreCase("[]")) {

                    RuntimeException error = new RuntimeException("未搜索到相关商品！！");
                    mBaseView.onError(error);

                } else {

                    // All three sources that share this tag are assumed to reply in the same
                    // tbk_coupon-wrapped object format.
                    List<GoodsData> mDatas = JSON.parseArray(JSON.parseObject(data).getString("tbk_coupon"),
                            GoodsData.class);
                    mBaseView.obtionGoodsTask(mDatas, result.is_end());

                }

            } else if (action.equals(PICTURY)) {

                mBaseView.obtionPicture((List) result.getData());

            } else if (action.equals(TYPE_ALLGoods)) {
                String data = (String) result.getData();

                if (data == null || data.isEmpty() || data.equalsIgnoreCase("[]")) {

                    RuntimeException error = new RuntimeException("未搜索到相关商品！！");
                    mBaseView.onError(error);

                } else {
                    try {
                        // If this first decode throws, data keeps the received string and parsing
                        // continues on it.
                        data = URLDecoder.decode(data, "UTF-8");
                        Log.w("tag", "编码后:" + URLDecoder.decode(data, "UTF-8"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The decoded text is parsed as a top-level JSON array, serialised again and
                    // mapped to GoodsData.
                    List<GoodsData> mDatas = JSON.parseArray(JSON.parseArray(data).toString(),
                            GoodsData.class);
                    mBaseView.obtionGoodsTask(mDatas, result.is_end());

                }
            }
        }

    }

}
