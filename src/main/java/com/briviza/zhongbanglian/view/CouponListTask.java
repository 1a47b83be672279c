/*
 * Receives coupon GoodsData lists, each call paired with an isEnd flag.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.GoodsData;

import java.util.List;

public interface CouponListTask extends BaseView {
    void obtionCouponDataTask(List<GoodsData> data, boolean isEnd);
}
