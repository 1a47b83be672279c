/*
 * Holds one spec combination of goods. The server fills id, key, prices, points, stock and cover;
 * the screen later fills remark and buyCount for the product that was chosen.
 */
package com.briviza.zhongbanglian.model;

/**
 * One product (spec combination) of goods: its price and stock.
 */
public class ProductData {

    private int id;
    /**
     * "spec1 id|spec2 id", e.g. "12|34".
     */
    private String key;
    private float price;
    private float origin_price;
    /**
     * Text, unlike the float prices, so it is shown as sent and must be parsed before any
     * arithmetic.
     */
    private String points;
    /**
     * An int, so a stock missing from the answer reads 0, the same as a stock of zero.
     */
    private int stock;
    private String cover;
    /**
     * The chosen spec values as text, set by the screen.
     */
    private String remark;
    /**
     * The quantity chosen, set by the screen.
     */
    private int buyCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(float origin_price) {
        this.origin_price = origin_price;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns 0 until setBuyCount is called, because an int field starts at 0.
     */
    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }
}
