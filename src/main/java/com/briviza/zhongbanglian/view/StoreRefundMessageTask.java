/*
 * View callbacks: one delivers an OrderDetail, the other signals completion without data.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.OrderDetail;

public interface StoreRefundMessageTask extends BaseView {
    void callBackOrderDetailTask(OrderDetail data);
    void callBackRefundAgreeTask();
}
