package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.OrderData;

import java.util.List;

public interface OrderViewTask extends BaseView {
    /**
     * The isEnd flag comes with every call. This contract does not say how pages are
     * combined.
     */
    void updateOrderListTask(List<OrderData> orderData, boolean isEnd);
}
