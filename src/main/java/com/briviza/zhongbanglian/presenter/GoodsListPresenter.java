/*
 * Serves goods and shop lists for keyword search, shop pages, Taobao-affiliate goods and nearby
 * businesses. Each method puts its values into the query and runs under one of four action tags,
 * and the two search overloads share one tag. onSuccess passes each ok result, together with the
 * is_end flag, to the matching view update. Any failed result, and any empty affiliate result,
 * reaches the view as a RuntimeException through onError.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;
import android.support.v4.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.app.GlobalContext;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.NearBusinessData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.model.StoreData;
import com.briviza.zhongbanglian.view.GoodsViewTask;

import java.util.List;

public class GoodsListPresenter extends ManagePresenter<GoodsViewTask> {

    private static final String GET_GOODS_DATA_TASK = "GET_GOODS_DATA_TASK";

    private static final String GET_NEAR_DATA_TASK = "GET_NEAR_DATA_TASK";

    private static final String GET_STORE_DATA_TASK = "GET_STORE_DATA_TASK";

    private static final String GET_TAOKE_GOODS_DATA_TASK = "GET_TAOKE_GOODS_DATA_TASK";


    public GoodsListPresenter(Context context, GoodsViewTask baseView) {
        super(context, baseView);
    }

    public void obtainGoodsForShopTask(int id, String keyWord, String sortBy, int page) {
        RequestParams params = new RequestParams();
        params.addParam("q", keyWord);
        params.addParam("shop_id", String.valueOf(id));
        params.addParam("page", String.valueOf(page));
        params.addParam("sort_by", sortBy);
        params.addParam("auth", mUserData.getAuth());
        // Shop goods use GET_STORE_DATA_TASK, so the view receives a StoreData instead of a plain
        // list.
        executeTask(mApiService.obtainGoodsForShop(params.query()), GET_STORE_DATA_TASK);
    }

    public void obtainSearchGoodsTask(int brandId, String keyWord, String sortBy, int page, String localPrefecture, String localMunicipalCityId) {
        RequestParams params = new RequestParams();
        params.addParam("q", keyWord);
        // The same brandId is sent as both cid and pid.
        params.addParam("cid", String.valueOf(brandId));
        params.addParam("pid", String.valueOf(brandId));
        params.addParam("page", String.valueOf(page));
        params.addParam("sort_by", sortBy);
        params.addParam("auth", mUserData.getAuth());
        params.addParam("whole", localPrefecture);
        params.addParam("local", localMunicipalCityId);
        executeTask(mApiService.obtainSearchGoods(params.query()), GET_GOODS_DATA_TASK);
    }


    public void obtainSearchGoodsTask(int brandId, String keyWord, String sortBy, int page, String localPrefecture, String localMunicipalCityId, int shopid) {
        RequestParams params = new RequestParams();
        params.addParam("q", keyWord);
        // This overload sends shopid as both cid and pid and does not use brandId. Its other
        // values are the same as in the first overload.
        params.addParam("cid", String.valueOf(shopid));
        params.addParam("pid", String.valueOf(shopid));
        params.addParam("page", String.valueOf(page));
        params.addParam("sort_by", sortBy);
        params.addParam("auth", mUserData.getAuth());
        params.addParam("whole", localPrefecture);
        params.addParam("local", localMunicipalCityId);
        executeTask(mApiService.obtainSearchGoods(params.query()), GET_GOODS_DATA_TASK);
    }


    /**
     * Affiliate search sends a fixed platform value of "2", the keyword under "p", the brand id
     * under "cid" and no auth.
     */
    public void obtainTaoKeGoodsTask(int brandId, String keyWord, int page) {
        RequestParams params = new RequestParams();
        params.addParam("page", String.valueOf(page));
        params.addParam("platform", "2");
        params.addParam("p", keyWord);//搜索商品
        params.addParam("cid", String.valueOf(brandId));//品牌id
        params.addParam("adzoneId", "YOUR_ADZONE_ID");
        executeTask(mApiService.obtainTaoKeGoods(params.query()), GET_TAOKE_GOODS_DATA_TASK);
    }


    /**
     * 本地商店
     */
    public void localIndexNearDataV11(int num, int page, int pid) {
        // The pair's first value is sent as lat and its second as lng.
        Pair<Double, Double> location = GlobalContext.getInstance().getLocation();
        RequestParams params = new RequestParams();
        // The page sent to the server is one more than the argument, so page 0 requests "1".
        params.addParam("page", String.valueOf(page + 1));
        // The num argument goes out as city_id.
        params.addParam("city_id", String.valueOf(num));
        params.addParam("lat", String.valueOf(location.first));
        params.addParam("lng", String.valueOf(location.second));
        params.addParam("pid", String.valueOf(pid));
        executeTask(mApiService.localIndexNearDataV11(params.query()), GET_NEAR_DATA_TASK);
    }

    @Override
    public void onSuccess(String action, HttpResult result) {
        if (result.isOk()) {
            if (action.equals(GET_STORE_DATA_TASK)) {
                mBaseView.updateStoreDataTask((StoreData) result.getData(), result.is_end());
            } else if (action.equals(GET_GOODS_DATA_TASK)) {
                mBaseView.updateGoodsListTask((List) result.getData(), result.is_end());
            } else if (action.equalsIgnoreCase(GET_TAOKE_GOODS_DATA_TASK)) {
                // Affiliate data is read as a JSON string. Null, empty or "[]" means there are no
                // hits, and the view gets an onError whose message says no matching goods were
                // found. Any other string is parsed as a JSON object.
                String jsonData = (String) result.getData();
                if (jsonData != null && !jsonData.isEmpty() && !jsonData.equalsIgnoreCase("[]")) {
                    JSONObject bean = JSON.parseObject(jsonData);
                    mBaseView.updateTaoKeGoodsListTask(bean, result.is_end());
                } else {
                    Throwable throwable = new RuntimeException("未搜索到相关商品！！");
                    mBaseView.onError(throwable);
                }
            } else if (action.equals(GET_NEAR_DATA_TASK)) {
                mBaseView.updateNearBusinessDataTask((NearBusinessData) result.getData(), result.is_end());
            }
        } else {
            // A failed result for any tag becomes a RuntimeException that carries the server
            // message.
            Throwable throwable = new RuntimeException(result.getMsg());
            mBaseView.onError(throwable);
        }
    }

    @Override
    public void onFailure(String action, Throwable error) {
        // Only the base handling runs here. Unlike EditAddressPresenter, this presenter does not
        // forward the error to the view.
        super.onFailure(action, error);

    }
}
