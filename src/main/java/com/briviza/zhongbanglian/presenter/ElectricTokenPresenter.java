/*
 * Loads paged e-coin logs, coupon logs and Taobao order lists for one list view. Each method sends
 * auth and the page number. The coin and coupon requests share one action tag, so onSuccess tells
 * them apart by which key the response JSON holds. Every branch parses the response's "list" array
 * into CoinsData items. It then calls updateCoinsListTask with that list, a value string, the
 * is_end flag and, in one case, the parsed JSON object. Failed results only show a toast.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.model.CoinsData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.ElectTokenTask;

import java.util.List;

import me.pelsatix.android.util.Toaster;

public class ElectricTokenPresenter extends ManagePresenter<ElectTokenTask> {

    private final static String GET_ECOIN_LOG_TASK = "GET_ECOIN_LOG_TASK";

    private static final String GET_TAOBAO_ORDER_LIST_TASK="GET_TAOBAO_ORDER_LIST_TASK";


    public ElectricTokenPresenter(Context context, ElectTokenTask baseView) {
        super(context, baseView);
    }

    public void obtainEcoinsLogTask(int page) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addParam("page", String.valueOf(page));
        executeTask(mApiService.obtainEcoinsLog(params.query()), GET_ECOIN_LOG_TASK);
    }


    /**
     * This request uses the GET_ECOIN_LOG_TASK tag, the same as the e-coin request, so its result
     * goes through the same branch in onSuccess.
     */
    public void obtainCouponsLogTask(int page) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addParam("page", String.valueOf(page));
        executeTask(mApiService.obtainCouponsLog(params.query()), GET_ECOIN_LOG_TASK);
    }

    public void obtainTaobaoOrderLIstTask(int page) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addParam("page", String.valueOf(page));
        executeTask(mApiService.obtainTaobaoorderList(params.query()), GET_TAOBAO_ORDER_LIST_TASK);
    }


    @Override
    public void onSuccess(String action, HttpResult result) {
        if (result.isOk()) {
            if (action.equals(GET_ECOIN_LOG_TASK)) {
                // The data is turned back into text and reparsed with fastjson, so its string form
                // must be a JSON object that holds a "list" array.
                JSONObject bean = JSON.parseObject(result.getData().toString());
                List<CoinsData> coinsDataList = JSON.parseArray(bean.getString("list"), CoinsData.class);
                // fastjson getString returns null for a missing key, so the key that is present
                // picks the branch: "ecoins" is checked first, then "coupons". If neither key is
                // present, "1" is passed as the value and the whole parsed object goes along as
                // the last argument.
                if (bean.getString("ecoins") != null) {
                    mBaseView.updateCoinsListTask(coinsDataList, bean.getString("ecoins"), result.is_end(), null);
                } else if (bean.getString("coupons") != null) {
                    mBaseView.updateCoinsListTask(coinsDataList, bean.getString("coupons"), result.is_end(), null);
                } else {
                    mBaseView.updateCoinsListTask(coinsDataList, "1", result.is_end(), bean);
                }

            } else if (action.equals(GET_TAOBAO_ORDER_LIST_TASK)) {
                JSONObject bean = JSON.parseObject(result.getData().toString());
                List<CoinsData> coinsDataList = JSON.parseArray(bean.getString("list"), CoinsData.class);
                // Order entries are parsed with the same CoinsData type, with "1" as the value and
                // no extra object.
                mBaseView.updateCoinsListTask(coinsDataList, "1", result.is_end(), null);
            }
        } else {
            // On failure only a toast is shown, and the view gets no callback.
            Toaster.show(mContext, result.getMsg());
        }

    }
}
