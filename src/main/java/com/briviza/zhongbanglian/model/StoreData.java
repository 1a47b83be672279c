/*
 * Pairs one ShopData with the list of its GoodsData. Each is null until set, and the setter stores
 * the list it is given without copying it.
 */
package com.briviza.zhongbanglian.model;

import java.util.List;

/**
 * A shop with its goods.
 */
public class StoreData {

    private ShopData shop;
    private List<GoodsData> list;

    public ShopData getShop() {
        return shop;
    }

    public void setShop(ShopData shop) {
        this.shop = shop;
    }

    public List<GoodsData> getList() {
        return list;
    }

    public void setList(List<GoodsData> list) {
        this.list = list;
    }
}
