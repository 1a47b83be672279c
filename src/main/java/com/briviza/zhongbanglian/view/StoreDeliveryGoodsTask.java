package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.ExpressListData;

import java.util.List;

public interface StoreDeliveryGoodsTask extends BaseView {
    /**
     * The express companies to pick from when shipping.
     */
    void updataExpressListDataTask(List<ExpressListData> data);
    void updataDeliverGoodsTask();
}
