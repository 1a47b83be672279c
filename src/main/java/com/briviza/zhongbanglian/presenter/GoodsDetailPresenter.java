/*
 * Drives a goods detail screen: it loads the item and its paged comments, toggles a favourite,
 * adds the item to the cart and places an order. The goods id is set through setmGoodsId and is
 * read by every request except addOrderForGoodsTask, which takes its own id. onSuccess routes ok
 * results by action tag. All success callbacks except the comment list need the view to also be a
 * GoodsDetailTask. A failed detail load goes to onError, any other failure goes to callBackError,
 * and both show a toast.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.OrderPayData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.CommentViewTask;
import com.briviza.zhongbanglian.view.GoodsDetailTask;

import java.util.List;

import me.pelsatix.android.util.Toaster;

public class GoodsDetailPresenter extends ManagePresenter<CommentViewTask> {

    private static final String GET_GOODS_DETAIL_TASK = "GET_GOODS_DETAIL_TASK";

    private static final String COLLECT_GOODS_TASK = "COLLECT_GOODS_TASK";

    private static final String ADD_GOODS_SHOP_CART_TASK = "ADD_GOODS_SHOP_CART_TASK";

    private static final String GET_GOODS_COMMENT_TASK = "GET_GOODS_COMMENT_TASK";

    private static final String ADD_ORDER_FOR_GOODS_TASK="ADD_ORDER_FOR_GOODS_TASK";

    /**
     * This is 0 until setmGoodsId is called, so it has to be set before any request that sends it.
     */
    private int mGoodsId;

    public void setmGoodsId(int mGoodsId) {
        this.mGoodsId = mGoodsId;
    }

    public GoodsDetailPresenter(Context context, CommentViewTask baseView) {
        super(context, baseView);
    }

    public void obtainGoodsDetailTask() {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addParam("id", String.valueOf(mGoodsId));
        executeTask(mApiService.obtainGoodsDetail(params.query()),
                GET_GOODS_DETAIL_TASK);
    }

    /**
     * Comment loading sends no auth, only the goods id and the page.
     */
    public void obtainGoodsCommentTask(int page) {
        RequestParams params = new RequestParams();
        params.addParam("id", String.valueOf(mGoodsId));
        params.addParam("page", String.valueOf(page));
        executeTask(mApiService.obtainGoodsComment(params.query()),
                GET_GOODS_COMMENT_TASK);
    }

    /**
     * One call serves both adding and removing a favourite. The response's result_code reports the
     * outcome to the view.
     */
    public void handleCollectGoodsTask() {
        RequestParams params = new RequestParams();
        params.addParam("id", String.valueOf(mGoodsId));
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.handleCollectGoods(params.query()),
                COLLECT_GOODS_TASK);
    }

    /**
     * The goods id, quantity and pid go as form fields, while auth stays in the query.
     */
    public void addGoodsToShopCartTask(int nums,int pid) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addField("gid", String.valueOf(mGoodsId));
        params.addField("num", String.valueOf(nums));
        params.addField("pid", String.valueOf(pid));
        executeTask(mApiService.addGoodsToShopCart(params.fields(), params.query()), ADD_GOODS_SHOP_CART_TASK);
    }

    /**
     * Unlike the other requests, this one sends the id argument instead of mGoodsId.
     */
    public void addOrderForGoodsTask(int id,int nums,int pid) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addField("gid", String.valueOf(id));
        params.addField("num", String.valueOf(nums));
        params.addField("pid", String.valueOf(pid));
        executeTask(mApiService.addOrderForGoods(params.fields(), params.query()), ADD_ORDER_FOR_GOODS_TASK);
    }

    @Override
    public void onSuccess(String action, HttpResult result) {
        if (result.isOk()) {
            if (action.equals(GET_GOODS_DETAIL_TASK)) {
                ((GoodsDetailTask) mBaseView).updateGoodsDetailTask((GoodsData) result.getData());
            } else if (action.equals(COLLECT_GOODS_TASK)) {
                /*收藏商品或者取消收藏*/
                JSONObject bean = JSON.parseObject(result.getData().toString());
                // The server's result_msg is shown as a toast, and its result_code string is
                // passed to the view.
                Toaster.show(mContext, bean.getString("result_msg"));
                ((GoodsDetailTask) mBaseView).callBackCollectDataTask(bean.getString("result_code"));
            } else if (action.equals(ADD_GOODS_SHOP_CART_TASK)) {
                /*添加商品到购物车*/
                ((GoodsDetailTask) mBaseView).callBackAddShopCartTask();
            } else if (action.equals(GET_GOODS_COMMENT_TASK)) {
                // Only this branch uses the declared CommentViewTask type. Every other success
                // branch casts to GoodsDetailTask, which throws ClassCastException if the view
                // does not implement that interface.
                mBaseView.updateGoodsCommentTask((List) result.getData());
            } else if (action.equals(ADD_ORDER_FOR_GOODS_TASK)) {
                ((GoodsDetailTask) mBaseView).callBackAddOrderTask((OrderPayData) result.getData());
            }
        } else {
            // Only a failed detail load is reported through onError. Every other tag calls
            // callBackError, which also needs a GoodsDetailTask view.
            if(action.equals(GET_GOODS_DETAIL_TASK)){
                mBaseView.onError(new RuntimeException(result.getMsg()));
            }else{
                ((GoodsDetailTask) mBaseView).callBackError();
            }
            // The server message is toasted for every failed action, including a failed detail
            // load.
            Toaster.show(mContext, result.getMsg());


        }

    }
}
