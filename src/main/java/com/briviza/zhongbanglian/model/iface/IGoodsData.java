package com.briviza.zhongbanglian.model.iface;

/**
 * Goods as an order line shows them, whatever model holds them.
 */
public interface IGoodsData {

    String getTitle();

    String getSpec();

    String getCover();

    int getNum();

    String getPrice();

    int getGoods_id();

    String getOrder_type();
}
