/*
 * Shopping-cart view contract: receives cart lists, OrderPayData, ProductData, attribute maps and
 * selected CartGoodsData. It also takes position-indexed requests to change a line's quantity or
 * pick its attributes, with errors going to the inherited onError.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.CartGoodsData;
import com.briviza.zhongbanglian.model.OrderPayData;
import com.briviza.zhongbanglian.model.ProductData;
import com.briviza.zhongbanglian.model.ShopCartData;

import java.util.List;
import java.util.Map;

public interface AddShopCartTask extends BaseView {
    void updateShopCartListTask(List<ShopCartData> data); //数据改变
    void callBackOrderPayTask(OrderPayData data); //提交订单
    void callBackAddGoodsTask(ProductData data);
    void callBackDeleteGoodsTask();
    void handleGoodsNumForCart(int position, int num);
    void handlePickGoodsAttrTask(int position,  CartGoodsData data);
    void updateGoodsAttrDataTask(Map<String, String> map);
    void callBackGoodsSelectTask(List<CartGoodsData> data);
}
