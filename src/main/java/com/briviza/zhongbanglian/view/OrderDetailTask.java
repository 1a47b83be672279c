/*
 * Receives OrderDetail, plus a no-argument callback after an order is received.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.OrderDetail;

public interface OrderDetailTask extends BaseView {
    void updateOrderDetailTask(OrderDetail data);
    void  callBackOrderReceivedTask();
}
