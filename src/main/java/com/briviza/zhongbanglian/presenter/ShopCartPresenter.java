/*
 * Drives the shopping cart screen: loading the cart, deleting items, changing quantity or style,
 * loading one item's attributes and placing an order from selected items. Each request method adds
 * the stored auth token and runs one API call under its own tag; onSuccess compares the tag to
 * choose the view callback and the cast applied to the payload. Quantity and style changes only
 * log on success, so the view gets no callback from them. Any not-ok result shows the server
 * message as a toast.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.OrderPayData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.AddShopCartTask;

import java.util.List;
import java.util.Map;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.Toaster;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 购物车数据列表
 *
 */
public class ShopCartPresenter extends ManagePresenter<AddShopCartTask> {

    /**
     * Each constant is the tag for one request; onSuccess matches them with equals, so the exact
     * spelling, including the lowercase k ending the attribute tag, must agree on both sides.
     */
    private static final String GET_CART_LIST_TASK = "GET_CART_LIST_TASK";
    private static final String ADD_ORDER_FROM_CART_TASK = "ADD_ORDER_FROM_CART_TASK";
    private static final String DELETE_CART_GOODS_TASK = "DELETE_CART_GOODS_TASK";
    private static final String SET_GOODS_NUM_TASK = "SET_GOODS_NUM_TASK";
    private static final String UPDATE_PRODUCT_TASK = "UPDATE_PRODUCT_TASK";
    private static final String GET_GOODS_ATTR_DATA_TASk = "GET_GOODS_ATTR_DATA_TASk";

    public ShopCartPresenter(Context context, AddShopCartTask view) {

        super(context, view);
    }

    /**
     * 获取购物袋
     */
    public void obtainShopCartDataTask() {

        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainShopCartData(params.query()), GET_CART_LIST_TASK);
    }

    /**
     * 删除购物袋商品
     */
    public void deleteGoodsForCartTask(String data) {

        // The same data string goes out twice, as a plain-text request body and as the data query
        // parameter.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);

        RequestParams params = new RequestParams();
        params.addParam("data", data);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.deleteGoodsForCart(body, params.query()),
                DELETE_CART_GOODS_TASK);
    }

    /**
     * 修改商品购买的数量
     *
     * @param id  商品ID
     * @param num 数量
     */
    public void setGoodsNumForCartTask(int id, int num) {

        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        // id and num travel as form fields while auth rides in the query; for example id 12 and
        // num 3 send id=12 and num=3.
        params.addField("id", String.valueOf(id));
        params.addField("num", String.valueOf(num));

        executeTask(mApiService.setGoodsNumForCart(params.fields(), params.query()),
                SET_GOODS_NUM_TASK);
    }

    /**
     * 修改商品款式
     *
     * @param id   商品ID
     * @param type 商品款式ID
     */
    public void updateGoodsProductTask(int id, int type) {

        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addField("id", String.valueOf(id));
        // The style id parameter is named type here but is sent as product_id.
        params.addField("product_id", String.valueOf(type));

        executeTask(mApiService.updateGoodsProduct(params.fields(), params.query()),
                UPDATE_PRODUCT_TASK);
    }

    /**
     * 商品图片和名称以及属性等
     */
    public void obtainGoodsAttrDataTask(int id) {

        RequestParams params = new RequestParams();
        params.addParam("id", String.valueOf(id));
        params.addParam("auth", mUserData.getAuth());

        executeTask(mApiService.obtainGoodsAttrData(params.query()), GET_GOODS_ATTR_DATA_TASk);
    }

    /**
     * 购物袋商品下单
     */
    public void addOrderForCartTask(String ids) {

        RequestParams params = new RequestParams();
        // ids is passed through unchanged as one form field, so any joining of several cart ids
        // happens in the caller.
        params.addField("ids", ids);
        params.addParam("auth", mUserData.getAuth());

        executeTask(mApiService.addOrderForCart(params.fields(), params.query()),
                ADD_ORDER_FROM_CART_TASK);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) {

        if (result.isOk()) {
            if (tag.equals(GET_CART_LIST_TASK)) {
                // The list arrives without a type argument; the view decides what its elements
                // are.
                mBaseView.updateShopCartListTask((List) result.getData());

            } else if (tag.equals(DELETE_CART_GOODS_TASK)) {
                mBaseView.callBackDeleteGoodsTask();

            } else if (tag.equals(SET_GOODS_NUM_TASK)) {
                DebugLog.d("修改商品数量成功");
            } else if (tag.equals(GET_GOODS_ATTR_DATA_TASk)) {
                mBaseView.updateGoodsAttrDataTask((Map) result.getData());
            } else if (tag.equals(UPDATE_PRODUCT_TASK)) {
                DebugLog.d("修改商品款式成功");
            } else if (tag.equals(ADD_ORDER_FROM_CART_TASK)) {

                mBaseView.callBackOrderPayTask((OrderPayData) result.getData());

            }
        } else {

            Toaster.show(mContext, result.getMsg());
        }
    }
}
