/*
 * Holds one flash sale item as display text fields plus a boolean is_end. Prices, points and
 * counts are all text. A progress figure built from total and has_num needs both parsed first, and
 * parsing fails on null or empty text.
 */
package com.briviza.zhongbanglian.model;

/**
 * Goods of a flash sale. total and has_num are numbers as text.
 */
public class SeckillGoodsData {

    private String id;
    private String title;
    private String cover;
    private String price;
    private String current_price;
    private String points;
    private String total;
    private String has_num;
    /**
     * false when the answer leaves it out.
     */
    private boolean is_end;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public void setCurrent_price(String current_price) {
        this.current_price = current_price;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getHas_num() {
        return has_num;
    }

    public void setHas_num(String has_num) {
        this.has_num = has_num;
    }

    /**
     * Named isIs_end, while HttpResult reads its own flag with is_end().
     */
    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }
}
