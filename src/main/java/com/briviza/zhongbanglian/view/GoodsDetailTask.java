/*
 * Goods-detail contract built on CommentViewTask, so implementers also take comment lists and
 * onError. It adds GoodsData, cart and order callbacks carrying ProductData or OrderPayData, and a
 * collect callback given an id.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.OrderPayData;
import com.briviza.zhongbanglian.model.ProductData;

public interface GoodsDetailTask extends CommentViewTask {
    void updateGoodsDetailTask(GoodsData data);
    void handleNowBuyGoodsTask();
    void handleAddGoodsCartTask();
    void showAttrFragmentTask();
    void callBackError();
    void callBackAddGoodsTask(CharSequence text, ProductData data);
    void callBackAddShopCartTask();
    void callBackAddOrderTask(OrderPayData data);

    void callBackCollectDataTask(String id);

}
